/*
 * Handles the survey submit button. It requires one of three radio picks and, when the checkbox is
 * ticked, an email field of at least four characters, showing a Toast and returning otherwise. The
 * pick becomes 1, 2 or 3. The callback, existing survey and match model are unpacked from
 * dialogData, which must be a MultiAction. A survey with a positive ID gets the matching count
 * incremented. Otherwise a new SurveyModel is built from the match. The result goes to
 * MatchListFragment.submitSurvey, and only then is the dialog dismissed.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.RestApi.SurveyModel;

import java.util.Objects;

import app.session.ClickHelper;
import dashboard.MatchListFragment;
import dashboard.MultiAction;
import dashboard.PredictionDialogCallback;

/**
 * Survey submit button listener: validates selection + optional email, then updates or creates
 * the survey and submits it through MatchListFragment.
 */
public final class SurveySubmitListener implements ClickHelper.OnClickEnabledListener {
    public final RadioButton radioLeft;
    public final RadioButton radioRight;
    public final RadioButton radioTie;
    public final Activity activity;
    public final CheckBox checkBox;
    public final EditText emailEditText;
    public final DialogHelper.SurveyDialogData dialogData;
    public final EntityMatchModel match;
    public final AlertDialog dialog;

    public SurveySubmitListener(RadioButton radioLeft,
                                RadioButton radioRight,
                                RadioButton radioTie,
                                Activity activity,
                                CheckBox checkBox,
                                EditText emailEditText,
                                DialogHelper.SurveyDialogData dialogData,
                                EntityMatchModel match,
                                AlertDialog dialog) {
        this.radioLeft = radioLeft;
        this.radioRight = radioRight;
        this.radioTie = radioTie;
        this.activity = activity;
        this.checkBox = checkBox;
        this.emailEditText = emailEditText;
        this.dialogData = dialogData;
        this.match = match;
        this.dialog = dialog;
    }

    @Override
    public void onClickEnabled(View view) {
        // Validate selection
        if (!radioLeft.isChecked() && !radioRight.isChecked() && !radioTie.isChecked()) {
            Toast.makeText(activity, "Please select a option first.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate email if checkbox checked
        if (checkBox.isChecked() && emailEditText.getText().toString().length() < 4) {
            Toast.makeText(activity, "Please provide a valid email.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Interpret the prediction: 1 = left team, 2 = right team, 3 = tie
        int pick = 0;
        // Validation guarantees at least one box is checked, so pick ends as 1, 2 or 3 and never
        // stays 0.
        if (radioLeft.isChecked()) pick = 1;
        else if (radioRight.isChecked()) pick = 2;
        else if (radioTie.isChecked()) pick = 3;

        String email = emailEditText.getText().toString().trim();

        // Unpack the captured payloads from dialogData
        PredictionDialogCallback uiCb = (PredictionDialogCallback) ((MultiAction) dialogData).target;
        SurveyModel sm = (SurveyModel) ((MultiAction) dialogData).payload;
        EntityMatchModel mt = (EntityMatchModel) ((MultiAction) dialogData).extra;
        // uiCb.owner is read at the end, so a null target fails here, before sm is changed.
        Objects.requireNonNull(uiCb);

        // A positive ID marks an existing survey, which is updated in place. For example, a left
        // pick raises a left count of 7 to 8. Any pick other than 1 or 2 increments the tie count.
        if (sm.getMatchSurveyId() > 0) {
            if (pick == 1) {
                sm.setTeamLeftHitCount(sm.getTeamLeftHitCount() + 1);
            } else if (pick == 2) {
                sm.setTeamRightHitCount(sm.getTeamRightHitCount() + 1);
            } else {
                sm.setTeamTieHitCount(sm.getTeamTieHitCount() + 1);
            }
            sm.setRegisteredEmailData(email);
        } else {
            // Only the match ID comes from the match field. Every other detail comes from mt, the
            // extra carried in dialogData.
            sm = new SurveyModel(
                    match.getMatchId(),
                    mt.getName(),
                    mt.getSubtitle(),
                    mt.getDateStart("yyyy-MM-dd'T'HH:mm:ss"),
                    mt.getVenueModel().getName(),
                    mt.getHomeTeam().getShortName(),
                    mt.getHomeTeam().getLogoUrl(),
                    pick,
                    mt.getAwayTeam().getShortName(),
                    mt.getAwayTeam().getLogoUrl(),
                    email);
        }

        // submitSurvey runs before dismiss, so if it throws, the dialog stays open.
        MatchListFragment.submitSurvey(uiCb.owner, sm);
        dialog.dismiss();
    }
}
