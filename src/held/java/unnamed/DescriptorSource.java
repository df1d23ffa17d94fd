/*
 * DescriptorLoader that opens a content Uri for reading through a ContentResolver and yields
 * either an AssetFileDescriptor or a ParcelFileDescriptor. The mode is fixed at construction, so
 * getDataClass, loadResource and close all take the same branch and agree on the object type they
 * handle.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DescriptorSource extends DescriptorLoader {
    /**
     * 0 selects AssetFileDescriptor; every other value selects ParcelFileDescriptor.
     */
    public final int mode;

    public DescriptorSource(ContentResolver contentResolver, Uri uri, int i) {
        super(1, uri, contentResolver);
        this.mode = i;
    }

    @Override // unnamed.DescriptorLoader
    public final Class getDataClass() {
        switch (this.mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override // unnamed.DescriptorLoader
    public final void close(Object obj) throws IOException {
        // The cast must match what loadResource returned for this same mode, or it throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override // unnamed.DescriptorLoader
    public final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        switch (this.mode) {
            case 0:
                AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                // A null descriptor from the resolver becomes FileNotFoundException, so callers
                // never receive null.
                if (openAssetFileDescriptor != null) {
                    return openAssetFileDescriptor;
                }
                throw new FileNotFoundException("FileDescriptor is null for: " + String.valueOf(uri));
            default:
                ParcelFileDescriptor parcelFileDescriptor;
                // Other modes still open an AssetFileDescriptor in read mode and return only the
                // ParcelFileDescriptor it wraps.
                AssetFileDescriptor openAssetFileDescriptor2 = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor2 == null) {
                    throw new FileNotFoundException("FileDescriptor is null for: " + String.valueOf(uri));
                }
                parcelFileDescriptor = openAssetFileDescriptor2.getParcelFileDescriptor();
                return parcelFileDescriptor;
        }
    }
}
