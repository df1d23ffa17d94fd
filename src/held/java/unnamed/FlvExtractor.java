/*
 * Parses an FLV stream as a four-state machine driven by read: the file header's flags create
 * audio and video tag readers, header padding is skipped, then each tag's 11-byte header is read
 * and its body is sent by tag type to the audio reader, the video reader or the metadata reader,
 * or skipped. Tag bodies are copied into one shared growable buffer by readTagData. A seek map is
 * sent at most once: either a SeekMapImpl built from the sentinel when the first audio or video
 * tag arrives, or an index built from metadata that supplies a duration.
 */
package unnamed;

import java.io.IOException;

public final class FlvExtractor implements Extractor {
    /**
     * FLV tag type codes; the audio and video codes also serve as the track ids passed to
     * output.track.
     */
    private static final int FLV_STREAM_TYPE_AUDIO = 8;
    private static final int FLV_STREAM_TYPE_DATA = 18;
    private static final int FLV_STREAM_TYPE_VIDEO = 9;
    /**
     * The state numbers are listed out of order; read moves from 1 to 2 to 3 to 4, then back to 2
     * for every later tag.
     */
    private static final int STATE_READING_FLAGS = 1;
    private static final int STATE_READING_HEADER = 2;
    private static final int STATE_READING_TAG_DATA = 4;
    private static final int STATE_READING_TAG_HEADER = 3;
    public AudioTagReader audioReader;
    public boolean hasStarted;
    public final MetadataReader metadataReader;
    public ExtractorOutput output;
    public int pendingSkip;
    public boolean seekMapSent;
    public int tagDataSize;
    public long timeOffsetUs;
    public long timestampUs;
    public int tagType;
    public VideoTagReader videoReader;
    /**
     * Fixed-size scratch buffers: sniff uses headerScratch, the flags state uses tagHeaderScratch
     * and the tag-header state uses tagScratch.
     */
    public final DataReader headerScratch = new DataReader(4);
    public final DataReader tagHeaderScratch = new DataReader(9);
    public final DataReader tagScratch = new DataReader(11);
    public final DataReader tagDataScratch = new DataReader();
    public int state = 1;

    public FlvExtractor() {
        // The metadata reader writes to a discarding track, with its duration at the sentinel and
        // its keyframe arrays empty, so an index seek map appears only once metadata sets a
        // duration.
        MetadataReader reader = new MetadataReader(new DiscardingTrackOutput(), 5);
        reader.durationUs = -9223372036854775807L;
        reader.keyFrameTimesUs = new long[0];
        reader.keyFrameTagPositions = new long[0];
        metadataReader = reader;
    }

