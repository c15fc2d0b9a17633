/*
 * Retrofit callback that turns one finished request into a single listener or callback call for
 * the stored requestId. A non-2xx status maps to a RequestListener method or an ErrorType. A 2xx
 * body is checked in a fixed order: error flag, warning flag, logout, empty collection, then data,
 * and the first match wins. The data case decodes the body's "data" entry into the type argument
 * found on the DataListener's class.
 */
package app.network;

import com.torletor.core_android_framework.Models.DataModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

public class ApiResponseHandler implements Callback<DataModel> {
    public final ApiRequestManager.RequestListener listener;
    public final int requestId;
    public final ApiRequestManager.DataListener callback;

    public ApiResponseHandler(ApiRequestManager manager, ApiRequestManager.RequestListener listener, int requestId, ApiRequestManager.DataListener callback) {
        this.listener = listener;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DataModel> call, Response<DataModel> response) {
        // Status mapping: 404, 500, 401 and 405 have their own listener methods; 408, 409, 413,
        // 415 and 502 go to onError with a matching ErrorType; any other status, such as 403,
        // becomes OTHER_ERROR with the message "Http error code : 403".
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
            // A 2xx reply goes on only if the body, message model and response data are all
            // present; otherwise it is reported as UNSUPPORTED_MEDIA_TYPE, the same ErrorType as a
            // 415.
            if (response.body() != null && response.body().getResponseMsgModel() != null && response.body().getResponseData() != null) {
                // Error is tested before warning, so a model with both flags set reports only the
                // error text, with isWarning false; a null text becomes an empty string.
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
                    this.callback.onLogout(this.requestId);
                } else if (response.body().getResponseMsgModel().isEmptyCollection()) {
                    this.callback.onEmpty(this.requestId);
                } else if (response.isSuccessful() && !response.body().getResponseMsgModel().isError() && !response.body().getResponseMsgModel().isWarning()) {
                    Type dataType = null;
                    // Keeps the last type argument across the class's directly declared
                    // parameterized interfaces. An anonymous new DataListener<User>(){...} yields
                    // User, while a class that only inherits the interface from a superclass
                    // yields nothing and ends in "Casting error".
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
                    // Writing the "data" entry back to JSON and parsing it with Gson turns the
                    // generic structure held in the response into an instance of dataType.
                    this.callback.onSuccess(this.requestId, new Gson().fromJson(new Gson().toJson(response.body().getResponseData().get("data")), dataType));
                }
            } else {
                this.listener.onError(this.requestId, ApiRequestManager.ErrorType.UNSUPPORTED_MEDIA_TYPE, "Unsupported media type");
            }
        }
    }

    @Override
    public void onFailure(Call<DataModel> call, Throwable t) {
        // Reached when no HTTP response was obtained; the throwable's localized message, which may
        // be null, is sent as a non-warning message.
        this.listener.onMessage(this.requestId, t.getLocalizedMessage(), false);
    }
}
