/*
 * Binder client proxy. Each of its two methods marshals a wrapper, a name, an int and a second
 * wrapper into the parcel from zza(). It sends that parcel with transaction code 2 or 3 through
 * zzB, then turns the strong binder in the returned parcel into a RemoteObject via asInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class RemoteInterfaceProxy extends zza {
  public final RemoteObject requestInterface2(RemoteObjectStub objectWrapper, String interfaceName, int value, RemoteObjectStub extraWrapper) throws RemoteException {
    Parcel fromparcel = zza();
    // The write order must match the order in which the remote side reads the values.
    zzc.zze(fromparcel, objectWrapper);
    fromparcel.writeString(interfaceName);
    fromparcel.writeInt(value);
    zzc.zze(fromparcel, extraWrapper);
    Parcel toparcel = zzB(2, fromparcel);
    RemoteObject proxy = RemoteObjectStub.asInterface(toparcel.readStrongBinder());
    // The reply is recycled only after its binder has been read.
    toparcel.recycle();
    return proxy;
  }

  public final RemoteObject requestInterface3(RemoteObjectStub objectWrapper, String interfaceName, int value, RemoteObjectStub extraWrapper) throws RemoteException {
    Parcel fromparcel = zza();
    zzc.zze(fromparcel, objectWrapper);
    fromparcel.writeString(interfaceName);
    fromparcel.writeInt(value);
    zzc.zze(fromparcel, extraWrapper);
    Parcel toparcel = zzB(3, fromparcel);
    RemoteObject proxy = RemoteObjectStub.asInterface(toparcel.readStrongBinder());
    toparcel.recycle();
    return proxy;
  }

  public RemoteInterfaceProxy(IBinder iBinder, String descriptor) {
    super(iBinder, descriptor);
  }
}
