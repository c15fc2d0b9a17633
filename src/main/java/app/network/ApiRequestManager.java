/*
 * Sends a prepared Retrofit call after DialogHelper's JSON view, whose shown flag comes from a
 * stored preference; only when that dialog reports success and the device is online is the call
 * enqueued with an ApiResponseHandler. Results come back through two interfaces tagged with the
 * caller's requestId: RequestListener for connection, HTTP status and server messages, and
 * DataListener for logout, empty results and typed data.
 */
package app.network;

import android.app.Activity;

import com.torletor.core_android_framework.Models.DataModel;
import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;

import retrofit2.Call;

import ui.DialogHelper;
import app.core.BaseApplication;

public class ApiRequestManager {
    public static ApiRequestManager instance;

    /**
     * Creates the shared manager lazily; synchronized so two threads calling at once cannot each
     * build their own.
     */
    public static synchronized ApiRequestManager getInstance() {
        if (instance == null) {
            instance = new ApiRequestManager();
        }
        return instance;
    }

    public enum ErrorType {
        NO_INTERNET_CONNECTIVITY,
        API_NOT_FOUND,
        CONNECTION_BROKEN,
        UNAUTHORIZED_ACCESS,
        PAYLOAD_TOO_LARGE,
        UNSUPPORTED_MEDIA_TYPE,
        CONFLICT_IN_REQUEST_BODY,
        REQUEST_TIMEOUT,
        ON_ERROR,
        BAD_GATEWAY,
        METHOD_NOT_ALLOWED,
        ON_FAILURE,
        ON_WARNING,
        DO_LOGOUT,
        CASTING_ERROR,
        OTHER_ERROR,
        IS_EMPTY_COLLECTION
    }

    public <T> void execute(T t, Activity activity, Call<DataModel> call, int requestId, RequestListener listener, DataListener<T> callback) {
        DialogHelper.showJsonView(activity, BaseApplication.getPrefHelper().isJsonViewerShown(), call, null, new DialogHelper.JsonViewCallback<T>() {
            @Override
            public void onSuccess(Call<DataModel> returnedCall, T requestBody) {
                if (NetworkReceiver.isConnected(activity)) {
                    // Enqueues the call passed to execute, not returnedCall; Retrofit on Android
                    // delivers the handler's callbacks on the main thread by default.
                    call.enqueue(new ApiResponseHandler(ApiRequestManager.this, listener, requestId, callback));
                } else {
                    // Connectivity is checked when the dialog returns, so an offline device gets
                    // onNoConnection and the call is never sent.
                    listener.onNoConnection(requestId);
                }
            }

            @Override
            public void onFailure(T requestBody, String errorMessage) {
                listener.onMessage(requestId, "Request stopped By user", false);
            }
        });
    }

    /**
     * ApiResponseHandler finds T by reflection on the interfaces that the callback's own class
     * declares, so implement this directly, for example as an anonymous class.
     */
    public interface DataListener<T> {
        void onEmpty(int requestId);

        void onLogout(int requestId);

        void onSuccess(int requestId, T data);
    }

    public interface RequestListener {
        void onError(int requestId, ErrorType errorType, String message);

        void onMessage(int requestId, String message, boolean isWarning);

        void onMethodNotAllowed(int requestId);

        void onNoConnection(int requestId);

        void onNotFound(int requestId);

        void onServerError(int requestId);

        void onUnauthorized(int requestId);
    }

    public interface ResultCallback<T> {
    }
}
