/*
 * Handles the survey response for a listed match. If the match id is not yet in the answered list
 * kept in preferences, it builds a custom prediction dialog. The dialog shows both teams, a
 * home/away/tie choice, a terms checkbox and an entry field, with submit wired through
 * SurveySubmitListener. Otherwise it opens the survey dialog directly. Errors hide progress and
 * show the message.
 */
package dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.CheckRadioClickListener;
import app.ads.DialogHelper;
import app.ads.DismissDialogClickListener;
import app.ads.FadeOnCheckListener;
import app.ads.RadioExclusiveListener;
import app.ads.SurveySubmitListener;
import app.core.BaseApplication;
import app.callback.ResultCallback;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.RestApi.SurveyModel;
import com.calmenex.dreamteam11app.R;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

public class PredictionDialogCallback implements ResultCallback {

    public final EntityMatchModel matchModel;

    public final MatchListFragment owner;

    public PredictionDialogCallback(MatchListFragment owner, EntityMatchModel matchModel) {
        this.owner = owner;
        this.matchModel = matchModel;
    }

    @Override
    public void onFailure() {
    }


    /**
     * Progress is hidden before the message is shown. onFailure does nothing, so each outcome hides
     * progress itself.
     */
    @Override
    public void onError(String errorMessage, boolean retry) {
        this.owner.hideProgress();
        this.owner.showMessageWithFlag(errorMessage, retry);
    }

