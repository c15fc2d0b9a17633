/*
 * Merges many single-method callbacks into one class. Each constructor fixes a kind number and a
 * target, and each interface method either switches on kind or ignores it, then casts target and
 * acts. The code POSTs a gzip JSON batch and maps the outcome to an HTTP response. It also runs
 * SQL on the event database and groups cursor rows by id, stores ready banner ads on screens, and
 * opens selected matches. Task continuations delete finished report files or count down a latch,
 * and work is scheduled for each active context. apply rethrows any failure through sneakyThrow,
 * so checked exceptions leave the interface method unchanged.
 */
package app.transport2;

import app.adapters.CategoryAdapter;
import app.adapters.MatchAdapter;
import app.adapters.NewsAdapter;

import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.browser.trusted.ConnectionHolderAccess;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.ads.AdManager;

import com.calmenex.dreamteam11app.Activity.UserModule.ContactUsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.FAQActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.PrivacyPolicyActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.SettingActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.applovin.mediation.ads.MaxAdView;

import d1.WorkInitializer;

import e1.SQLiteEventStore;
import e1.t_2;

import f1.SynchronizationGuard;

import j5.JsonDataEncoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import l2.Continuation;
import l2.SuccessContinuation;
import l2.Task;
import l2.Tasks;

import stories.StoryCallback;

import u4.CrashlyticsReportWithSessionId;
import u4.SessionReportingCoordinator;
import u4.Utils;

import dashboard.CategoryCallback;
import dashboard.CompletedMatchesCallback;
import dashboard.MatchListFragment;
import dashboard.NewsItemListener;
import dashboard.PredictionCategoriesCallback;
import dashboard.UpcomingMatchesCallback;

import x0.LogResponse;
import x0.LogResponseReader;

import app.notification.NotificationCategoryCallback;

import callback.VideoCategoriesCallback;

import z4.FileStore;

