/*
 * Static helpers that each wrap a single Android platform call. They cover job constraints, the
 * decode color space for bitmaps, one StrictMode check, and creating and looking up notification
 * channels. Channels get fixed ids, with importance 4 (IMPORTANCE_HIGH) or 2 (IMPORTANCE_LOW).
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

public abstract class PlatformCompat {
    public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static NotificationChannel createHealthChannel(String name) {
        // The channel id is fixed as health at high importance, and the caller supplies only the
        // visible name.
        return new NotificationChannel("health", name, 4);
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Uses the same id that getAvailabilityChannel reads back, so the two strings must stay
        // identical.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static NotificationChannel createPushChannel() {
        // Both the id and the visible name are fixed, at low importance.
        return new NotificationChannel("push", "Push", 2);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createHighPriorityPushChannel(String name) {
        return new NotificationChannel("high_priority_push", name, 4);
    }

    public static void doNothing() {
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Sets only a preference that the decoder uses for the color space of the decoded bitmap.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static NotificationChannel createWalkingChannel(String name) {
        return new NotificationChannel("walking", name, 2);
    }
}
