/*
 * Wraps the sports REST service. The first constructor call builds one Retrofit kept in
 * ApplicationClass.sportsRetrofit, and every instance makes its own SportsApi proxy from it. Each
 * load method reads the token from preferences, enqueues one call, and turns the response into a
 * success, an empty result or an error for its listener. A first 401 goes through retryWithToken,
 * where TokenCallback stores a new token and TokenRefreshCallback calls back into the same load.
 * The repeats set carries the one-shot repeat flag from onRefresh into that next call, which
 * consumes it on entry.
 */
package app.content;

import android.content.Context;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchInfoModelRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScoreboardModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScorecardRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScoreboardRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySeriesModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySeriesRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySquadModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityTeamSquadRequestModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.ui.DateFormatter;
import app.listeners.MatchesListener;
import app.api.ApiClient;
import app.config.ApiConfig;
import app.text.DateRangeFormatter;
import app.callback.ResultCallback;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//client for the sports API; on a 401 the auth token is refreshed and the request repeated once
public class SportsApiClient {

    /**
     * Set in the constructor. Every load method and the token request in retryWithToken go through
     * this proxy.
     */
    public SportsApi service;

    /**
     * Listeners whose next load repeats one refused with 401; each load takes its listener out,
     * and a 401 on the repeat is not refreshed again.
     */
    final Set<Object> repeats = new HashSet<>();

    public SportsApiClient
            (Context context) {

        // Locking on the class object means racing constructors build at most one Retrofit; later
        // ones only read the stored instance.
        synchronized (ApplicationClass.class) {
            if (ApplicationClass.sportsRetrofit == null) {
                new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
                // Every request from this client, including the token request, passes through
                // HeaderInterceptor.PASSTHROUGH unchanged (the token travels as a query parameter).
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30L, TimeUnit.MINUTES)
                        .readTimeout(10L, TimeUnit.MINUTES)
                        .addInterceptor(HeaderInterceptor.PASSTHROUGH)
                        .writeTimeout(20L, TimeUnit.MINUTES)
                        .build();
                // Retrofit delivers onResponse and onFailure through the executor from
                // ApiClient.mainThread(), so listeners and onRefresh reruns are invoked there.
                // Bodies are parsed from JSON by Gson. The client built above allows timeouts of
                // many minutes (30 to connect, 10 to read, 20 to write), so onFailure for a
                // stalled call can arrive very late.
                ApplicationClass.sportsRetrofit = new Retrofit.Builder()
                        .baseUrl(ApiConfig.SPORTS_BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .callbackExecutor(ApiClient.mainThread())
                        .client(client)
                        .build();
            }
            // This runs on every construction. Each SportsApiClient gets its own proxy over the one
            // shared Retrofit.
            service = ApplicationClass.sportsRetrofit.create(SportsApi.class);
        }
    }

    //fetch a new auth token, then let the listener repeat its request
    public static void retryWithToken(final SportsApiClient client, final RefreshListener listener) {
        // TokenRefreshCallback turns the token outcome into onRefresh or showError. It is built
        // first because TokenCallback reports to it.
        ResultCallback callback = new TokenRefreshCallback(client, listener);
        // The token request uses the same service and does not consult repeats. Any failure here,
        // including a 401, goes through TokenCallback as the generic message with retry false,
        // then to showError.
        client.service.getAuthToken(ApiConfig.CLIENT_ID, ApiConfig.CLIENT_SECRET, 1).enqueue(
                new TokenCallback(client, callback));
    }

