package app.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.config.ApiConfig;
import app.content.HeaderInterceptor;
import app.core.BaseApplication;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the app's content API: the base URL from ApiConfig, read when the
 * client is built, and the app's headers on every request.
 */
public class ApiClient {

    public static Retrofit getRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor.AUTHENTICATED)
                .build();
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.CONTENT_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread())
                .client(client)
                .build();
    }

    /**
     * Runs Retrofit callbacks on the main thread, where the listeners post to Handlers and touch
     * views.
     */
    public static Executor mainThread() {
        return new Executor() {
            final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public static Defaults getDefaults() {
        return new Defaults();
    }

    /**
     * Request options taken from the app's debug settings.
     */
    public static class Defaults {
        // Whether each request first shows the JSON viewer dialog.
        public boolean isJsonViewerShown() {
            return BaseApplication.getPrefHelper().isJsonViewerShown();
        }
    }
}
