package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

/**
 * The message form that follows a rating below 4: the text is sent only as the analytics event
 * rateMessageSendPressed (ClickDispatcher kind 7). onClose runs when the form closes either way.
 */
class RateAppDialog(private val context: Context?, val screenName: ScreenName) {
    /** Which prompt asked; this form has one. */
    val coachmarkNumber: Int = 1
    private var dialog: Dialog? = null
    private var onClose: (() -> Any?)? = null

    fun show(onClose: () -> Any?) {
        this.onClose = onClose
        val binding = DialogRateAppMessageBinding.inflate(LayoutInflater.from(requireNotNull(context)))
        binding.dramDone.isEnabled = false
        binding.dramMessage.addTextChangedListener(SwitchingTextWatcher(binding, 2))
        binding.dramDone.setOnClickListener(ClickDispatcher(7, this, binding))
        binding.dramClose.setOnClickListener { closeWith(null) }
        dialog = Dialog(context).apply {
            setContentView(binding.root)
            show()
        }
    }

    /** Closes the form, then runs onClose and then (if any). */
    fun closeWith(then: (() -> Any?)?) {
        dialog?.dismiss()
        onClose?.invoke()
        then?.invoke()
    }
}

/**
 * What follows the rate prompt: kind 1 (4 stars or more) opens the store page, kind 0 (the
 * message form closed) closes the prompt.
 */
@Suppress("FunctionName")
fun ActivityResultCallback(dialog: RateAppDialogFragment, kind: Int): () -> Any? {
    val context = dialog.requireContext()
    return if (kind == 1) {
        { context.openPlayStore(false) }
    } else {
        { dialog.dismissAllowingStateLoss() }
    }
}
