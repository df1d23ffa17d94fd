/*
 * Tracks elapsed time through startTimeMs and lastEventTimeMs, but its untyped owner and source
 * fields are cast to different types by different methods. logEngagement expects a
 * MeasurementService source and a ConfigProviderRegistry owner, createSeekMap expects a
 * CodecParams owner, and seekToTime expects an AppEventsLogger source. Each user must therefore
 * set the constructor values and fields that fit the methods it calls.
 */
package unnamed;

import android.os.Bundle;

public final class ScreenEngagementTracker implements EngagementTracker {
    public long lastEventTimeMs;
    public Object owner;
    public long startTimeMs;
    public Object source;

    public ScreenEngagementTracker(int length, long startTimeMs) {
        Assertions.checkState((EventOwner) owner == null);
        this.startTimeMs = startTimeMs;
        // For example, length 500 with start 1000 gives lastEventTimeMs 1500.
        lastEventTimeMs = startTimeMs + length;
    }

    public ScreenEngagementTracker(long keepAliveIntervalMillis, String clientName, long serverMaxKeepAliveMillis, byte[] scopes) {
        this.startTimeMs = keepAliveIntervalMillis;
        lastEventTimeMs = serverMaxKeepAliveMillis;
        owner = clientName;
        source = scopes;
    }

    public ScreenEngagementTracker() {
    }

    @Override
    public final SeekMap createSeekMap() {
        // startTimeMs must hold something other than -1.
        Assertions.checkState(startTimeMs != -1);
        return new SeekMapImpl((CodecParams) owner, startTimeMs, 1);
    }

    public final boolean logEngagement(long timeMs, boolean forceSend, boolean forceRecord) {
        MeasurementService measurementService = (MeasurementService) source;
        measurementService.checkInitialized();
        measurementService.checkNotMainThread();
        AppRuntime appRuntime = (AppRuntime) measurementService.appRuntime;
        if (appRuntime.isEnabled()) {
            SessionState sessionState = measurementService.getSessionState();
            sessionState.lastEngagementTime.set(System.currentTimeMillis());
        }
        long engagementDuration = timeMs - startTimeMs;
        // Unless forceSend is set, exposures under 1000 ms are logged and dropped without touching
        // startTimeMs, so the time keeps adding up.
        if (!forceSend && engagementDuration < 1000) {
            measurementService.zzj().verbose.log("Screen exposed for less than 1000 ms. Event not sent. time", engagementDuration);
            return false;
        }
        // Without forceRecord, the reported duration runs from lastEventTimeMs, which then moves
        // to timeMs; for example, start 2000, last 1500 and timeMs 4000 report 2500.
        if (!forceRecord) {
            engagementDuration = timeMs - lastEventTimeMs;
            lastEventTimeMs = timeMs;
        }
        measurementService.zzj().verbose.log("Recording user engagement, ms", engagementDuration);
        Bundle bundle = new Bundle();
        bundle.putLong("_et", engagementDuration);
        boolean disabled = !appRuntime.config.isEnabled();
        EventUtils.addScreenParams(measurementService.getEventBuilder().build(disabled), bundle, true);
        // With forceRecord, the bundle is built but not sent.
        if (!forceRecord) {
            measurementService.getEventSender().send("auto", "_e", bundle);
        }
        // Every recorded call restarts the exposure window and reschedules the registry with the
        // ENGAGEMENT_TIMEOUT flag value.
        startTimeMs = timeMs;
        ConfigProviderRegistry configProviderRegistry = (ConfigProviderRegistry) owner;
        configProviderRegistry.cancel();
        configProviderRegistry.schedule(((Long) ConfigFlags.ENGAGEMENT_TIMEOUT.get(null)).longValue());
        return true;
    }

    @Override
    public final long readPosition(DefaultExtractorInput extractorInput) {
        // The value is used once: a non-negative value is consumed and returned as -(value + 2),
        // so 100 gives -102, and later calls return -1 until seekToTime sets it again.
        long position = lastEventTimeMs;
        if (position < 0) {
            return -1;
        }
        lastEventTimeMs = (long) -1;
        return -(position + 2L);
    }

    @Override
    public final void seekToTime(long timeUs) {
        long[] timestampsUs = (long[]) ((AppEventsLogger) source).timestamps;
        // Stores the timestamp chosen by binarySearchFloor for timeUs, for readPosition to return.
        lastEventTimeMs = timestampsUs[ArrayUtils.binarySearchFloor(timestampsUs, timeUs, true)];
    }
}
