/*
 * Delivers only the first change: the observer removes itself from the owning DataFlow before
 * calling the callback, so the callback runs once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UnsubscribingObserver implements Observer {
   public final DataFlow owner;
   public final Function1 callback;

   public UnsubscribingObserver(DataFlow owner, Function1 callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object t) {
      this.owner.removeObserver(this);
      this.callback.invoke(t);
   }
}
