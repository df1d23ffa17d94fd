/*
 * Client-side binder proxy for four remote calls, each returning a RemoteSessionBinder. Every
 * method writes its arguments into a request Parcel in a fixed order and sends it with its own
 * transaction code. It then reads one strong binder from the reply, wraps it with
 * BinderParcelable.asInterface and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class RemoteAnalyticsProxy extends zza {
   public RemoteAnalyticsProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }

   public final RemoteSessionBinder getPlacementBinder(BinderParcelable wrapper, String name, int number) throws RemoteException {
      Parcel data = this.zza();
      zzc.zze(data, wrapper);
      data.writeString(name);
      data.writeInt(number);
      // Transaction code 4; the receiving side must read the wrapper, string and int in the same
      // order they were written.
      Parcel reply = this.zzB(4, data);
      RemoteSessionBinder result = BinderParcelable.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   public final RemoteSessionBinder getSessionBinder(BinderParcelable wrapper, String name, int number) throws RemoteException {
      Parcel data = this.zza();
      zzc.zze(data, wrapper);
      data.writeString(name);
      data.writeInt(number);
      Parcel reply = this.zzB(2, data);
      RemoteSessionBinder result = BinderParcelable.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   public final RemoteSessionBinder getSessionBinderWithTarget(BinderParcelable wrapper, String name, int number, BinderParcelable target) throws RemoteException {
      Parcel data = this.zza();
      zzc.zze(data, wrapper);
      data.writeString(name);
      data.writeInt(number);
      // Same layout as getSessionBinder, with the target appended last, so the remote side must
      // expect it in that position.
      zzc.zze(data, target);
      Parcel reply = this.zzB(8, data);
      RemoteSessionBinder result = BinderParcelable.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   public final RemoteSessionBinder getTimedBinder(BinderParcelable wrapper, String name, boolean flag, long value) throws RemoteException {
      Parcel data = this.zza();
      zzc.zze(data, wrapper);
      data.writeString(name);
      // The boolean travels as an int, 1 for true and 0 for false, followed by the long.
      data.writeInt(flag ? 1 : 0);
      data.writeLong(value);
      Parcel reply = this.zzB(7, data);
      RemoteSessionBinder result = BinderParcelable.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }
}
