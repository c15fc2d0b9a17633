/*
 * Builds and shows four AlertDialogs from inflated layouts: a contact form at the bottom, and a
 * language picker, a player card and a match prediction chart in the center. Each method fills its
 * views, creates the dialog, and sets a transparent background, gravity and window animation
 * before show(). It sizes the window only after show(). Clicks are wired through BaseApplication's
 * ClickHelper to listener objects that hold the dialog and views they need. Those listeners, not
 * these methods, read the user's input and invoke QueryCallback or LanguageCallback. The nested
 * interfaces are the contracts those listeners cast to or call.
 */
package app.ads;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.BaseApplication;
import dashboard.MultiAction;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityPlayerModel;
import com.calmenex.dreamteam11app.Models.RestApi.SurveyModel;
import com.calmenex.dreamteam11app.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Factory for the app's custom dialogs.
 */
public class DialogHelper extends ui.DialogHelper {

    /**
     * QuerySubmitListener calls onSubmit after it dismisses the dialog, passing the raw query text
     * and the raw email text. The email may be empty because it is not checked.
     */
    public interface QueryCallback {
        void onSubmit(String query, String email);

        void onQueryChanged(String query);
    }

    /**
     * Declares no methods. DismissAndCallbackListener casts its instance to
     * MaintenanceCheckCallback, so a callback of any other type throws there after the dialog has
     * already closed.
     */
    public interface DismissCallback {
    }

    /**
     * Bottom sheet for contact queries. Submitting only succeeds through QuerySubmitListener,
     * which keeps the dialog open until the query has at least five characters.
     */
    public static void showContactUsDialog(Context context, final QueryCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_home_popup_menu, null, false);

        ImageView ivClose = view.findViewById(R.id.CustomContactUsPopup_ivCloseBtn);
        TextView tvEmail = view.findViewById(R.id.CustomContactUsPopup_tvCompEmail);
        final EditText etQuery = view.findViewById(R.id.CustomContactUsPopup_etQuery);
        final EditText etEmail = view.findViewById(R.id.CustomContactUsPopup_etEmail);
        Button btnSubmit = view.findViewById(R.id.CustomContactUsPopup_btnSubmit);

