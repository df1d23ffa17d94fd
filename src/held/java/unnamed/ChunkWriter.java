/*
 * Keeps the state for writing chunked data: a fixed buffer size, a time adjuster, start, last and
 * end times in microseconds, and flags for pending data, seeking and completion. writeSilence
 * loads the shared default bytes into the reader and rewinds the input's peek position.
 */
package unnamed;

public final class ChunkWriter {
    public final int bufferSize = 112800;
    public final TimeAdjuster timer = new TimeAdjuster(0L);
    // -9223372036854775807L marks a time that is not set
    public long lastTimeUs = -9223372036854775807L;
    public long endTimeUs = -9223372036854775807L;
    public final DataReader buffer = new DataReader();
    public boolean hasPendingData;
    public boolean isSeeking;
    public boolean isComplete;
    public long startTimeUs;

    public ChunkWriter() {
        // Starts unset, matching lastTimeUs and endTimeUs.
        this.startTimeUs = -9223372036854775807L;
    }

    public final void writeSilence(InputReader dataSourceInputAdapter) {
        byte[] bArr = BufferDefaults.BYTES;
        DataReader dataReader = this.buffer;
        dataReader.getClass();
        // Resets the reader over the whole default array, then marks data pending and rewinds the
        // input's peek to the start.
        dataReader.reset(bArr.length, bArr);
        this.hasPendingData = true;
        dataSourceInputAdapter.peekPosition = 0;
    }
}
