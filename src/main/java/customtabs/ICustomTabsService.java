/*
 * Sends Custom Tabs service requests to a remote Binder on behalf of a session. Each Proxy method
 * takes two pooled Parcels and writes the interface token, usually the session binder and then its
 * arguments. It transacts with a per-method code, reads any remote exception and then the result
 * int, and recycles both Parcels in finally. Stub holds the FALLBACK_CODE constant and the nested
 * Proxy.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tabs.SessionCallback;

public interface ICustomTabsService extends IInterface {
    boolean newSession(SessionCallback session) throws RemoteException;
    boolean mayLaunchUrl(SessionCallback session, Uri uri, Bundle bundle) throws RemoteException;
    int sendCommand(SessionCallback session, String commandName, Bundle args) throws RemoteException;
    boolean prefetchUri(SessionCallback session, Uri uri) throws RemoteException;
    boolean warmup() throws RemoteException;

    public static abstract class Stub extends Binder implements ICustomTabsService {
        /**
         * Set to 0 in the static initializer; each Proxy method reads it when transact returns
         * false.
         */
        public static final int FALLBACK_CODE;

        static {
            FALLBACK_CODE = 0;
        }

        /**
         * Each method uses its own transaction code (warmup 2, newSession 3, prefetchUri 7,
         * sendCommand 8, mayLaunchUrl 11), and these must match the numbering the remote service
         * decodes.
         */
        public static final class Proxy implements ICustomTabsService {
            /**
             * Binder of the remote service. It must be set before any call, because every method
             * calls transact on it.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final boolean newSession(SessionCallback session) throws RemoteException {
                // Parcels come from the shared pool and go back in finally, even when
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Writing the session as a strong binder gives the remote a handle to call
                    // back on; those calls arrive as the transactions ICustomTabsCallback.Stub
                    // decodes.
                    data.writeStrongBinder(session);
                    IBinder binder = this.remote;
                    boolean result = false;
                    // When transact returns false, the branch only reads FALLBACK_CODE, and the
                    // method then reads the reply as usual.
                    if (!binder.transact(3, data, reply, 0)) {
                        // No default implementation to fall back on
                        int fallback = Stub.FALLBACK_CODE;
                    }
                    // readException rethrows an exception the remote wrote into the reply, before
                    // the result int is read.
                    reply.readException();
                    // Amounts to readInt() != 0: a reply of 1 gives true and 0 gives false.
                    return reply.readInt() != 0 ? true : result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean mayLaunchUrl(SessionCallback session, Uri uri, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(session);
                    boolean result = true;
                    // A null uri is sent as a single 0 flag; otherwise 1 is sent, followed by the
                    // Uri.
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The bundle is always flagged present and written, so bundle must be non-null
                    // or writeToParcel throws NullPointerException.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (!this.remote.transact(11, data, reply, 0)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }
                    reply.readException();
                    // Also amounts to readInt() != 0, since result is fixed at true.
                    return reply.readInt() == 0 ? false : result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int sendCommand(SessionCallback session, String commandName, Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(session);
                    // The write order (token, binder, name, flag, args) is the order the remote
                    // must read.
                    data.writeString(commandName);
                    data.writeInt(1);
                    // Like the bundle in mayLaunchUrl, args is written unconditionally, so it must
                    // be non-null.
                    args.writeToParcel(data, 0);
                    if (!this.remote.transact(8, data, reply, 0)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }
                    reply.readException();
                    // Returns the remote's int unchanged, with no mapping.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean prefetchUri(SessionCallback session, Uri uri) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(session);
                    boolean result = true;
                    // Same nullable layout as in mayLaunchUrl: a 0 flag for null, or 1 followed by
                    // the Uri.
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(7, data, reply, 0)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }
                    reply.readException();
                    // A reply of 0 gives false and any other value gives true.
                    return reply.readInt() == 0 ? false : result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The only argument sent is a long 0, with no session binder.
                    data.writeLong(0L);
                    IBinder binder = this.remote;
                    boolean result = false;
                    if (!binder.transact(2, data, reply, 0)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }
                    reply.readException();
                    // Same reading as newSession: nonzero gives true.
                    return reply.readInt() != 0 ? true : result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }}
