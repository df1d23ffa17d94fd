/*
 * Screen where the user types a dog name and may pick an avatar picture. Each name edit and avatar
 * change is forwarded to the presenter. Arguments give the initial name and whether the avatar
 * area is shown. Saved state restores the picked image URI and the typed text, and it overrides
 * the arguments.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.doOnTextChanged
import com.miralix.godog.R
import com.miralix.godog.activity.ChoosePictureActivity

class EnterDogNameFragment : BaseFragment2<NameCallback>(), TextView.OnEditorActionListener {

    lateinit var etDogName: EditText
    lateinit var ivDogAvatar: ImageView
    lateinit var btnDeleteImage: ImageView
    lateinit var textGroup: Group
    lateinit var imageGroup: Group
    lateinit var errorText: TextView

    /**
     * Set from the arguments; when false, both groups stay hidden and setDogImageShown does
     * nothing.
     */
    var showAvatar: Boolean = true

    /**
     * Current avatar, written to saved state; null means no image is chosen.
     */
    var dogImageUri: Uri? = null

    /**
     * Registered while the fragment is constructed, because registerForActivityResult must be
     * called before the fragment starts. A null result, such as a dismissed picker, leaves the
     * avatar as it was.
     */
    val choosePictureLauncher = registerForActivityResult(StartActivityContract(ChoosePictureActivity::class.java)) { uri: Uri? ->
        if (uri != null) {
            dogImageUri = uri
            ivDogAvatar.loadUriInto(uri)
            setDogImageShown(true)
            presenter?.onAvatarChanged(uri)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_enter_dog_name, container, false)
        etDogName = view.findViewById(R.id.fedn_et_dog_name)
        ivDogAvatar = view.findViewById(R.id.ft_fedn_iv_avatar)
        btnDeleteImage = view.findViewById(R.id.fedn_iv_delete)
        textGroup = view.findViewById(R.id.fedn_text_group)
        imageGroup = view.findViewById(R.id.fedn_image_group)
        errorText = view.findViewById(R.id.fedn_tv_error)
        arguments?.run {
            showAvatar = getBoolean(KEY_SHOW_AVATAR)

            if (showAvatar) {
                imageGroup.setVisible(true)
                textGroup.setVisible(true)
            } else {
                imageGroup.hide()
                textGroup.hide()
            }

            // The cursor is placed after the prefilled name, so "Rex" puts it at index 3; a blank
            // name is not sent to the presenter.
            val dogName = getString(KEY_DOG_NAME, "")
            etDogName.setText(dogName)
            etDogName.setSelection(dogName.length)
            if (!dogName.isBlank()) {
                presenter?.setName(dogName)
            }
        }
        // Runs after the arguments, so a restored name replaces the argument name. The presenter
        // also gets the restored avatar, even when it is null.
        savedInstanceState?.run {
            val dogImage: Uri? = getParcelable(KEY_DOG_IMAGE)
            dogImage?.run {
                dogImageUri = this
                ivDogAvatar.loadUriInto(this)
                setDogImageShown(true)
            }
            val dogName = getString(KEY_DOG_NAME)
            etDogName.setText(dogName)

            presenter?.setName(dogName)
            presenter?.onAvatarChanged(dogImage)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        Analytics.logEvent(AnalyticsEvent.dogNameScreenShown)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putParcelable(KEY_DOG_IMAGE, dogImageUri)
            putString(KEY_DOG_NAME, etDogName.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etDogName.setOnEditorActionListener(this)
        // An emptied field sends null to the presenter, not an empty string.
        etDogName.doOnTextChanged { text, _, _, _ ->
            presenter?.setName(text?.ifEmpty { null }?.toString())

        }

        // Posted so that focus and the soft keyboard are requested once the view is attached.
        etDogName.post { etDogName.requestFocus(); requireContext().getSystemService(InputMethodManager::class.java).showSoftInput(etDogName, InputMethodManager.SHOW_IMPLICIT) }

        // ChoosePictureActivity itself offers camera or gallery.
        ivDogAvatar.setOnClickListener { choosePictureLauncher.launch(null) }

        btnDeleteImage.setOnClickListener { setDogImageShown(false) }

        // A restored image has already shown the delete button through setDogImageShown, so only
        // the no-image case hides it here.
        if (dogImageUri == null) {
            btnDeleteImage.hide()
        }

        // Sends the current text once more, so the presenter matches the field even if no text
        // change fires.
        presenter?.run {
            setName(etDogName.text.ifEmpty { null }?.toString())
        }
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Next action is consumed, and it only hides the keyboard; any other action falls
        // back to default handling.
        return if (actionId == EditorInfo.IME_ACTION_NEXT) {
            etDogName.hideKeyboard()
            true
        } else {
            false
        }
    }

    /**
     * With an image, the hint text hides and the delete button shows. Removing the image clears
     * the URI and the drawable and sends null to the presenter.
     */
    fun setDogImageShown(isShown: Boolean) {
        if (!showAvatar) return
        textGroup.setVisible(!isShown)

        btnDeleteImage.setVisible(isShown)

        if (!isShown) {
            dogImageUri = null
            ivDogAvatar.setImageDrawable(null)
            presenter?.onAvatarChanged(null)
        }
    }

    companion object {
        private const val KEY_DOG_IMAGE = "KEY_DOG_IMAGE"
        private const val KEY_DOG_NAME = "KEY_DOG_NAME"
        private const val KEY_SHOW_AVATAR = "KEY_SHOW_AVATAR"
    }
}
