/*
 * Retrofit callback for the notification request. A response with a 2xx code yields the
 * notification list from its body, and any other response yields an empty list. Both go to
 * onSuccess. Only a transport failure, with no HTTP response at all, reaches onError, with the
 * generic slow-connection message and a false flag.
 */
package app.content;

import com.calmenex.dreamteam11app.Models.RestApi.OneSignalNotificationModel;
import com.calmenex.dreamteam11app.Models.RestApi.OneSignalNotificationRequestModel;

import java.util.ArrayList;

import app.callback.ResultCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsCallback implements Callback<OneSignalNotificationRequestModel> {
    public final ResultCallback listener;

    public NotificationsCallback(ContentRepository repository, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<OneSignalNotificationRequestModel> call, Response<OneSignalNotificationRequestModel> response)
    {
        ArrayList<OneSignalNotificationModel> models = (response.isSuccessful()) ? response.body().getNotificationsList(): new ArrayList<>();
        listener.onSuccess(models);
    }

    @Override
    public void onFailure(Call<OneSignalNotificationRequestModel> call, Throwable t)
    {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }
}
