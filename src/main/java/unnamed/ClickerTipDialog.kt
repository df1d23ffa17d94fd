package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.time.Instant

class ClickerTipDialog(val screenName: ScreenName) : BottomSheetDialogFragment() {
    /**
     * For the system alone, which restores the dialog after its screen is recreated: its screen
     * name is gone then, so the dialog closes.
     */
    constructor() : this(ScreenName.screenClicker)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Captured when the instance is constructed, not when it is shown.
     */
    val createdAt: Instant = Instant.now()
    private lateinit var binding: ClickerTipBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClickerTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The second argument selects which set of event parameters is built.
        AnalyticsTracker.instance.trackEvent(AnalyticsEvent.clickerTipScreenClosed, ClickerTipEventParams(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set here, before DialogFragment shows the dialog in onStart, so the show callback fires.
        dialog!!.setOnShowListener(ExpandBottomSheetListener())

        binding.dcawiClose.setOnClickListener {
            dismiss()
        }
        // Logged each time the view is created, so a recreated view logs it again.
        AnalyticsTracker.instance.trackEvent(AnalyticsEvent.clickerTipPressed, ClickerTipEventParams(this, 1))
    }
}
