/*
 * Forwards the platform's animated-drawable start and end callbacks unchanged to a
 * DrawableListener, so that listener can be registered on any Animatable2 drawable.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
   public final DrawableListener callback;

   public AnimationCallbackAdapter(DrawableListener callback) {
      this.callback = callback;
   }

   @Override
   public final void onAnimationEnd(Drawable drawable) {
      this.callback.onAnimationEnd(drawable);
   }

   @Override
   public final void onAnimationStart(Drawable drawable) {
      this.callback.onAnimationStart(drawable);
   }
}
