/*
 * Retrofit declarations for a sports data service. getAuthToken takes an access key, a secret key
 * and an extend value. Every other method takes a token as a query parameter, together with a
 * competition or match id, a status or a date. Each method parses its JSON reply into its own
 * model type.
 */
package app.content;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchInfoModelRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScorecardRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScoreboardRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySeriesRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityTeamSquadRequestModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityTokenRequestModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SportsApi {

    /**
     * These paths have no leading slash, so Retrofit appends them to the path of the base URL.
     * AppApi's absolute paths replace that path instead.
     */
    @GET("v2/auth")
    Call<EntityTokenRequestModel> getAuthToken(
            @Query("access_key") String accessKey,
            @Query("secret_key") String secretKey,
            @Query("extend") int extend
    );

    @GET("v2/competitions")
    Call<EntitySeriesRequestModel> getSeries(
            @Query("status") String status,
            @Query("token") String token
    );

    /**
     * The id is put into the path, so seriesId 123 requests v2/competitions/123/matches/ with the
     * trailing slash kept.
     */
    @GET("v2/competitions/{series_id}/matches/")
    Call<EntityMatchRequestModel> getSeriesMatches(
            @Path("series_id") int seriesId,
            @Query("token") String token
    );

    @GET("v2/matches/{match_id}/info")
    Call<EntityMatchInfoModelRequestModel> getMatchInfo(
            @Path("match_id") int matchId,
            @Query("token") String token
    );

    @GET("v2/matches/{match_id}/live")
    Call<EntityScoreboardRequestModel> getLiveScoreboard(
            @Path("match_id") int matchId,
            @Query("token") String token
    );

    @GET("v2/matches/{match_id}/scorecard")
    Call<EntityScorecardRequestModel> getScorecard(
            @Path("match_id") int matchId,
            @Query("token") String token
    );

    @GET("v2/matches/{match_id}/squads")
    Call<EntityTeamSquadRequestModel> getSquads(
            @Path("match_id") int matchId,
            @Query("token") String token
    );

    @GET("v2/matches")
    Call<EntityMatchRequestModel> getMatchesByDate(
            @Query("date") String date,
            @Query("token") String token
    );

    /**
     * This uses the same path as getMatchesByDate; the two methods differ only in the query
     * parameter they send.
     */
    @GET("v2/matches")
    Call<EntityMatchRequestModel> getMatchesByStatus(
            @Query("status") int status,
            @Query("token") String token
    );
}
