/*
 * Wraps one animation so the parent ends a view transition only once the animation is done or no
 * longer being drawn. Each drawn frame marks the set active, and when the inner animation
 * finishes, the set schedules itself on the parent. run, first posted from the constructor, ends
 * the transition if the animation finished or was not stepped since the last check; otherwise it
 * posts itself again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimation extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    public final View view;

    public boolean ended;
    public boolean active = true;
    public boolean finished;

    public ViewTransitionAnimation(Animation animation, ViewGroup parent, View view) {
        super(false);
        this.parent = parent;
        this.view = view;
        super.addAnimation(animation);
        parent.post(this);
    }

    @Override public boolean getTransformation(long currentTime, Transformation t) {
        active = true;
        // After finishing, frames keep reporting more to draw until the transition has been ended.
        if (finished) return !ended;

        if (!super.getTransformation(currentTime, t)) {
            finished = true;
            TextWatcherUtils.schedule(parent, this);
        }
        return true;
    }

    @Override public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        active = true;
        if (finished) return !ended;

        if (!super.getTransformation(currentTime, outTransformation, scale)) {
            finished = true;
            TextWatcherUtils.schedule(parent, this);
        }
        return true;
    }

    @Override public void run() {
        if (finished || !active) {
            parent.endViewTransition(view);
            ended = true;
        } else {
            // The flag is cleared here and set again by the next frame. A gap with no frame
            // between two posts therefore ends the transition.
            active = false;
            parent.post(this);
        }
    }
}
