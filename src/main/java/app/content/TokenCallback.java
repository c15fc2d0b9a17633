/*
 * Handles the response to the token request sent by retryWithToken. A 2xx body with a data model
 * has its token written to the shared preference store under "Token", and success is reported
 * afterwards. Anything else, transport failures included, reports the generic slow-channel error
 * with retry false.
 */
package app.content;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityTokenRequestModel;

import app.prefs.AppPreferences;
import app.callback.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenCallback implements Callback<EntityTokenRequestModel> {
    public final ResultCallback listener;

    public TokenCallback(final SportsApiClient client, ResultCallback callback) {
        listener = callback;
    }

    @Override
    public void onResponse(Call<EntityTokenRequestModel> call,
                           Response<EntityTokenRequestModel> response) {
        if (response.isSuccessful() && response.body() != null
                && response.body().getDataModel() != null) {
            ApplicationClass.getPrefs();
            String token = response.body().getDataModel().getToken();
            // store the new token, an empty string when none came back
            AppPreferences.store.put("Token", token == null ? "" : token);
            // The store write comes before onSuccess, so the load rerun from onRefresh starts only
            // after the new value is stored. A null token still counts as success, so the rerun
            // goes ahead with the empty value written above.
            listener.onSuccess(response.body().getDataModel());
        }
        else
            listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onFailure(Call<EntityTokenRequestModel> call, Throwable t) {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }
}
