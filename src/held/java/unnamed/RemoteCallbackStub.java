/*
 * Binder proxy that passes its IBinder and string unchanged to the zza base and is also typed as
 * ResultCallback3.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class RemoteCallbackStub extends zza implements ResultCallback3 {

    public RemoteCallbackStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
