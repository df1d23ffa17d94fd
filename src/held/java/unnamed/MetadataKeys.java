/*
 * Holds a logger, the header-charset bytes of the "-bin" suffix, and a byte-wise suffix test.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class MetadataKeys {
    public static final Logger logger = Logger.getLogger(MetadataKeys.class.getName());
    public static final byte[] BINARY_HEADER_SUFFIX = "-bin".getBytes(CharsetConstants.HEADER_CHARSET);

    public static boolean endsWith(byte[] bytes, byte[] suffix) {
        // Start of the tail to compare. For example, 5 input bytes and the 4-byte suffix give 1,
        // so bytes 1..4 are checked against suffix 0..3; a suffix longer than the input returns
        // false.
        int length = bytes.length - suffix.length;
        if (length < 0) {
            return false;
        }
        for (int i = length; i < bytes.length; i++) {
            if (bytes[i] != suffix[i - length]) {
                return false;
            }
        }
        return true;
    }
}