    @Override
    public final void seek(long position, long timestampUs) {
        // Seeking to 0 rereads the file header, while any other position goes straight to reading
        // a tag header; only a seek to 0 resets the first-sample timing.
        this.state = position == 0 ? 1 : 3;
        this.pendingSkip = 0;
        if (position == 0) {
            this.hasStarted = false;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Every peek goes through DefaultExtractorInput, so the input must be of that class.
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        defaultInput.peekFully(this.headerScratch.data, 0, 3, false);
        this.headerScratch.setPosition(0);
        // "FLV" signature
        if (this.headerScratch.readUnsignedInt24() != 4607062) {
            return false;
        }
        defaultInput.peekFully(this.headerScratch.data, 0, 2, false);
        this.headerScratch.setPosition(0);
        // Rejects the stream if any bit of the mask 250 is set in the two bytes peeked here.
        if ((this.headerScratch.readUnsignedShort() & 250) != 0) {
            return false;
        }
        defaultInput.peekFully(this.headerScratch.data, 0, 4, false);
        this.headerScratch.setPosition(0);
        int dataOffset = this.headerScratch.readInt();
        // The peek position goes back to 0 and then forward by the data offset read from the
        // header; the four bytes found there must be zero for the stream to be accepted.
        defaultInput.peekBufferPosition = 0;
        defaultInput.advancePeekPosition(dataOffset, false);
        defaultInput.peekFully(this.headerScratch.data, 0, 4, false);
        this.headerScratch.setPosition(0);
        return this.headerScratch.readInt() == 0;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(ExtractorInput input, PlaybackBuffer playbackBuffer) throws IOException {
        // init must run first, since every track and seek-map call goes through output.
        Assertions.checkStateNotNull(output);
        while (true) {
            switch (this.state) {
                case STATE_READING_FLAGS: {
                    // Returns -1 if the input ends before the 9 header bytes.
                    if (!((DefaultExtractorInput) input).readFully(this.tagHeaderScratch.data, 0, 9, true)) {
                        return -1;
                    }
                    this.tagHeaderScratch.setPosition(0);
                    this.tagHeaderScratch.skipBytes(4);
                    int flags = this.tagHeaderScratch.readUnsignedByte();
                    boolean hasAudio = (flags & 4) != 0;
                    boolean hasVideo = (flags & 1) != 0;
                    // Readers are only created when missing, so rereading the header after a seek
                    // to 0 keeps the existing tracks.
                    if (hasAudio && this.audioReader == null) {
                        this.audioReader = new AudioTagReader(output.track(FLV_STREAM_TYPE_AUDIO, 1), 5);
                    }
                    if (hasVideo && this.videoReader == null) {
                        this.videoReader = new VideoTagReader(output.track(FLV_STREAM_TYPE_VIDEO, 2));
                    }
                    output.endTracks();
                    // The int after the flags byte sets how much is skipped next; for example, a
                    // value of 9 gives pendingSkip 4.
                    this.pendingSkip = this.tagHeaderScratch.readInt() - 5;
                    this.state = STATE_READING_HEADER;
                    break;
                }
                case STATE_READING_HEADER:
                    ((DefaultExtractorInput) input).skipFully(this.pendingSkip);
                    this.pendingSkip = 0;
                    this.state = STATE_READING_TAG_HEADER;
                    break;
                case STATE_READING_TAG_HEADER:
                    // Returns -1 if the stream ends before a full 11-byte tag header.
                    if (!((DefaultExtractorInput) input).readFully(this.tagScratch.data, 0, 11, true)) {
                        return -1;
                    }
                    this.tagScratch.setPosition(0);
                    this.tagType = this.tagScratch.readUnsignedByte();
                    // The header holds a type byte, a 24-bit body size and a 24-bit timestamp,
                    // then an extension byte and three skipped bytes.
                    this.tagDataSize = this.tagScratch.readUnsignedInt24();
                    this.timestampUs = this.tagScratch.readUnsignedInt24();
                    // The extension byte becomes bits 24 to 31 of the timestamp before it is
                    // scaled by 1000; for example, a low part of 40 with extension 0 gives 40000.
                    this.timestampUs = (this.tagScratch.readUnsignedByte() << 24 | this.timestampUs) * 1000L;
                    this.tagScratch.skipBytes(3);
                    this.state = STATE_READING_TAG_DATA;
                    break;
                case STATE_READING_TAG_DATA: {
                    long sampleTimeUs;
                    // Before the first sample, the time is 0 when no duration is known and the raw
                    // timestamp otherwise; after it, timeOffsetUs is added.
                    if (this.hasStarted) {
                        sampleTimeUs = this.timeOffsetUs + this.timestampUs;
                    } else if (metadataReader.durationUs == -9223372036854775807L) {
                        sampleTimeUs = 0L;
                    } else {
                        sampleTimeUs = this.timestampUs;
                    }
                    boolean wasSampleOutput;
                    boolean wasConsumed;
                    if (this.tagType == FLV_STREAM_TYPE_AUDIO && this.audioReader != null) {
                        // The first audio or video tag sends the sentinel-based seek map, unless
                        // metadata already sent an index.
                        if (!this.seekMapSent) {
                            output.seekMap(new SeekMapImpl(-9223372036854775807L));
                            this.seekMapSent = true;
                        }
                        DataReader data = readTagData((DefaultExtractorInput) input);
                        this.audioReader.parseHeader(data);
                        wasSampleOutput = this.audioReader.parsePayload(sampleTimeUs, data);
                        wasConsumed = true;
                    } else if (this.tagType == FLV_STREAM_TYPE_VIDEO && this.videoReader != null) {
                        if (!this.seekMapSent) {
                            output.seekMap(new SeekMapImpl(-9223372036854775807L));
                            this.seekMapSent = true;
                        }
                        DataReader data = readTagData((DefaultExtractorInput) input);
                        // The payload is parsed only when parseHeader returns true, and a sample
                        // counts only when both calls succeed.
                        wasSampleOutput = this.videoReader.parseHeader(data) && this.videoReader.parsePayload(sampleTimeUs, data);
                        wasConsumed = true;
                    } else if (this.tagType != FLV_STREAM_TYPE_DATA || this.seekMapSent) {
                        ((DefaultExtractorInput) input).skipFully(this.tagDataSize);
                        wasSampleOutput = false;
                        wasConsumed = false;
                    } else {
                        // Metadata that arrives before any seek map is parsed; an index seek map
                        // is sent only if it produced a duration.
                        DataReader data = readTagData((DefaultExtractorInput) input);
                        metadataReader.parsePayload(sampleTimeUs, data);
                        long durationUs = metadataReader.durationUs;
                        if (durationUs != -9223372036854775807L) {
                            output.seekMap(new IndexSeekMap(metadataReader.keyFrameTagPositions, metadataReader.keyFrameTimesUs, durationUs));
                            this.seekMapSent = true;
                        }
                        wasSampleOutput = false;
                        wasConsumed = true;
                    }
                    if (!this.hasStarted && wasSampleOutput) {
                        this.hasStarted = true;
                        // Without a duration, the first sample's timestamp is subtracted from
                        // later ones; for example, a first tag at 5000 and a later tag at 8000
                        // give sample time 3000. With a duration, the raw timestamps are kept.
                        this.timeOffsetUs = metadataReader.durationUs == -9223372036854775807L ? -this.timestampUs : 0L;
                    }
                    // the previous tag size field precedes the next tag header
                    this.pendingSkip = 4;
                    this.state = STATE_READING_HEADER;
                    // A consumed tag returns 0 so the caller calls read again; a skipped tag keeps
                    // looping here.
                    if (wasConsumed) {
                        return 0;
                    }
                    break;
                }
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public final DataReader readTagData(DefaultExtractorInput input) throws IOException {
        // The buffer grows to the larger of double its capacity and the tag size; for example,
        // capacity 300 and size 500 allocate 600 bytes. Otherwise the array is reused from
        // position 0.
        if (this.tagDataSize > this.tagDataScratch.data.length) {
            this.tagDataScratch.reset(0, new byte[Math.max(this.tagDataScratch.data.length * 2, this.tagDataSize)]);
        } else {
            this.tagDataScratch.setPosition(0);
        }
        // The limit keeps readers within this tag's bytes; the returned buffer is shared and is
        // overwritten by the next tag.
        this.tagDataScratch.setLimit(this.tagDataSize);
        input.readFully(this.tagDataScratch.data, 0, this.tagDataSize, false);
        return this.tagDataScratch;
    }
}
