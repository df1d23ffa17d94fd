/*
 * Calls the delegate at most once and caches its result, using double-checked locking on volatile
 * fields. A sentinel object rather than null marks the empty state, so a null result is cached
 * too. The delegate is dropped afterwards so it can be collected.
 */
package unnamed;

public final class SingletonSupplier implements Supplier {
   public volatile Object instance;
   public volatile Supplier delegate;
   public static final Object UNINITIALIZED = new Object();

   public SingletonSupplier(Supplier delegate) {
      this.instance = UNINITIALIZED;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      Object local = this.instance;
      if (local == UNINITIALIZED) {
         synchronized(this) {
            local = this.instance;
            if (local == UNINITIALIZED) {
               local = this.delegate.get();
               this.instance = local;
               this.delegate = null;
            }
         }
      }

      return local;
   }
}
