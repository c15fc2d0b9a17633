package app.listeners;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;

import java.util.ArrayList;

/**
 * Receives a loaded match list with the number of live matches in it, or an error message with a
 * retry flag.
 */
public interface MatchesListener {
    void onMatches(ArrayList<EntityMatchModel> matches, int liveCount);

    void onError(String message, boolean retry);
}
