/*
 * Supplies a ViewModelProvider.Factory on demand, resolving the lazy owner on the first call. If
 * the owner implements HasDefaultViewModelProviderFactory its factory is used, otherwise the
 * fragment's.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryGetter(
    val fragment: Fragment,
    val owner: Lazy<ViewModelStoreOwner>,
    val variant: Int
) : Function0<ViewModelProvider.Factory> {
    // Both variants prefer the owner's own factory and fall back to the fragment's.
    override operator fun invoke(): ViewModelProvider.Factory {
        return when (variant) {
            // Variant 0 and every other value run the same expression, so variant never changes
            // the result.
            0 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
