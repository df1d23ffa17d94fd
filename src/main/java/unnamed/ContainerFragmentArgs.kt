/*
 * Carries ContainerFragment's arguments through a Bundle. toBundle writes each field under its own
 * key, and fromBundle reads them back into an equal value.
 */
package unnamed

import android.os.Bundle

/** ContainerFragment's arguments: the fragment class to show inside the sheet and how the sheet opens. */
data class ContainerFragmentArgs(
    val className: String,
    val arguments: Bundle?,
    val defaultState: Int?,
    val skipCollapsed: Boolean,
) {
    fun toBundle() = Bundle().apply {
        putString("className", className)
        putBundle("arguments", arguments)
        // defaultState is written only when set, so fromBundle can tell a null state from 0 by
        // whether the key is present.
        defaultState?.let { putInt("defaultState", it) }
        putBoolean("skipCollapsed", skipCollapsed)
    }

    companion object {
        /**
         * className must be present, or the !! throws. A missing skipCollapsed reads back as
         * false.
         */
        fun fromBundle(bundle: Bundle) = ContainerFragmentArgs(
            bundle.getString("className")!!,
            bundle.getBundle("arguments"),
            if (bundle.containsKey("defaultState")) bundle.getInt("defaultState") else null,
            bundle.getBoolean("skipCollapsed"),
        )
    }
}
