/*
 * Client-side binder stub that packs an invokeRemote call into a Parcel and sends it as one-way
 * transaction code 2. The parcel carries the interface token, a presence flag with the buffer, and
 * the callback's binder. No reply parcel is read, and the parcel is recycled on every path.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public final class AidlInvokeProxy implements AidlInvoke {

  public IBinder remote;
  public static AidlInvoke defaultImpl;

  public AidlInvokeProxy(IBinder b) {
    remote = b;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  @Override
  public final void invokeRemote(DataBuffer in, AidlInvokeCallback cb) throws RemoteException {
    Parcel data = Parcel.obtain();
    try {
      data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
      if (in != null) {
        // Writes 1 before the buffer, or 0 when there is none, so the receiver knows whether
        // buffer data follows.
        data.writeInt(1);
        in.writeToParcel(data, 0);
      } else {
        data.writeInt(0);
      }
      data.writeStrongBinder(((cb != null) ? cb.asBinder() : null));
      // Falls back to the default implementation when the remote does not handle the call.
      boolean v = remote
          .transact(2, data, null, IBinder.FLAG_ONEWAY);
      if (!v) {
        if (AidlInvokeStub.getDefaultImpl() != null) {
          AidlInvokeStub.getDefaultImpl().invokeRemote(in, cb);
          return;
        }
      }
    } finally {
      data.recycle();
    }
  }
}
