package unnamed;

import com.miralix.godog.R;

/**
 * Only scroll progress is handled. Reselect and unselect events are ignored.
 */
public final class HealthToolbarScrollListener implements TabLayoutListener {
    public final HealthHeaderBinding binding;

    public HealthToolbarScrollListener(HealthHeaderBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onTabReselected(Tab newTab, int oldPosition, int newPosition) {
    }

    @Override
    public final void onTabScrolled(Tab newTab, int from, int to, float positionOffset) {
        // fade the header image out while moving away from either toolbar state
        if (from == R.id.health_toolbar_start || from == R.id.health_toolbar_end) {
            // An offset of 0.25 gives an alpha of 0.75. At offset 1 the image is fully
            // transparent.
            binding.lhtHeaderImage.setAlpha(1 - positionOffset);
        }
    }

    @Override
    public final void onTabUnselected(int position, Tab tab) {
    }
}
