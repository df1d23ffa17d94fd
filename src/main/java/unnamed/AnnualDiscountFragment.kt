package unnamed

import android.os.Bundle
import android.view.View

import com.miralix.godog.R

class AnnualDiscountFragment : BaseFragment(R.layout.fragment_discount_for_annual_subscription) {

    lateinit var bind: FragmentDiscountAnnualBinding

    /**
     * The model is created on first use, in onViewCreated.
     */
    internal val priceInfoLazy = lazy { requireArguments().getSerializable("KEY_MODEL") as DiscountModel }
    private val priceInfo by priceInfoLazy

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the click lambda, which captures the fragment, once the view is gone.
        bind.continueButton.setOnClickListener(null)
    }

    /** Buys the shown plan ([period] is always the annual one here), as DispatchingClickListener kind 10 does. */
    @Suppress("UNUSED_PARAMETER")
    private fun tapContinueAnnually(period: Period) {
        Coroutines.launch(this, ShowOnActivityCoroutine(this, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind = FragmentDiscountAnnualBinding.bind(view)
        if (CommonUtils.getAppLanguage() == Language.RU) {
            ViewUtils.hide(bind.continueButtonSubtitle)
        }
        bind.apply {
            offer.text = priceInfo.getDiscountLabel(requireContext())
            oldPrice.text = priceInfo.oldPriceText
            newPrice.text = priceInfo.getPriceWithPeriod(requireContext())
            // The subtitle has text only in ENG, is empty otherwise, and is hidden entirely in RU.
            continueButtonSubtitle.text =
                if (CommonUtils.getAppLanguage() == Language.ENG) {
                    getString(R.string.no_trial) + ", " + priceInfo.getPriceWithPeriod(requireContext())
                } else {
                    ""
                }
            continueButtonTitle.text = priceInfo.getLocalizedTitle(requireContext())
            continueButton.setOnClickListener { tapContinueAnnually(Period.ANNUALLY) }
        }
    }
}
