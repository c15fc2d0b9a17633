/*
 * Dialog callback for feedback requests that mirrors the anonymous one in
 * ApiRequestManager.execute. When the JSON view reports success, it enqueues the stored call with
 * a FeedbackResponseHandler if the device is online, and reports onNoConnection otherwise. When
 * the view reports failure, it tells the listener the request was stopped by the user.
 */
package app.network;

import android.app.Activity;

import com.torletor.core_android_framework.Models.DataModel;
import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;

import ui.DialogHelper;

import retrofit2.Call;

public class NetworkCheckCallback implements DialogHelper.JsonViewCallback<Object> {
    public final ApiRequestManager manager;
    public final ApiRequestManager.RequestListener listener;
    public final int requestId;
    public final Activity activity;
    public final Call call;
    public final ApiRequestManager.ResultCallback callback;

    public NetworkCheckCallback(ApiRequestManager manager, ApiRequestManager.RequestListener listener, int requestId, Activity activity, Call call, ApiRequestManager.ResultCallback callback) {
        this.manager = manager;
        this.listener = listener;
        this.requestId = requestId;
        this.activity = activity;
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Call<DataModel> call, Object data) {
        if (NetworkReceiver.isConnected(activity)) {
            // Enqueues the call given to the constructor; the call passed into onSuccess is
            // ignored.
            this.call.enqueue(new FeedbackResponseHandler(manager, listener, requestId, callback));
        } else {
            listener.onNoConnection(requestId);
        }
    }

    @Override
    public void onFailure(Object data, String response) {
        listener.onMessage(requestId, "Request stopped By user", false);
    }
}
