/*
 * Shows the annual subscription discount page and starts the purchase from its button.
 * onViewCreated binds the layout, then fills the offer, old price, new price, title and subtitle
 * from a DiscountModel created lazily on first read. The button's listener is removed again in
 * onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.View

import com.miralix.godog.R

class AnnualDiscountFragment : BaseFragment(R.layout.fragment_discount_for_annual_subscription) {

    lateinit var bind: FragmentDiscountAnnualBinding

    internal val priceInfoLazy = lazy { DiscountModel.newInstance(Period.ANNUALLY) }
    private val priceInfo by priceInfoLazy

    override fun onDestroyView() {
        super.onDestroyView()

        // Removing the listener releases the lambda that refers to this fragment once its view is
        // gone.
        bind.continueButton.setOnClickListener(null)
    }

    /** The offer the page was opened with, under KEY_MODEL (DispatchingFunction0 kind 5); it is always the annual plan. */
    @Suppress("UNUSED_PARAMETER")
    private fun DiscountModel.Companion.newInstance(period: Period) = DispatchingFunction0(this@AnnualDiscountFragment, 5)() as DiscountModel

    /** Buys the shown plan ([period] is always the annual one here): DispatchingClickListener kind 10. */
    @Suppress("UNUSED_PARAMETER")
    private fun tapContinueAnnually(period: Period) = DispatchingClickListener(this, 10).onClick(bind.continueButton)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind = FragmentDiscountAnnualBinding.bind(view)
        // Russian hides the subtitle. English fills it with the no-trial text and the price, and
        // every other language gets an empty string.
        if (CommonUtils.getAppLanguage() == Language.RU) {
            ViewUtils.hide(bind.continueButtonSubtitle)
        }
        bind.apply {
            offer.text = priceInfo.getDiscountLabel(requireContext())
            oldPrice.text = priceInfo.oldPriceText
            newPrice.text = priceInfo.getPriceWithPeriod(requireContext())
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
