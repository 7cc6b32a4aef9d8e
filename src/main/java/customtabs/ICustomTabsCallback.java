/*
 * Receives Custom Tabs callback transactions over Binder and forwards each one to the app's
 * CustomTabsCallback held by a SessionCallback. onTransact checks the interface token and then
 * reads each code's arguments in a fixed order. For codes 2 to 6 it posts a matching runnable onto
 * the session's handler, so app code runs on that handler's thread rather than the binder thread.
 * Code 7 calls the callback directly because its Bundle result has to be written into the reply.
 * An interface query is answered with the descriptor, and unknown codes go to Binder's default
 * handling.
 */
package customtabs;

import common.ClickRunnable;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import handlers.ExtraRunnable;

import tabs.ExtraCallbackRunnable;
import tabs.NavigationEventRunnable;
import tabs.SessionCallback;
import tabs.ValidateRunnable;

public interface ICustomTabsCallback extends IInterface {


    /**
     * onTransact casts this to SessionCallback for every handled code, so any instance must be a
     * SessionCallback or those calls fail with ClassCastException.
     */
    public static abstract class Stub extends Binder implements ICustomTabsCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        // Each call is handed to the session's callback on the session's handler
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered at the bottom with the descriptor; every other
            // code is dispatched here.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case 2: {
                        // enforceInterface throws SecurityException when the caller's token
                        // differs from this descriptor, before any argument is read.
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        int navigationEvent = data.readInt();
                        Bundle extras = null;
                        // Nullable Parcelables arrive as an int flag followed by the object. A
                        // flag of 0 means nothing follows, and the value stays null.
                        if (data.readInt() != 0) {
                            extras = Bundle.CREATOR.createFromParcel(data);
                        }
                        SessionCallback session = (SessionCallback) this;
                        // With no app callback the event is dropped, but the reply still reports
                        // no exception to the caller.
                        if (session.callback != null) {
                            session.handler.post(new NavigationEventRunnable(session, navigationEvent, extras));
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 3: {
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        String callbackName = data.readString();
                        Bundle args = null;
                        if (data.readInt() != 0) {
                            args = Bundle.CREATOR.createFromParcel(data);
                        }
                        SessionCallback session = (SessionCallback) this;
                        if (session.callback != null) {
                            session.handler.post(new ExtraCallbackRunnable(session, callbackName, args));
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 4: {
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        Bundle extras = null;
                        if (data.readInt() != 0) {
                            extras = Bundle.CREATOR.createFromParcel(data);
                        }
                        SessionCallback session = (SessionCallback) this;
                        if (session.callback != null) {
                            session.handler.post(new ClickRunnable(2, session, extras));
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 5: {
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        String message = data.readString();
                        Bundle extras = null;
                        if (data.readInt() != 0) {
                            extras = Bundle.CREATOR.createFromParcel(data);
                        }
                        SessionCallback session = (SessionCallback) this;
                        if (session.callback != null) {
                            session.handler.post(new ExtraRunnable(session, message, extras));
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 6: {
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        int relation = data.readInt();
                        // Fields are read in the sender's order: relation int, flagged Uri,
                        // boolean as int, then flagged Bundle. For example, a final flag of 0
                        // leaves extras null.
                        Uri requestedOrigin = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                        // The boolean is sent as an int: any nonzero value reads as true.
                        boolean result = data.readInt() != 0;
                        Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        SessionCallback session = (SessionCallback) this;
                        if (session.callback != null) {
                            session.handler.post(new ValidateRunnable(session, relation, requestedOrigin, result, extras));
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 7: {
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        String callbackName = data.readString();
                        Bundle args = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        Bundle result = null;
                        // Unlike codes 2 to 6, this runs the app callback synchronously on the
                        // binder thread, because its Bundle must go back in the reply.
                        androidx.browser.customtabs.CustomTabsCallback callback = ((SessionCallback) this).callback;
                        if (callback != null) {
                            result = callback.extraCallbackWithResult(callbackName, args);
                        }
                        reply.writeNoException();
                        // The result uses the same flag-then-object layout as incoming data, so a
                        // null result is written as a lone 0.
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    default:
                        // Unknown codes fall to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the interface query with the descriptor string.
            reply.writeString("android.support.customtabs.ICustomTabsCallback");
            return true;
        }
    }
}
