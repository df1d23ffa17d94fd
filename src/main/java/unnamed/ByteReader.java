/*
 * Declares one read call that fills data from offset, bounded by length.
 */
package unnamed;

import java.io.IOException;

public interface ByteReader {
    int read(byte[] data, int offset, int length) throws IOException;
}
