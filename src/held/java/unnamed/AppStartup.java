/*
 * Builds startup state from the loaded settings and then registers a StateListener with the
 * app-wide AppStateMonitor. Later state changes can then reach this object, whose volatile
 * initialized flag and retry counter start at false and zero.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppStartup {
    public final RecaptchaHandler preferences;
    public volatile boolean initialized;
    public volatile int retryCount;

    public AppStartup(AppSettings settings) {
        settings.load();
        Context context = settings.applicationContext;
        RecaptchaHandler preferences = new RecaptchaHandler(settings);
        this.initialized = false;
        this.retryCount = 0;
        this.preferences = preferences;

        AppStateMonitor.initialize((Application) context.getApplicationContext());
        AppStateMonitor.instance.addListener(new StateListener(this, 1));
    }
}