public final class MultiTask implements CallbackToFutureAdapter.Resolver, AdManager.BannerCallback, MatchAdapter.MatchClickListener, CategoryAdapter.CategorySelectListener, NewsAdapter.NewsClickListener, SynchronizationGuard.CriticalSection,
        SQLiteEventStore.DatabaseFunction, SQLiteEventStore.CursorFunction, Continuation, SuccessContinuation {
    // Selects which of the merged callbacks this instance performs.
    public final int kind;
    /**
     * Receiver or data for the callback, cast in each method according to kind; the constructor
     * fixes which pair an instance holds.
     */
    public final Object target;

    /**
     * Ignores kind and hands the stored connection and the completer to ConnectionHolderAccess,
     * returning whatever that call returns.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ConnectionHolderAccess.attachCompleter((ServiceConnection) target, completer);
    }

    /**
     * Handles kind 15 (HTTP upload), kind 20 (SQL statement) and kind 21 through the default
     * branch (cursor grouping); the outer catch turns every throwable into a rethrow.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 15: {
                    w0.CctTransportBackend backend = (w0.CctTransportBackend) target;
                    w0.CctTransportBackend.HttpRequest request = (w0.CctTransportBackend.HttpRequest) input;
                    b1.Logging.d("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // Connecting may take at most 30000 ms (30 s), while the read timeout comes
                    // from the backend instance.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so 301, 302 and 307 reach the
                    // status check below and come back as a response carrying the Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when the request has one.
                    if (request.apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", request.apiKey);
                    }
                    // The batch is JSON-encoded into a gzip stream over the connection's output,
                    // matching the Content-Encoding header set above.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            OutputStream gzipStream = new GZIPOutputStream(outputStream);
                            try {
                                h5.DataEncoder encoder = backend.dataEncoder;
                                x0.BatchedLogRequest body = request.requestBody;
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
                                ((JsonDataEncoder) encoder).encode(body, bufferedWriter);
                            } catch (Throwable error) {
                                try {
                                    gzipStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                                throw error;
                            }
                            // Closing the gzip stream finishes the compressed data, and this must
                            // happen before the response is read.
                            gzipStream.close();
                        } catch (Throwable error) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                            }
                            throw error;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e2) {
                        b1.Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e2);
                        return new w0.CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (h5.EncodingException | IOException e) {
                        b1.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new w0.CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    // Failures from reading the response are not caught by the handlers above;
                    // they reach the outer catch and are rethrown.
                    int responseCode = httpURLConnection.getResponseCode();
                    b1.Logging.d("CctTransportBackend", "Status Code: " + responseCode);
                    b1.Logging.d("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    b1.Logging.d("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // For example, 307 gives (307, Location URL, 0), 404 gives (404, null, 0), and
                    // 200 goes on to parse the body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new w0.CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        w0.CctTransportBackend.HttpResponse response;
                        try (InputStream inputStream = httpURLConnection.getInputStream()) {
                            InputStream bodyStream;
                            // The body is decompressed only when the server labels it gzip;
                            // otherwise the raw stream is read.
                            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                                bodyStream = new GZIPInputStream(inputStream);
                            } else {
                                bodyStream = inputStream;
                            }
                            try {
                                // Only nextRequestWaitMillis is taken from the parsed reply; the
                                // response carries no redirect URL.
                                response = new w0.CctTransportBackend.HttpResponse(responseCode, null, ((LogResponse) LogResponseReader.fromJson(new BufferedReader(new InputStreamReader(bodyStream)))).nextRequestWaitMillis);
                            } catch (Throwable error) {
                                if (bodyStream != null) {
                                    try {
                                        bodyStream.close();
                                    } catch (Throwable closeError) {
                                        error.addSuppressed(closeError);
                                    }
                                }
                                throw error;
                            }
                            if (bodyStream != null) {
                                bodyStream.close();
                            }
                        }
                        return response;
                    }
                    // A Location value that does not parse as a URL makes new URL throw, and the
                    // outer catch rethrows that exception.
                    return new w0.CctTransportBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                }
                // Runs the stored SQL first, then purges events whose attempt count has reached
                // 16. For example, an event at 15 attempts stays and one at 16 is deleted.
                case 20: {
                    String statement = (String) target;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    v0.Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    database.compileStatement(statement).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
                // Groups rows by the long in column 0, using columns 1 and 2 for each Metadata.
                // Rows (5,a,b), (5,c,d) and (7,e,f) leave 5 mapped to two entries and 7 to one.
                default: {
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) input;
                    v0.Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The first row for an id creates its set, and later rows with the same id
                        // add to it, so the target map must be mutable.
                        Set set = (Set) map.get(Long.valueOf(id));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(id), set);
                        }
                        set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onMatchSelected(EntityMatchModel entityMatchModel) {
        // Kind 2 takes the fragment from an UpcomingMatchesCallback and every other kind takes it
        // from a CompletedMatchesCallback. Both open the match with the flag false.
        switch (kind) {
            case 2:
                MatchListFragment.onMatchSelected(((UpcomingMatchesCallback) target).fragment, entityMatchModel, false);
                return;
            default:
                MatchListFragment.onMatchSelected(((CompletedMatchesCallback) target).fragment, entityMatchModel, false);
                return;
        }
    }

    @Override
    public void onAdReady(MaxAdView maxAdView) {
        // Kind 1 drops the ad. Kinds 7, 9, 10 and 11 store it on their screen, and kind 13 reaches
        // the default branch, which stores it on the featured videos screen.
        switch (kind) {
            case 1:
                return;
            case 7:
                ((FAQActivity) target).adView = maxAdView;
                return;
            case 9:
                ((PrivacyPolicyActivity) target).adView = maxAdView;
                return;
            case 10:
                ((SettingActivity) target).adView = maxAdView;
                return;
            case 11:
                ((StoryListActivity) target).adView = maxAdView;
                return;
            default:
                ((FeaturedVideosListActivity) target).adView = maxAdView;
                return;
        }
    }

    /**
     * Ignores both the input and kind and returns an already completed task holding the stored
     * fetch response.
     */
    @Override
    public Task then(Object obj) {
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) target);
    }

    @Override
    public Object execute() {
        // Kind 16 passes through whatever c() returns on the target, and kind 17 uses the default
        // branch.
        switch (kind) {
            case 16:
                return ((e1.c_2) target).c();
            // Kind 17 calls owner.scheduler once for each context from owner.store, always
            // passing 1. An empty collection makes no calls and still returns null.
            default: {
                WorkInitializer owner = (WorkInitializer) target;
                for (y0.TransportContext context : owner.store.loadActiveContexts()) {
                    owner.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    /**
     * Kind 22 cleans up after a report was enqueued; kind 23 uses the default branch.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 22: {
                SessionReportingCoordinator coordinator = (SessionReportingCoordinator) target;
                // A failed enqueue logs the exception and returns FALSE, and no files are touched.
                if (!task.isSuccessful()) {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    return Boolean.FALSE;
                }
                CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                String message = "Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId();
                // The success line is written only when debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                FileStore fileStore = coordinator.fileStore;
                String reportId = report.getSessionId();
                z4.ReportIdFilter fileFilter = new z4.ReportIdFilter(reportId);
                // Files accepted by the session-id filter are collected from the reports, native
                // reports and priority reports directories and deleted. The result of delete is
                // not checked, and TRUE is returned either way.
                for (File file : (ArrayList<File>) (ArrayList) FileStore.combine(FileStore.listFiles(fileStore.reports, fileFilter), FileStore.listFiles(fileStore.nativeReports, fileFilter), FileStore.listFiles(fileStore.priorityReports, fileFilter))) {
                    file.delete();
                }
                return Boolean.TRUE;
            }
            default: {
                CountDownLatch countDownLatch = (CountDownLatch) target;
                ExecutorService executorService = Utils.TASK_CONTINUATION_EXECUTOR_SERVICE;
                // Each call lowers the latch by one, so a latch created with count 1 releases its
                // waiters after a single completed task.
                countDownLatch.countDown();
                return null;
            }
        }
    }

    public MultiTask(SQLiteDatabase database) {
        this.kind = 19;
        this.target = database;
    }

    public MultiTask(ServiceConnection connectionHolder) {
        this.kind = 0;
        this.target = connectionHolder;
    }

    public MultiTask(ContactUsActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public MultiTask(FAQActivity activity) {
        this.kind = 7;
        this.target = activity;
    }

    public MultiTask(PrivacyPolicyActivity activity) {
        this.kind = 9;
        this.target = activity;
    }

    public MultiTask(SettingActivity activity) {
        this.kind = 10;
        this.target = activity;
    }

    public MultiTask(StoryListActivity activity) {
        this.kind = 11;
        this.target = activity;
    }

    public MultiTask(FeaturedVideosListActivity activity) {
        this.kind = 13;
        this.target = activity;
    }

    /**
     * Kind 24: then(Object) returns this response wrapped in a completed task.
     */
    public MultiTask(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse fetchResult) {
        this.kind = 24;
        this.target = fetchResult;
    }

    /**
     * Kind 17: execute schedules every active context loaded from this initializer's store.
     */
    public MultiTask(WorkInitializer owner) {
        this.kind = 17;
        this.target = owner;
    }

    public MultiTask(e1.c_2 source) {
        this.kind = 16;
        this.target = source;
    }

    public MultiTask(t_2 store) {
        this.kind = 18;
        this.target = store;
    }

    /**
     * Kind 20: apply runs this SQL text on the given database before the attempt purge.
     */
    public MultiTask(String statement) {
        this.kind = 20;
        this.target = statement;
    }

    /**
     * Kind 21: apply fills this map with id-to-metadata sets read from a cursor.
     */
    public MultiTask(Map map) {
        this.kind = 21;
        this.target = map;
    }

    /**
     * Kind 23: then(Task) counts this latch down once.
     */
    public MultiTask(CountDownLatch countDownLatch) {
        this.kind = 23;
        this.target = countDownLatch;
    }

    public MultiTask(StoryCallback screen) {
        this.kind = 12;
        this.target = screen;
    }

    /**
     * Kind 22: then(Task) deletes this coordinator's report files after a successful enqueue.
     */
    public MultiTask(SessionReportingCoordinator coordinator) {
        this.kind = 22;
        this.target = coordinator;
    }

    public MultiTask(PredictionCategoriesCallback tab) {
        this.kind = 6;
        this.target = tab;
    }

    public MultiTask(UpcomingMatchesCallback listener) {
        this.kind = 2;
        this.target = listener;
    }

    public MultiTask(CompletedMatchesCallback callback) {
        this.kind = 3;
        this.target = callback;
    }

    public MultiTask(CategoryCallback page) {
        this.kind = 4;
        this.target = page;
    }

    public MultiTask(NewsItemListener listener) {
        this.kind = 5;
        this.target = listener;
    }

    /**
     * Kind 15: apply uploads a request with this backend's encoder and read timeout.
     */
    public MultiTask(w0.CctTransportBackend backend) {
        this.kind = 15;
        this.target = backend;
    }

    public MultiTask(NotificationCategoryCallback screen) {
        this.kind = 8;
        this.target = screen;
    }

    public MultiTask(VideoCategoriesCallback screen) {
        this.kind = 14;
        this.target = screen;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so nothing is checked here and the original
        // throwable propagates as is. The method never returns normally, and its RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
