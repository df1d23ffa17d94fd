/*
 * When a context becomes available, sets up the activity's appcompat delegate: the view factory
 * first, then restored state, then delegate onCreate.
 */
package unnamed;

import android.content.Context;

public final class AppCompatContextListener implements OnContextAvailableListener {
    public final AppCompatActivityBase activity;

    public AppCompatContextListener(AppCompatActivityBase ktx) {
        this.activity = ktx;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppCompatDelegate delegate = this.activity.getDelegate();
        delegate.installViewFactory();
        // The restored bundle under this key is taken out of the registry and not used here.
        this.activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate();
    }
}
