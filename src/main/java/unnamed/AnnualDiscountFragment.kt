package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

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
            continueButton.setOnClickListener { lifecycleScope.launch { priceInfo.purchase(requireActivity()) } }
        }
    }
}
