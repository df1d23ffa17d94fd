/*
 * Runnable that puts the given foreground service into the foreground with its notification ID and
 * notification, picking the call by the running API level.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {
    public final int foregroundServiceType;
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public ForegroundStarter(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        this.service = systemForegroundService;
        this.notificationId = i;
        this.notification = notification;
        this.foregroundServiceType = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = Build.VERSION.SDK_INT;
        int i2 = this.foregroundServiceType;
        Notification notification = this.notification;
        int i3 = this.notificationId;
        Service systemForegroundService = this.service;
        // API 31 and up, and 29 to 30, go through separate helpers that also pass the service
        // type. Below 29 the platform's two-argument startForeground is used, so the stored type
        // is dropped.
        if (i >= 31) {
            ForegroundApi31.startForeground(systemForegroundService, i3, notification, i2);
        } else if (i >= 29) {
            ForegroundApi29.startForeground(systemForegroundService, i3, notification, i2);
        } else {
            systemForegroundService.startForeground(i3, notification);
        }
    }
}
