/*
 * Static wrappers over android.system.Os for closing, duplicating and seeking file descriptors. An
 * ErrnoException goes to the caller.
 */
package unnamed;

import android.system.ErrnoException;

import java.io.FileDescriptor;

public abstract class FileDescriptorOps {
    public static void closeDescriptor(FileDescriptor fd) throws ErrnoException {
        android.system.Os.close(fd);
    }

    public static FileDescriptor duplicateDescriptor(FileDescriptor fd) throws ErrnoException {
        return android.system.Os.dup(fd);
    }

    /**
     * Returns the resulting offset. whence picks the base: start, current position or end.
     */
    public static long seekDescriptor(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        return android.system.Os.lseek(fd, offset, whence);
    }
}