        builder.setView(view);
        // With cancel disabled, back and outside touches do not close the sheet. Only the close
        // icon or a valid submit dismisses it.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationBottomOpen;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // The window width is set to MATCH_PARENT here, after show(), so the sheet spans the
        // screen while its height follows the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        BaseApplication.getClickHelper().attachScaledClick(tvEmail, true, 3f, new MultiAction(dialog, callback, tvEmail));
        BaseApplication.getClickHelper().attachScaledClick(btnSubmit, true, 3f, new QuerySubmitListener(etQuery, context, dialog, callback, etEmail));
        BaseApplication.getClickHelper().attachScaledClick(ivClose, true, 3f, new DismissDialogClickListener(dialog, 0));

    }

    /**
     * Language picker. The two selected markers hold the state, and LanguageChangeListener later
     * reads which one is visible to decide between "hi" and "en".
     */
    public static void showLanguageDialog(final Activity activity, final LanguageCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_dialog_change_language_new, null, false);
        // The flag is stored as soon as the dialog is built, so the popup counts as shown even if
        // the user closes it without confirming.
        ApplicationClass.getPrefs().putBoolean("isFirstTimePopupShown", true);

        ImageView ivClose = view.findViewById(R.id.CustomDialogLanguage_ivClose);
        ImageView ivIconEng = view.findViewById(R.id.CustomDialogLanguage_ivIconEng);
        ImageView ivIconEngSelected = view.findViewById(R.id.CustomDialogLanguage_ivIconEngSelected);
        ImageView ivIconHin = view.findViewById(R.id.CustomDialogLanguage_ivIconHin);
        ImageView ivIconHinSelected = view.findViewById(R.id.CustomDialogLanguage_ivIconHinSelected);

        TextView tvBtnConfirm = view.findViewById(R.id.CustomDialogLanguage_tvBtnConfirm);

        // The saved language picks which marker starts visible, and exactly one of the two is
        // shown. Later taps only swap them.
        if (ApplicationClass.getPrefs().isHindiLanguage()) {
            ivIconHinSelected.setVisibility(View.VISIBLE);
            ivIconEngSelected.setVisibility(View.GONE);
        } else {
            ivIconHinSelected.setVisibility(View.GONE);
            ivIconEngSelected.setVisibility(View.VISIBLE);
        }

        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
        dialog.show();

        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The width is the visible display frame width times a factor just under 0.95, truncated
        // by the int cast. A 1080 px frame gives 1025.99…, which becomes 1025. Both other centered
        // dialogs use the same sizing.
        int width = (int) (displayRectangle.width() * 0.949999988079071);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        BaseApplication.getClickHelper().attachClick(ivClose, true, new DismissDialogClickListener(dialog, 1));
        // Mode 0 shows the English marker and hides the Hindi one, and mode 1 does the reverse, so
        // each icon tap selects its own language.
        BaseApplication.getClickHelper().attachClick(ivIconEng, true, new ToggleImageClickListener(ivIconEngSelected, ivIconHinSelected, 0));
        BaseApplication.getClickHelper().attachClick(ivIconHin, true, new ToggleImageClickListener(ivIconEngSelected, ivIconHinSelected, 1));
        // Confirm reads the Hindi marker's visibility at click time, so the last icon tapped
        // decides the language passed on.
        BaseApplication.getClickHelper().attachClick(tvBtnConfirm, true, new LanguageChangeListener(dialog, activity, ivIconHinSelected, callback));

    }

    public interface LanguageCallback {
        void onLanguageChosen(String language);
    }

    /**
     * Read-only player card. It has no callback, and only the dismiss view closes it besides
     * normal cancel.
     */
    public static void showPlayerDetailsDialog(Activity activity, EntityPlayerModel player) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_dialog_player_details, null, false);

        TextView tvTitle = view.findViewById(R.id.CustomPlayerDetails_tvTitle);
        TextView tvDismiss = view.findViewById(R.id.CustomPlayerDetails_tvDismissLayout);
        ShapeableImageView ivPlayerIcon = view.findViewById(R.id.CustomPlayerDetails_ivPlayerIcon);
        final TextView tvPlayerName = view.findViewById(R.id.CustomPlayerDetails_tvPlayerName);
        final TextView tvPlayerDOB = view.findViewById(R.id.CustomPlayerDetails_tvPlayerDOB);
        final TextView tvPlayerBS = view.findViewById(R.id.CustomPlayerDetails_tvPlayerBattingStyle);
        final TextView tvPlayerBowS = view.findViewById(R.id.CustomPlayerDetails_tvPlayerBowlingStyle);

        final TextView tvPlayerTeam = view.findViewById(R.id.CustomPlayerDetails_tvPlayerStyle);
        // The logo is requested only for a non-empty URL. Otherwise the icon keeps whatever the
        // layout shows.
        if (!player.getLogoUrl().isEmpty()) {
            Picasso.get().load(player.getLogoUrl()).into(ivPlayerIcon, null);
        }
        String title = player.getTitle();
        // Only the title view guards against a null title by showing an empty string. The name
        // view below receives the title exactly as returned.
        tvTitle.setText(title == null ? "" : title);
        tvPlayerName.setText(player.getTitle());
        tvPlayerBS.setText(player.getBattingStyle());
        tvPlayerBowS.setText(player.getBowlingStyle());
        tvPlayerTeam.setText(player.getPlayerTypeString());
        tvPlayerDOB.setText(player.getBirthdate("dd-MM-yyyy"));


        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
        dialog.show();

        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        int width = (int) (displayRectangle.width() * 0.949999988079071);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        BaseApplication.getClickHelper().attachClick(tvDismiss, true, new DismissDialogClickListener(dialog, 2));
    }

    /**
     * Declares no methods. SurveySubmitListener casts its instance to MultiAction and reads
     * target, payload and extra from it, so any other implementation fails with ClassCastException
     * there.
     */
    public interface SurveyDialogData {
    }

    /**
     * Shows how earlier predictions split between the left team, the right team and a tie, drawn
     * as a three-bar chart with team logos and the match date.
     */
    public static void showMatchPredictionDialog(final Activity activity, final SurveyModel sm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_dialog_view_match_prediction, null, false);

        TextView tvTitle = view.findViewById(R.id.CustomViewMatchPrediction_tvTitle);
        ImageView ivClose = view.findViewById(R.id.CustomViewMatchPrediction_ivClose);
        TextView tvDate = view.findViewById(R.id.CustomViewMatchPrediction_tvDate);
        ImageView ivHomeTeamIcon = view.findViewById(R.id.CustomViewMatchPrediction_ivHomeTeamIcon);
        final TextView tvHomeTeamName = view.findViewById(R.id.CustomViewMatchPrediction_tvHomeTeamIName);
        ImageView ivAwayTeamIcon = view.findViewById(R.id.CustomViewMatchPrediction_ivAwayTeamIcon);
        final TextView tvAwayTeamName = view.findViewById(R.id.CustomViewMatchPrediction_tvAwayTeamName);
        final BarChart chart = view.findViewById(R.id.CustomViewMatchPrediction_barChart);
        chart.setDescription(null);
        tvTitle.setText("Prediction for " + sm.getMatchTitleEn());



        // The bars sit at x = 0, 1 and 2 with the left, right and tie hit counts. xVals lists
        // labels in the same order, so index 0 is the left team name and index 2 is "Tie".
        ArrayList<m0.BarEntry> yVals = new ArrayList<>();
        String homeTeamSName = sm.getTeamLeftName();
        String awayTeamSName = sm.getTeamRightName();
        yVals.add(new m0.BarEntry(0f, sm.getTeamLeftHitCount()));
        yVals.add(new m0.BarEntry(1f, sm.getTeamRightHitCount()));
        yVals.add(new m0.BarEntry(2f, sm.getTeamTieHitCount()));
        ArrayList<String> xVals = new ArrayList<>();
        xVals.add(homeTeamSName);
        xVals.add(awayTeamSName);
        xVals.add("Tie");


        m0.BarDataSet set;
        set = new m0.BarDataSet(yVals, "Winner Predictions");
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : u0.ColorTemplate.MATERIAL_COLORS) {
            colors.add(Integer.valueOf(color));
        }
        set.colors = colors;
        int valueTextColor = activity.getResources().getColor(R.color.colorBlack);
        // The value colors are cleared before adding black, so every bar value is drawn in that
        // one color.
        set.valueColors.clear();
        set.valueColors.add(Integer.valueOf(valueTextColor));
        set.valueTextSize = u0.Utils.convertDpToPixel(20f);
        chart.setData(new m0.BarData(set));
        l0.XAxis xAxis = chart.getXAxis();
        xAxis.axisValueFormatter = new n0.IndexAxisValueFormatter(xVals);
        xAxis.position = 2;
        xAxis.drawGridLines = false;
        xAxis.granularity = 1f;
        xAxis.granularityEnabled = true;
        int xAxisCount = xVals.size();
        // The label count is clamped to the range 2 to 25. With the three labels here it stays 3,
        // and forceLabels asks for exactly that many.
        if (xAxisCount > 25) xAxisCount = 25;
        if (xAxisCount < 2) xAxisCount = 2;
        xAxis.labelCount = xAxisCount;
        xAxis.forceLabels = true;
        xAxis.textSize = u0.Utils.convertDpToPixel(15f);

        // Animate the bars along the Y axis
        i0.ChartAnimator chartAnimator = chart.animator;
        // Fails early with NullPointerException if the chart has no animator, before an
        // ObjectAnimator is built on it.
        Objects.requireNonNull(chartAnimator);
        i0.Easing.EasingFunction easing = i0.Easing.Linear;
        // ObjectAnimator drives the property by name, so it calls the chart animator's setPhaseY
        // from 0 to 1 over 1500 ms with linear easing. The chart animator's own listener receives
        // each update.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0f, 1f});
        animatorY.setInterpolator(easing);
        animatorY.setDuration(1500);
        animatorY.addUpdateListener(chartAnimator.listener);
        animatorY.start();
        chart.invalidate();

        tvDate.setText(sm.getMatchDate("dd MMM yyyy"));
        tvHomeTeamName.setText(sm.getTeamLeftName());
        tvAwayTeamName.setText(sm.getTeamRightName());
        // Each logo is loaded only when its URL is non-empty.
        if (!sm.getTeamLeftLogo().isEmpty()) {
            Picasso.get().load(sm.getTeamLeftLogo()).into(ivHomeTeamIcon, null);
        }
        if (!sm.getTeamRightLogo().isEmpty()) {
            Picasso.get().load(sm.getTeamRightLogo()).into(ivAwayTeamIcon, null);
        }


        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
        dialog.show();

        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // Same truncated near-95% width as the other centered dialogs.
        int width = (int) (displayRectangle.width() * 0.949999988079071);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        BaseApplication.getClickHelper().attachClick(ivClose, true, new DismissDialogClickListener(dialog, 4));
    }

}
