/*
 * Parcelable wrapper that carries a result callback between processes as a binder. The first time
 * it is written to a Parcel, it creates a LocalReceiver stub whose send calls onReceiveResult on
 * this object. Reading it back yields that same local stub in the same process, or a proxy that
 * forwards send across the binder elsewhere. Subclasses override onReceiveResult, and send on an
 * instance with no receiver does nothing.
 */
package ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@SuppressLint("BanParcelableUsage")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ResultReceiver implements Parcelable {

    /**
     * This is set when unparceling or by the first writeToParcel. Once a LocalReceiver exists,
     * later writes reuse it.
     */
    public IResultReceiver receiver;

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    public class LocalReceiver extends IResultReceiver.Stub {

        @Override
        public void send(int resultCode, Bundle resultData) {
            ResultReceiver.this.onReceiveResult(resultCode, resultData);
        }

    }

    public ResultReceiver (Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        // touches the stub class before the binder is wrapped
        int transactionCode = IResultReceiver.Stub.TRANSACTION_CODE;
        IResultReceiver remoteReceiver;
        if (binder == null) {
            remoteReceiver = null;
        } else {
            // a receiver in this process is used directly, a remote one is wrapped in a proxy
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            remoteReceiver = localInterface != null && localInterface instanceof IResultReceiver
                    ? (IResultReceiver) localInterface
                    : new IResultReceiver.Stub.Proxy(binder);
        }
        receiver = remoteReceiver;
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {}

    public void send(int errorCode, Bundle data) {
        if (receiver != null) {
            try {
                receiver.send(errorCode, data);
            } catch (RemoteException e) {}
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Synchronized so that two threads writing at once cannot each create their own
        // LocalReceiver.
        synchronized (this) {
            if (receiver == null) {
                receiver = new LocalReceiver();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

}