    @Override
    public void onSuccess(Object object) {
        // The result must be a SurveyModel. Progress is hidden on both paths, the new dialog and
        // the already-answered dialog.
        final SurveyModel surveyModel = (SurveyModel) object;
        this.owner.hideProgress();

        //Verifica se usuário já respondeu a pesquisa
        if (!Arrays.asList(ApplicationClass.getPrefs().storage.getString("matchIdsList").split(",")).contains("" + this.matchModel.getMatchId())) {
            // Reached only when the match id is not among the comma-separated ids under
            // matchIdsList, the key LiveMatchSurveyCallback appends to. For example, "12,15"
            // splits into 12 and 15, so match 15 goes to the else branch while match 1 does not.
            // An empty preference splits into one empty entry and matches no non-empty id. The
            // kind-0 MultiAction carries this callback, the survey and the match to the submit
            // listener.
            final MultiAction submitListener = new MultiAction(this, surveyModel, this.matchModel);

            final Activity activity = owner.activity;

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            // The layout is inflated with a null parent because setView makes the dialog its
            // container.
            View layout = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_dialog_match_prediction, null, false);

            TextView tv_CPMP_Title = layout.findViewById(R.id.CustomDMatchPrediction_tvTitle);
            ImageView iv_CPMP_Close = layout.findViewById(R.id.CustomDMatchPrediction_ivClose);

            TextView tv_CPMP_Date = layout.findViewById(R.id.CustomDMatchPrediction_tvDate);

            ImageView iv_CPMP_HomeIcon = layout.findViewById(R.id.CustomDMatchPrediction_ivHomeTeamIcon);
            TextView tv_CPMP_HomeShortName = layout.findViewById(R.id.CustomDMatchPrediction_tvHomeTeamIName);

            ImageView iv_CPMP_AwayIcon = layout.findViewById(R.id.CustomDMatchPrediction_ivAwayTeamIcon);
            TextView tv_CPMP_AwayShortName = layout.findViewById(R.id.CustomDMatchPrediction_tvAwayTeamName);

            LinearLayout ll_CPMP_HomeTeam = layout.findViewById(R.id.CustomDMatchPrediction_llHomeTeam);
            TextView tv_CPMP_HomeTeam = layout.findViewById(R.id.CustomDMatchPrediction_tvHomeTeam);
            final RadioButton rb_CPMP_HomeTeam = layout.findViewById(R.id.CustomDMatchPrediction_rbHomeTeam);

            LinearLayout ll_CPMP_AwayTeam = layout.findViewById(R.id.CustomDMatchPrediction_llAwayTeam);
            TextView tv_CPMP_AwayTeam = layout.findViewById(R.id.CustomDMatchPrediction_tvAwayTeam);
            final RadioButton rb_CPMP_AwayTeam = layout.findViewById(R.id.CustomDMatchPrediction_rbAwayTeam);

            LinearLayout ll_CPMP_Tie = layout.findViewById(R.id.CustomDMatchPrediction_llTie);
            final RadioButton rb_CPMP_Tie = layout.findViewById(R.id.CustomDMatchPrediction_rbTie);

            final CheckBox cb_CPMP_TnC = layout.findViewById(R.id.CustomDMatchPrediction_cbTermsCondition);

            LinearLayout ll_CPMP_Entrypoint = layout.findViewById(R.id.CustomDMatchPrediction_llEmail);
            final EditText et_CPMP_Entrypoint = layout.findViewById(R.id.CustomDMatchPrediction_etEmail);

            final TextView tv_CPMP_Submit = layout.findViewById(R.id.CustomDMatchPrediction_tvBtnSubmit);

            tv_CPMP_Title.setText("Prediction for " + matchModel.getShortName());
            tv_CPMP_Date.setText(matchModel.getDateStart("dd MMM yyyy"));

            tv_CPMP_HomeShortName.setText(matchModel.getHomeTeam().getName());
            tv_CPMP_AwayShortName.setText(matchModel.getAwayTeam().getName());

            tv_CPMP_HomeTeam.setText(matchModel.getHomeTeam().getName());
            tv_CPMP_AwayTeam.setText(matchModel.getAwayTeam().getName());

            // A logo is loaded only when its URL is non-empty; an empty URL leaves the image view
            // as the layout defines it.
            if (!matchModel.getHomeTeam().getLogoUrl().isEmpty()) {
                Picasso.get().load(matchModel.getHomeTeam().getLogoUrl()).into(iv_CPMP_HomeIcon, null);
            }
            if (!matchModel.getAwayTeam().getLogoUrl().isEmpty()) {
                Picasso.get().load(matchModel.getAwayTeam().getLogoUrl()).into(iv_CPMP_AwayIcon, null);
            }



            // Each radio button gets a RadioExclusiveListener holding the other two buttons and
            // its own index: 0 for home, 1 for away, 2 for tie.
            rb_CPMP_HomeTeam.setOnCheckedChangeListener(new RadioExclusiveListener(rb_CPMP_Tie, rb_CPMP_AwayTeam, 0));
            rb_CPMP_AwayTeam.setOnCheckedChangeListener(new RadioExclusiveListener(rb_CPMP_Tie, rb_CPMP_HomeTeam, 1));
            rb_CPMP_Tie.setOnCheckedChangeListener(new RadioExclusiveListener(rb_CPMP_HomeTeam, rb_CPMP_AwayTeam, 2));

            //Funções de toque
            BaseApplication.getClickHelper().setClickListener(ll_CPMP_HomeTeam, true,
                    new CheckRadioClickListener(rb_CPMP_HomeTeam, 0));

            // Tapping a whole team or tie row checks that row's radio button through
            // CheckRadioClickListener, using the same index as its radio listener. The home row is
            // wired the same way on the line above.
            BaseApplication.getClickHelper().setClickListener(ll_CPMP_AwayTeam, true,
                    new CheckRadioClickListener(rb_CPMP_AwayTeam, 1));

            BaseApplication.getClickHelper().setClickListener(ll_CPMP_Tie, true,
                    new CheckRadioClickListener(rb_CPMP_Tie, 2));

            // The terms checkbox is wired to a FadeOnCheckListener that acts on the layout holding
            // the entry field.
            cb_CPMP_TnC.setOnCheckedChangeListener(new FadeOnCheckListener(ll_CPMP_Entrypoint));

            //Create Dialog
            dialogBuilder.setView(layout);
            // Cancelable, so a back press can also close the dialog, not only the close icon.
            dialogBuilder.setCancelable(true);

            final AlertDialog dialog = dialogBuilder.create();

            // Window settings and the animation are applied before show(), so they are in place
            // when the dialog first appears.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setGravity(Gravity.CENTER);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
            dialog.show();
            Rect rect = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            int width = (int) (((double) rect.width()) * 0.949999988079071d);
            // The size is set after show(). For example, a 1080 px visible frame gives a width of
            // 1025 px, and WRAP_CONTENT keeps the height fitted to content.
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

            //Funções de toque
            BaseApplication.getClickHelper().setClickListener(iv_CPMP_Close, true, new DismissDialogClickListener(dialog, 3));

            // Submit receives the three radio buttons, the activity, the checkbox, the entry
            // field, the kind-0 MultiAction, the match and the dialog itself.
            BaseApplication.getClickHelper().setClickListener(tv_CPMP_Submit, true,
                    new SurveySubmitListener(
                            rb_CPMP_HomeTeam,
                            rb_CPMP_AwayTeam,
                            rb_CPMP_Tie,
                            activity,
                            cb_CPMP_TnC,
                            et_CPMP_Entrypoint,
                            submitListener,
                            matchModel,
                            dialog
                    ));

        } else {
            //If match was already in the survey list then show survey dialog
            DialogHelper.showMatchPredictionDialog(this.owner.activity, surveyModel);
        }
    }
}
