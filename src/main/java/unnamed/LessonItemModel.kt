/*
 * Binds a lesson as a cell in a two-column grid and resets it on unbind so a reused view starts
 * from defaults. Padding, lock state, progress and thumbnail are all set again on each bind.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.LessonProgress

class LessonItemModel(val model: LessonItem) : BindableItem<LessonItemBinding>(LessonItemBinding::class){
    override val layoutId = R.id.il_root
    override var id = IdHasher.hashId(model)

    override fun LessonItemBinding.bind() {
        val lesson = model.lesson
        val lessonProgress = lesson.lessonProgress
        // Position parity picks the column: 4 gives 0 and pads right, 5 gives 1 and pads left;
        // each side gets half the spacing so adjacent cells are apart by the full amount.
        val posInLine = model.position % 2
        when(posInLine) {
            0 -> { //leftSide
                // getDimension returns pixels as a float; 17 px halves to 8.5 and toInt truncates
                // it to 8.
                val xMargin: Int =
                    (root.context.resources.getDimension(R.dimen.lesson_between_padding) / 2).toInt()
                root.setPadding(0, 0, xMargin, 0)
            }
            else -> {
                val xMargin: Int =
                    (root.context.resources.getDimension(R.dimen.lesson_between_padding) / 2).toInt()
                root.setPadding(xMargin, 0, 0, 0)
            }
        }

        ilName.text = lesson.name.toString()
        if(lesson.isUnlocked) {
            //set default alpha if for some reason it was changed before
            ilLockedViewGroup.setGroupAlpha(root, 1.0f)
            ilLock.visibility = View.INVISIBLE
            with(ilProgressView){
                // Hidden for the DEFAULT state, though the status is still set.
                setVisible(lessonProgress.stateEnum != LessonProgress.State.DEFAULT)
                lessonProgress.let{
                    setStatus(it.stateEnum, true)
                }
            }
        }else{
            ilLockedViewGroup.setGroupAlpha(root, 0.5f)
            ilLock.visibility = View.VISIBLE
            ilProgressView.visibility = View.INVISIBLE
        }
        val thumbnailUrl: String? = lesson.getThumbnailImageURLForAndroid()
        Glide.with(root.context).asDrawable().load(thumbnailUrl).placeholder(R.drawable.placeholder_lesson_item)
            .into(ilPreview)
    }

    override fun LessonItemBinding.unbind() {
        root.setPadding(0, 0, 0, 0)
        ilLockedViewGroup.setGroupAlpha(root, 1.0f)
        ilName.text = null
        ilLock.visibility = View.INVISIBLE
        // Clearing cancels any pending load so an earlier image cannot land in a reused view.
        Glide.with(root.context).clear(ilPreview)
    }

    /** Fades every view of the group, found in [root]. */
    private fun Group.setGroupAlpha(root: View, alpha: Float) =
        referencedIds.forEach { root.findViewById<View>(it).alpha = alpha }
}
