package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;
import com.miralix.godog.R;

/**
 * Only transition progress is handled. Start, completion and trigger events are ignored.
 */
public final class HealthToolbarScrollListener implements MotionLayout.TransitionListener {
    public final HealthHeaderBinding binding;

    public HealthToolbarScrollListener(HealthHeaderBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onTransitionStarted(MotionLayout newTab, int oldPosition, int newPosition) {
    }

    @Override
    public final void onTransitionChange(MotionLayout newTab, int from, int to, float positionOffset) {
        // fade the header image out while moving away from either toolbar state
        if (from == R.id.health_toolbar_start || from == R.id.health_toolbar_end) {
            // An offset of 0.25 gives an alpha of 0.75. At offset 1 the image is fully
            // transparent.
            binding.lhtHeaderImage.setAlpha(1 - positionOffset);
        }
    }

    @Override
    public final void onTransitionCompleted(MotionLayout tab, int position) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout tab, int triggerId, boolean positive, float progress) {
    }
}
