/*
 * Retrofit callback for the feedback request. It uses the same status mapping and body checks as
 * ApiResponseHandler but delivers results differently. Logout, empty collection and data go to the
 * listener held by the ResultCallback, which is cast to ResponseWrapper. An empty collection
 * counts as success, with an empty message and a new AppFeedback. Real data arrives as success
 * together with the server's success message.
 */
package app.network;

import app.content.ResponseWrapper;
import com.calmenex.dreamteam11app.Models.RestApi.AppFeedback;
import com.torletor.core_android_framework.Models.DataModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

public class FeedbackResponseHandler implements Callback<DataModel> {
    public final ApiRequestManager.RequestListener listener;
    public final int requestId;
    /**
     * Only the empty ResultCallback marker in type, but it must be a ResponseWrapper, since the
     * logout, empty and success branches cast it.
     */
    public final ApiRequestManager.ResultCallback callback;

    public FeedbackResponseHandler(ApiRequestManager manager, ApiRequestManager.RequestListener listener, int requestId, ApiRequestManager.ResultCallback callback) {
        this.listener = listener;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DataModel> call, Response<DataModel> response) {
        // Same mapping as ApiResponseHandler: for example, 502 gives BAD_GATEWAY, and 418 gives
        // OTHER_ERROR with "Http error code : 418".
        if (!response.isSuccessful()) {
            if (response.code() == 404) {
                this.listener.onNotFound(this.requestId);
            } else if (response.code() == 500) {
                this.listener.onServerError(this.requestId);
            } else if (response.code() == 401) {
                this.listener.onUnauthorized(this.requestId);
            } else if (response.code() == 405) {
                this.listener.onMethodNotAllowed(this.requestId);
            } else if (response.code() == 408) {
                this.listener.onError(this.requestId, ApiRequestManager.ErrorType.REQUEST_TIMEOUT, "Request Time out error");
            } else if (response.code() == 409) {
                this.listener.onError(this.requestId, ApiRequestManager.ErrorType.CONFLICT_IN_REQUEST_BODY, "Conflict in requested body or header or query params.");
            } else if (response.code() == 413) {
                this.listener.onError(this.requestId, ApiRequestManager.ErrorType.PAYLOAD_TOO_LARGE, "Body is too large");
            } else if (response.code() != 415) {
                if (response.code() == 502) {
                    this.listener.onError(this.requestId, ApiRequestManager.ErrorType.BAD_GATEWAY, "Bad gateway");
                } else {
                    this.listener.onError(this.requestId, ApiRequestManager.ErrorType.OTHER_ERROR, "Http error code : " + response.code());
                }
            } else {
                this.listener.onError(this.requestId, ApiRequestManager.ErrorType.UNSUPPORTED_MEDIA_TYPE, "Unsupported media type");
            }
        } else {
            response.raw().request().headers().toString();
            response.raw().request().url().toString();
            response.raw().request().body();
            // A 2xx reply missing its body, message model or response data is reported as
            // UNSUPPORTED_MEDIA_TYPE.
            if (response.body() != null && response.body().getResponseMsgModel() != null && response.body().getResponseData() != null) {
                // Error takes precedence over warning; a null error or warning text is passed on
                // as an empty string.
                if (response.body().getResponseMsgModel().isError()) {
                    String errorMessage = response.body().getResponseMsgModel().getErrorMessage();
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                    this.listener.onMessage(this.requestId, errorMessage, false);
                } else if (response.body().getResponseMsgModel().isWarning()) {
                    String warningMessage = response.body().getResponseMsgModel().getWarningMessage();
                    if (warningMessage == null) {
                        warningMessage = "";
                    }
                    this.listener.onMessage(this.requestId, warningMessage, true);
                } else if (response.body().isDoLogOut()) {
                    ((ResponseWrapper) this.callback).listener.onLogout();
                } else if (response.body().getResponseMsgModel().isEmptyCollection()) {
                    ((ResponseWrapper) this.callback).listener.onSuccess("", new AppFeedback());
                } else if (response.isSuccessful() && !response.body().getResponseMsgModel().isError() && !response.body().getResponseMsgModel().isWarning()) {
                    // Any 2xx status reaches here. The target type is the last type argument
                    // among the directly declared generic interfaces of the callback's class. A
                    // class declared as implementing ResultCallback<AppFeedback> yields
                    // AppFeedback; finding none ends in "Casting error".
                    Type dataType = null;
                    for (Type type : this.callback.getClass().getGenericInterfaces()) {
                        if (type instanceof ParameterizedType) {
                            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                                dataType = argument;
                            }
                        }
                    }
                    if (dataType == null) {
                        this.listener.onMessage(this.requestId, "Casting error", false);
                        return;
                    }
                    // Unlike the empty-collection branch, this passes the server's success message
                    // through without a default, so it may be null.
                    String message = response.body().getResponseMsgModel().getSuccessMessage();
                    // Gson's result is cast to AppFeedback on assignment, so dataType must resolve
                    // to AppFeedback or a subclass of it.
                    AppFeedback appFeedback = new Gson().fromJson(new Gson().toJson(response.body().getResponseData().get("data")), dataType);
                    ((ResponseWrapper) this.callback).listener.onSuccess(message, appFeedback);
                }
            } else {
                this.listener.onError(this.requestId, ApiRequestManager.ErrorType.UNSUPPORTED_MEDIA_TYPE, "Unsupported media type");
            }
        }
    }

    @Override
    public void onFailure(Call<DataModel> call, Throwable t) {
        // Reached when no HTTP response was obtained; the localized message, which may be null, is
        // reported as a non-warning message.
        this.listener.onMessage(this.requestId, t.getLocalizedMessage(), false);
    }
}
