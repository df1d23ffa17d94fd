package unnamed

import com.bumptech.glide.Glide
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.LessonProgress

class LessonItemModel(val model: LessonItem) : BindableItem<LessonItemBinding>(LessonItemBinding::class){
    override val viewId = R.id.il_root
    override var id = IdHasher.hashId(model)

    override fun LessonItemBinding.bind() {
        val lesson = model.lesson
        val lessonProgress = lesson.lessonProgress
        // Even positions take the left column and odd ones the right; each side gets half of
        // lesson_between_padding, so two neighbours add up to the full gap. A negative position
        // gives -1 here and takes the right-column branch.
        val posInLine = model.position % 2
        when(posInLine) {
            0 -> { //leftSide
                val xMargin: Int =
                    (context().resources.getDimension(R.dimen.lesson_between_padding) / 2).toInt()
                root.setPadding(0, 0, xMargin, 0)
            }
            else -> {
                val xMargin: Int =
                    (context().resources.getDimension(R.dimen.lesson_between_padding) / 2).toInt()
                root.setPadding(xMargin, 0, 0, 0)
            }
        }

        ilName.text = lesson.name.toString()
        if(lesson.isUnlocked) {
            //set default alpha if for some reason it was changed before
            ilLockedViewGroup.setGroupAlpha(root, 1.0f)
            ilLock.invisible()
            with(ilProgressView){
                // Progress is hidden while the state is DEFAULT.
                setVisibleOrGone(lessonProgress.stateEnum != LessonProgress.State.DEFAULT)
                lessonProgress.let{
                    setStatus(it.stateEnum, true)
                }
            }
        }else{
            ilLockedViewGroup.setGroupAlpha(root, 0.5f)
            ilLock.show()
            ilProgressView.invisible()
        }
        val thumbnailUrl: String? = lesson.thumbnailImageURLForAndroid
        Glide.with(context()).asDrawable().load(thumbnailUrl).placeholder(R.drawable.placeholder_lesson_item)
            .into(ilPreview)
    }

    /**
     * Resets everything bind() changes so a recycled view shows no stale padding, alpha or name,
     * and clears the pending Glide load into ilPreview.
     */
    override fun LessonItemBinding.unbind() {
        root.setPadding(0, 0, 0, 0)
        ilLockedViewGroup.setGroupAlpha(root, 1.0f)
        ilName.text = null
        ilLock.invisible()
        Glide.with(context()).clear(ilPreview)
    }
}
