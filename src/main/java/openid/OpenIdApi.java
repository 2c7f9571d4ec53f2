/*
 * Wraps a binder to a remote identifier service and fetches one token string from it
 * synchronously. asInterface returns null for a null binder, the local object when it lives in
 * this process, and otherwise a Proxy that marshals calls through transact.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdApi extends IInterface {
    abstract class Stub extends Binder implements OpenIdApi {
        public static OpenIdApi asInterface(IBinder binder) {
            if (binder == null)
                return null;
            // Must match the interface token written in fetchToken, or a local lookup and the
            // remote call disagree on the interface.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof OpenIdApi)
                return (OpenIdApi)iInterface;
            return new Proxy(binder);
        }

        public static class Proxy implements OpenIdApi {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String fetchToken(String first, String second, String third) throws RemoteException {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    // Flag 0 makes the call blocking: it returns only after the remote side has
                    // filled the reply parcel.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote before the string is read.
                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
