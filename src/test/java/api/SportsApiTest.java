package api;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.config.ApiConfig;
import app.content.SportsApi;
import app.content.SportsApiClient;
import app.listeners.MatchesListener;
import app.prefs.AppPreferences;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

// The cricket data API through SportsApiClient: a refused token is replaced from v2/auth, stored where
// getToken() reads it, and the call is repeated.
public class SportsApiTest extends AppTestBase {
    final List<Object> results = new ArrayList<>();
    final MatchesListener listener = new MatchesListener() {
        public void onMatches(ArrayList<EntityMatchModel> matches, int liveCount) {
            List<Integer> ids = new ArrayList<>();
            matches.forEach(m -> ids.add(m.getMatchId()));
            results.add(ids + " live " + liveCount);
        }

        public void onError(String message, boolean retry) {
            results.add(message);
        }
    };
    SportsApiClient api;

    @Before
    public void setUp() {
        api = ApplicationClass.getRepository();
        AppPreferences.store.put("Token", "stale-token");
    }

    @After
    public void restoreKeys() {
        ApiConfig.load();
    }

    // The server refuses the stored token with 401; the app fetches a new one, stores it and
    // repeats the load, which then lists the live matches.
    @Test
    public void refusedTokenIsRenewedAndCallRepeated() {
        api.loadLiveAndUpcomingMatches(true, listener);
        waitFor(() -> !results.isEmpty());
        assertEquals("[[5005, 5001] live 2]", results.toString());
        String token = ApplicationClass.getPrefs().getToken();
        assertFalse(token.isEmpty());
        assertNotEquals("stale-token", token);
    }

    // v2/auth refuses a wrong key pair: the load ends in an error and the stored token stays.
    @Test
    public void wrongKeyPairEndsInError() {
        ApiConfig.CLIENT_ID = "wrong-access-key";
        api.loadLiveAndUpcomingMatches(true, listener);
        waitFor(() -> !results.isEmpty());
        assertEquals("[Seems like communication channels are slow.\nPlease try again in a while]", results.toString());
        assertEquals("stale-token", ApplicationClass.getPrefs().getToken());
    }

    // The server refuses every token, new ones too (access revoked): after one refresh and one
    // repeat the load ends, with no token fetched again.
    @Test
    public void revokedAccessEndsAfterOneRefresh() {
        SportsApiClient revoked = new SportsApiClient(RuntimeEnvironment.getApplication());
        revoked.service = new Retrofit.Builder().baseUrl(ApiConfig.SPORTS_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ApiClient.mainThread())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    // every call but v2/auth carries a token the server no longer knows
                    HttpUrl url = chain.request().url();
                    return chain.proceed(url.encodedPath().endsWith("auth") ? chain.request() : chain.request().newBuilder()
                            .url(url.newBuilder().setQueryParameter("token", "revoked").build()).build());
                }).build())
                .build().create(SportsApi.class);
        revoked.loadLiveAndUpcomingMatches(true, listener);
        waitFor(() -> !results.isEmpty());
        assertEquals("[[] live 0]", results.toString());
    }
}
