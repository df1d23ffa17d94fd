package unnamed

import android.os.Bundle
import android.view.View

/**
 * Only inflates its binding and adds no behaviour of its own.
 */
class MpActionHandler : BindingFragment<ContentBinding>(ContentBinding::class) {
	
	// this screen needs no setup once the binding is ready
	override suspend fun onBindingReady(binding: ContentBinding, view: View, savedInstanceState: Bundle?) {}
}
