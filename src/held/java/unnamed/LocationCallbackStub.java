/*
 * Binder proxy built on the location library's zza base from a binder and a descriptor string,
 * implementing LocationCallbackInterface.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class LocationCallbackStub extends zza implements LocationCallbackInterface {
    public LocationCallbackStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void release() {
        throw null;
    }
}
