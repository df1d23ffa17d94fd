/*
 * Measures the milliseconds elapsed since a start value taken from the elapsed-realtime nanosecond
 * clock.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTimer {
    public static final double nanosToMillis;
    public static final int unit;

    static {
        unit = 0;
        // The factor is 1e-6, so 2,500,000 ns since the start gives 2.5 ms.
        nanosToMillis = 1.0d / Math.pow(10.0d, 6.0d);
    }

    public static double elapsedMillisSince(long startNanos) {
        return (SystemClock.elapsedRealtimeNanos() - startNanos) * nanosToMillis;
    }
}
