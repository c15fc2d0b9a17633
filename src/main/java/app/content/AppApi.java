/*
 * Retrofit declarations for the app's own backend. Each method describes one HTTP call, and the
 * JSON reply is parsed into a DataModel, except for getNotificationsSince, which has its own reply
 * model. Every path starts with a slash, so Retrofit resolves it against the host of the base URL
 * and drops any path that the base URL carries.
 */
package app.content;

import com.calmenex.dreamteam11app.Models.RestApi.AppFeedback;
import com.calmenex.dreamteam11app.Models.RestApi.OneSignalNotificationRequestModel;
import com.calmenex.dreamteam11app.Models.RestApi.SurveyModel;
import com.torletor.core_android_framework.Models.DataModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {

    @GET("/api/app/categories")
    Call<DataModel> getCategories();

    @GET("/api/notification/all")
    Call<DataModel> getNotifications();

    @GET("/api/faq/all")
    Call<DataModel> getFaqs();

    @GET("/api/app/dashboard")
    Call<DataModel> getDashboard();

    @POST("/api/feedback/add")
    Call<DataModel> addFeedback(@Body AppFeedback appFeedback);

    @GET("/api/tip/all")
    Call<DataModel> getTips();

    @GET("/api/prediction/all")
    Call<DataModel> getPredictions();

    @GET("/api/news/all")
    Call<DataModel> getNews();

    @GET("/api/video/all")
    Call<DataModel> getVideos();

    @GET("/api/story/all")
    Call<DataModel> getStories();

    /**
     * Fetching one survey is a POST because the SurveyModel that selects it travels in the request
     * body.
     */
    @POST("/api/survey/single")
    Call<DataModel> getSurvey(@Body SurveyModel surveyModel);

    @POST("/api/survey/add")
    Call<DataModel> addSurvey(@Body SurveyModel surveyModel);

    /**
     * The caller passes the complete Authorization header value. Retrofit appends app_id and limit
     * as query parameters, so a limit of 20 sends limit=20.
     */
    @GET("/api/v1/notifications")
    Call<OneSignalNotificationRequestModel> getNotificationsSince(@Header("Authorization") String authorization,@Query("app_id") String onesignalAppId, @Query("limit") int limit);


}
