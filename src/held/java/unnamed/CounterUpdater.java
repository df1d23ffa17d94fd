/*
 * Adds fixed count and time deltas to the per-key totals kept in a Snapshot, keyed by a string
 * built from a StatsRecord's source and key format.
 */
package unnamed;

import java.util.HashMap;

public final class CounterUpdater implements Handler {
    public final StatsRecord stats;
    public final int countDelta;
    public final long timeDelta;

    public CounterUpdater(StatsRecord statsRecord, int i12, long j12, long j13) {
        stats = statsRecord;
        countDelta = i12;
        timeDelta = j12;
    }

    @Override
    public final void invoke(Object obj) {
        Snapshot snapshot = (Snapshot) obj;
        snapshot.getClass();
        StatsRecord statsRecord = this.stats;
        KeyFormat keyFormat = statsRecord.keyFormat;
        // With no key format nothing is recorded; a key missing from either map starts at 0, so a
        // first call with timeDelta 50 stores 50.
        if (keyFormat != null) {
            KeySource source = statsRecord.source;
            String build = snapshot.keyBuilder.build(source, keyFormat);
            HashMap hashMap = snapshot.durations;
            Long l12 = (Long) hashMap.get(build);
            HashMap hashMap2 = snapshot.counts;
            Long l13 = (Long) hashMap2.get(build);
            hashMap.put(build, Long.valueOf((l12 == null ? 0L : l12.longValue()) + this.timeDelta));
            hashMap2.put(build, Long.valueOf((l13 != null ? l13.longValue() : 0L) + this.countDelta));
        }
    }
}
