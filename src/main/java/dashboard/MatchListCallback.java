/*
 * Builds the home slider from a match list. It keeps at most seven matches, asks the data store
 * for banners and interleaves them, then hands the mixed list to
 * DashboardHomeFragment.setupSlider. If the banner request ends in onError, the slider still gets
 * the matches alone.
 */
package dashboard;

import app.listeners.MatchesListener;
import app.callback.ResultCallback;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;

import java.util.ArrayList;

public class MatchListCallback implements MatchesListener {

    public final DashboardHomeFragment fragment;

    public MatchListCallback(DashboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMatches(final ArrayList<EntityMatchModel> models, int liveCount) {
        final ArrayList<Object> items = new ArrayList<>();

        // Mostra badge de "ao vivo"
        ((DashboardActivity) this.fragment.context).updateLiveBadge(liveCount);

        // Only the first seven models, in list order, are kept. A list of seven or fewer is added
        // whole.
        if (models.size() > 7) {
            int added = 0;
            for (EntityMatchModel model : models) {
                if (added >= 7) break;
                items.add(model);
                added++;
            }
        } else {
            items.addAll(models);
        }

        // Carrega banners
        ApplicationClass.getDataStore().loadCategories(this.fragment.activity,
                false, "banners", new ResultCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        ArrayList<Object> banners = (ArrayList<Object>) result;
                        int slot = 1; // começa na posição 1
                        for (int i = 0; i < banners.size(); i++) {
                            // Banners go at indexes 1, 3, 5 and so on, clamped to the current size
                            // so an insert never goes past the end. With 7 matches and 2 banners
                            // the order is m0, b0, m1, b1, m2 through m6. With no matches, the
                            // first banner lands at 0 and the next at 1.
                            items.add(Math.min(slot, items.size()), banners.get(i));
                            slot += 2;
                        }
                        DashboardHomeFragment.setupSlider(
                                MatchListCallback.this.fragment,
                                items);
                    }

                    // onFailure leaves the slider as it was; only onSuccess and onError call
                    // setupSlider.
                    @Override
                    public void onFailure() {}

                    @Override
                    public void onError(String msg, boolean status) {
                        // Erro nos banners — mostra o slider com as partidas normalmente
                        DashboardHomeFragment.setupSlider(
                                MatchListCallback.this.fragment,
                                items);
                    }
                });
    }

    @Override
    public void onError(String msg, boolean status) {
        // Propaga o erro para o fragment tratar
        this.fragment.showMessageWithFlag(msg, status);
    }
}