    //method to load live and upcoming matches
    public void loadLiveAndUpcomingMatches(final boolean isLive,
                                           final MatchesListener listener) {
        // remove both reads and clears the flag, so only the call started from onRefresh sees
        // true, and a later call with the same listener starts fresh. The key is the listener
        // alone, so overlapping loads that share one listener also share the flag.
        final boolean repeat = repeats.remove(listener);
        Calendar c = Calendar.getInstance();
        // The range runs from today to two calendar days later, both as yyyy-MM-dd, joined by
        // DateRangeFormatter with an underscore. A rerun after a token refresh computes the range
        // again at that moment.
        c.add(Calendar.DATE, 2);

        String startDate = DateFormatter.formatDate(new Date(), "yyyy-MM-dd");
        String end = DateFormatter.formatDate(c.getTime(), "yyyy-MM-dd");
        String rangeString = DateRangeFormatter.format(startDate, "_", end);

        // The token is read from preferences each time this method runs, so a rerun reads it again
        // instead of reusing this call's value.
        service.getMatchesByDate(rangeString,
                ApplicationClass.getPrefs().getToken())
                .enqueue(new Callback<EntityMatchRequestModel>() {
                    @Override
                    public void onResponse(Call<EntityMatchRequestModel> call,
                                           Response<EntityMatchRequestModel> response) {
                        // A 2xx body whose match list is empty fails this test. It is not a 401,
                        // so it ends in the empty onMatches below with count 0. Non-401 error
                        // statuses end there too, so the listener cannot tell them apart from
                        // having no matches.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getMatchList().size() > 0) {
                            // liveCount counts live matches only, even when upcoming ones are
                            // returned too. With 2 live and 3 upcoming, isLive true gives 2
                            // matches with count 2. isLive false gives 5 matches with count 2.
                            int liveCount = 0;
                            ArrayList<EntityMatchModel> matches = new ArrayList<>();
                            for (int i = 0; i < response.body().getMatchList().size(); i++) {
                                // In live mode only live matches are kept. Otherwise both live and
                                // upcoming are kept, and a match that is neither is dropped in
                                // both modes.
                                if (isLive) {
                                    if (response.body().getMatchList().get(i).isLive()) {
                                        matches.add(response.body().getMatchList().get(i));
                                        liveCount++;
                                    }
                                }
                                else {
                                    // In the non-live mode a match adds to liveCount only when
                                    // isLive() is true, whether or not isUpcoming() also holds.
                                    if (response.body().getMatchList().get(i).isLive() ||
                                            response.body().getMatchList().get(i).isUpcoming()) {
                                        matches.add(response.body().getMatchList().get(i));
                                        if (response.body().getMatchList().get(i).isLive())
                                            liveCount++;
                                    }
                                }
                            }
                            listener.onMatches(matches, liveCount);
                        }
                        else if (response.code() == 401 && !repeat) {
                            // A 401 fetches a new token and then reruns this whole load with the
                            // same arguments. A failed token fetch goes to onError, and a 401 on
                            // the rerun to the empty result below.
                            retryWithToken(SportsApiClient.this, new RefreshListener() {
                                @Override
                                public void showError(String msg, boolean retry) {
                                    listener.onError(msg, retry);
                                }

                                @Override
                                public void onRefresh() {
                                    // The flag is added just before the rerun, so the rerun's
                                    // remove at entry finds it and skips a second refresh.
                                    repeats.add(listener);
                                    loadLiveAndUpcomingMatches(isLive, listener);
                                }
                            });
                        }
                        else
                            listener.onMatches(new ArrayList<>(), 0);
                    }

                    @Override
                    public void onFailure(Call<EntityMatchRequestModel> call, Throwable t) {
                        // Transport failures, as distinct from HTTP error statuses, report the
                        // slow-channel message with retry false and never start a token refresh.
                        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }
                });
    }

    //load series matches by id
    public void loadSeriesMatches(final int seriesId, final MatchesListener listener) {
        // The flag is consumed before the request goes out, so it belongs to this call whether the
        // response succeeds, fails or is a second 401.
        final boolean repeat = repeats.remove(listener);
        // Unlike the date-range loader, this passes the returned match list on unfiltered and
        // always reports a live count of 0.
        service.getMatchesByStatus(seriesId,
                ApplicationClass.getPrefs().getToken())
                .enqueue(new Callback<EntityMatchRequestModel>() {
                    @Override
                    public void onResponse(Call<EntityMatchRequestModel> call,
                                           Response<EntityMatchRequestModel> response) {
                        // This empty list is delivered when the body is missing or its list is
                        // empty. It is also delivered for any error status other than a first 401.
                        ArrayList<EntityMatchModel> matches = new ArrayList<>();
                        if (response.isSuccessful()) {
                            if (response.body() != null
                                    && response.body().getMatchList().size() > 0)
                                matches = response.body().getMatchList();
                        }
                        else if (response.code() == 401 && !repeat) {
                            retryWithToken(SportsApiClient.this, new RefreshListener() {
                                @Override
                                public void showError(String msg, boolean retry) {
                                    listener.onError(msg, retry);
                                }

                                @Override
                                public void onRefresh() {
                                    repeats.add(listener);
                                    loadSeriesMatches(seriesId, listener);
                                }
                            });
                            // Returning here keeps the empty onMatches below from firing before
                            // the refreshed rerun delivers its own result.
                            return;
                        }
                        listener.onMatches(matches, 0);
                    }

                    @Override
                    public void onFailure(Call<EntityMatchRequestModel> call, Throwable t) {
                        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }
                });
    }

    //load match list  from api
    public void loadMatchList(final int seriesId,
                              final ResultCallback<ArrayList<EntityMatchModel>> listener) {
        final boolean repeat = repeats.remove(listener);
        // Sends getSeriesMatches for the series id. Its ResultCallback listener gets onSuccess
        // with the list or onError, never an empty result.
        service.getSeriesMatches(seriesId, ApplicationClass.getPrefs().getToken()).enqueue(new Callback<EntityMatchRequestModel>() {
            @Override
            public void onResponse(Call<EntityMatchRequestModel> call,
                                   Response<EntityMatchRequestModel> response) {
                // An empty list counts as failure here. It, and any error status other than a
                // first 401, reaches onError with the generic message and retry false, whereas the
                // two MatchesListener loaders report an empty list instead.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getMatchList().size() > 0)
                    listener.onSuccess(response.body().getMatchList());
                else if (response.code() == 401 && !repeat) {
                    // Trace: the first call gets a 401 with repeat false, so a token is fetched.
                    // onRefresh adds the listener and calls loadMatchList again, and that call
                    // removes it and gets repeat true. A second 401 then falls to the generic
                    // onError with retry false.
                    retryWithToken(SportsApiClient.this, new RefreshListener() {
                        @Override
                        public void showError(String msg, boolean retry) {
                            listener.onError(msg, retry);
                        }

                        @Override
                        public void onRefresh() {
                            repeats.add(listener);
                            loadMatchList(seriesId, listener);
                        }
                    });
                }else
                    listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
            }

            @Override
            public void onFailure(Call<EntityMatchRequestModel> call, Throwable t) {
                listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
            }
        });
    }

    //load match info
    public void loadMatchInfo(final int matchId,
                              final ResultCallback<EntityMatchModel> listener) {
        final boolean repeat = repeats.remove(listener);
        // loadMatchInfo, loadMatchDetails, loadTeamSquad and loadScoreboard share one shape. A
        // non-null model is success, subject to the id checks below; a first 401 refreshes the
        // token and reruns; anything else is the generic onError with retry false.
        service.getMatchInfo(matchId,
                ApplicationClass.getPrefs().getToken())
                .enqueue(new Callback<EntityMatchInfoModelRequestModel>() {
                    @Override
                    public void onResponse(Call<EntityMatchInfoModelRequestModel> call,
                                           Response<EntityMatchInfoModelRequestModel> response) {
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getMatchModel() != null) {
                            // A model whose match id is 0 or less goes to onError with retry true
                            // instead of onSuccess. No token refresh is tried for it, even though
                            // the status was successful.
                            if (response.body().getMatchModel().getMatchId() > 0)
                                listener.onSuccess(response.body().getMatchModel());
                            else
                                listener.onError("data with expired token.", true);
                        }
                        else if (response.code() == 401 && !repeat) {
                            retryWithToken(SportsApiClient.this, new RefreshListener() {
                                @Override
                                public void showError(String msg, boolean retry) {
                                    listener.onError(msg, retry);
                                }

                                @Override
                                public void onRefresh() {
                                    repeats.add(listener);
                                    loadMatchInfo(matchId, listener);
                                }
                            });
                        }
                        else
                            listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }

                    @Override
                    public void onFailure(Call<EntityMatchInfoModelRequestModel> call, Throwable t) {
                        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }
                });
    }

    //load match details
    public void loadMatchDetails(final int matchId,
                                 final ResultCallback<EntityMatchDetailsModel> listener) {
        final boolean repeat = repeats.remove(listener);
        // This method requests getLiveScoreboard. The model counts as success only when getmId()
        // is above 0; otherwise onError goes out with retry true and no refresh.
        service.getLiveScoreboard(matchId, ApplicationClass.getPrefs().getToken())
                .enqueue(new Callback<EntityScoreboardRequestModel>() {
                    @Override
                    public void onResponse(Call<EntityScoreboardRequestModel> call,
                                           Response<EntityScoreboardRequestModel> response) {
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getMatchModel() != null) {
                            if (response.body().getMatchModel().getmId() > 0)
                                listener.onSuccess(response.body().getMatchModel());
                            else
                                listener.onError("", true);
                        }
                        else if (response.code() == 401 && !repeat) {
                            retryWithToken(SportsApiClient.this, new RefreshListener() {
                                @Override
                                public void showError(String msg, boolean retry) {
                                    listener.onError(msg, retry);
                                }

                                @Override
                                public void onRefresh() {
                                    repeats.add(listener);
                                    loadMatchDetails(matchId, listener);
                                }
                            });
                        }
                        else
                            listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }

                    @Override
                    public void onFailure(Call<EntityScoreboardRequestModel> call,
                                          Throwable t) {
                        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }
                });
    }

    //load team squad
    public void loadTeamSquad(final int matchId,
                              final ResultCallback<EntitySquadModel> listener) {
        final boolean repeat = repeats.remove(listener);
        service.getSquads(matchId,
                ApplicationClass.getPrefs().getToken())
                .enqueue(new Callback<EntityTeamSquadRequestModel>() {
                    @Override
                    public void onResponse(Call<EntityTeamSquadRequestModel> call,
                                           Response<EntityTeamSquadRequestModel> response) {
                        // Only a non-null data model is required here. Unlike loadMatchInfo and
                        // loadMatchDetails, there is no id check.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getDataModel() != null)
                            listener.onSuccess(response.body().getDataModel());
                        else if (response.code() == 401 && !repeat) {
                            retryWithToken(SportsApiClient.this, new RefreshListener() {
                                @Override
                                public void showError(String msg, boolean retry) {
                                    listener.onError(msg, retry);
                                }

                                @Override
                                public void onRefresh() {
                                    repeats.add(listener);
                                    loadTeamSquad(matchId, listener);
                                }
                            });
                        }
                        else
                            listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }

                    @Override
                    public void onFailure(Call<EntityTeamSquadRequestModel> call,
                                          Throwable t) {
                        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }
                });
    }

    //load scoreboard
    public void loadScoreboard(final int matchId,
                               final ResultCallback<EntityScoreboardModel> listener) {
        final boolean repeat = repeats.remove(listener);
        service.getScorecard(matchId, ApplicationClass.getPrefs().getToken())
                .enqueue(new Callback<EntityScorecardRequestModel>() {
                    @Override
                    public void onResponse(Call<EntityScorecardRequestModel> call,
                                           Response<EntityScorecardRequestModel> response) {
                        // A non-null model is the only condition. A 2xx response without one
                        // reaches the generic onError, not an empty success.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getMatchModel() != null)
                            listener.onSuccess(response.body().getMatchModel());
                        else if (response.code() == 401 && !repeat) {
                            retryWithToken(SportsApiClient.this, new RefreshListener() {
                                @Override
                                public void showError(String msg, boolean retry) {
                                    listener.onError(msg, retry);
                                }

                                @Override
                                public void onRefresh() {
                                    repeats.add(listener);
                                    loadScoreboard(matchId, listener);
                                }
                            });
                        }
                        else
                            listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }

                    @Override
                    public void onFailure(Call<EntityScorecardRequestModel> call,
                                          Throwable t) {
                        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }
                });
    }

    //load series
    public void loadSeries(final ResultCallback<ArrayList<EntitySeriesModel>> listener) {
        final boolean repeat = repeats.remove(listener);
        // Series are always requested with the fixed "live" argument; loadSeries takes no other
        // input.
        service.getSeries("live", ApplicationClass.getPrefs().getToken())
                .enqueue(new Callback<EntitySeriesRequestModel>() {
                    @Override
                    public void onResponse(Call<EntitySeriesRequestModel> call,
                                           Response<EntitySeriesRequestModel> response) {
                        // Any 2xx response with a body succeeds even when its series list is empty
                        // or null, so the listener has to handle both.
                        if (response.isSuccessful() && response.body() != null)
                            listener.onSuccess(response.body().getSeriesList());
                        else if (response.code() == 401 && !repeat) {
                            retryWithToken(SportsApiClient.this, new RefreshListener() {
                                @Override
                                public void showError(String msg, boolean retry) {
                                    listener.onError(msg, retry);
                                }

                                @Override
                                public void onRefresh() {
                                    repeats.add(listener);
                                    loadSeries(listener);
                                }
                            });
                        }
                        else
                            listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }

                    @Override
                    public void onFailure(Call<EntitySeriesRequestModel> call, Throwable t) {
                        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
                    }
                });
    }

    /**
     * Callback passed to retryWithToken. onRefresh runs after TokenCallback has stored the new
     * token; showError runs when the token request fails. Each loader implements it to rerun
     * itself with the same arguments or to forward the error to its own listener.
     */
    public interface RefreshListener {

        void onRefresh();

        void showError(String msg, boolean retry);

    }

    public interface ListListener {
    }
}
