package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.localized.Localized

/**
 * A dialog of one image, a title, a subtitle and a main button, stacked and centred; it is built
 * in code and shown as soon as it is created. Subclasses fill the views in [onViewCreated].
 */
open class InfoDialog(val activity: BaseActivity) {
    val context: Context get() = activity
    val imageView = ImageView(activity)
    val titleView = TextView(activity).apply { gravity = Gravity.CENTER }
    val subTitleView = TextView(activity).apply { gravity = Gravity.CENTER }
    val mainButton = Button(activity)
    private val dialog = Dialog(activity)

    init {
        // Posted so subclasses have finished their own construction before onViewCreated runs.
        Handler(Looper.getMainLooper()).post(::show)
    }

    fun requireContext(): Context = context

    private fun show() {
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            listOf(imageView, titleView, subTitleView, mainButton).forEach(::addView)
        }
        dialog.setContentView(root)
        onViewCreated(root, null)
        if (!activity.isFinishing) dialog.show()
    }

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    fun dismiss() = dialog.dismiss()

    /** Closes the dialog, then runs [then] (if any). */
    fun complete(then: (() -> Unit)?) {
        dismiss()
        then?.invoke()
    }
}
