/*
 * Once the binding is ready, fills the view pager with one tab per TabKind value, links the tab
 * strip to it, and wires the info button's click listener.
 */
package unnamed

import android.os.Bundle
import android.view.View

class InfoTabsFragment : BindingFragment<InfoTabsBinding>(InfoTabsBinding::class) {

	override suspend fun onBindingReady(binding: InfoTabsBinding, view: View, savedInstanceState: Bundle?) = with(binding) {
		fcawtViewPager.adapter = TabPagerAdapter(requireContext(), childFragmentManager, TabKind.values().toList())
		fcawtTabs.setupWithViewPager(fcawtViewPager)
		fcawtInfo.setOnClickListener(BindingClickListener(0, this, this@InfoTabsFragment))
	}

}
