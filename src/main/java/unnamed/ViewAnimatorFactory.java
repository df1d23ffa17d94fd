/*
 * Builds the animators played when a view enters and when it exits.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public interface ViewAnimatorFactory {
    Animator createEnterAnimator(View view);

    Animator createExitAnimator(View view);
}
