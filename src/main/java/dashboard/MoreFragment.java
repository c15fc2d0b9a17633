/*
 * Shows the dashboard's More screen as a list of rows. handleClick turns a click into a bottom-tab
 * switch, an activity launch, a share sheet, a store page, or the contact-us, language or exit
 * dialog. setUpViewsWithArgs binds the views and setUpViews registers each one with setClickEvent,
 * so a row left out of setUpViews would never reach handleClick. Activities start through the two
 * static logging wrappers, some from the context and some from the fragment. The hosting context
 * must be a DashboardActivity, because several branches and the language dialog cast to it.
 */
package dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ads.DialogHelper;
import app.adapters.ActionDispatcher;
import app.core.BaseApplication;
import app.share.ShareUtils;
import app.ui.BaseActivity;
import app.ui.BaseFragment;
import app.ui.LanguageToggleListener;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.FAQActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.PrivacyPolicyActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.SettingActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.R;
import com.safedk.android.utils.Logger;

public class MoreFragment extends BaseFragment {

    /**
     * This is the bottom-navigation index the back icon returns to; the prediction-matches row
     * switches to index 1 instead.
     */
    public static final int DEFAULT_INDEX = 0;

    public ImageView leftIcon;
    public TextView title;
    public ImageView rightIcon;
    public LinearLayout privacyPolicy, contactUs, faq, tips, share, changeLanguage, predictionMatches, rateUs, feedback, featuredStory, featuredVideos, logout;

    @Override
    public int getLayoutId() {
        return (R.layout.fragment_dashboard_more);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setUpViewsWithArgs(View view, Bundle args) {
        leftIcon = view.findViewById(R.id.ActionBar_ivLeftIcon);
        title = view.findViewById(R.id.ActionBar_tvTitle);
        rightIcon = view.findViewById(R.id.ActionBar_ivRightIcon);
        // The settings image is loaded even though the icon stays hidden. Its click branch in
        // handleClick would open SettingActivity.
        rightIcon.setVisibility(View.GONE);
        rightIcon.setImageResource(R.drawable.ic_settings_white);

        predictionMatches = view.findViewById(R.id.DashboardMore_llPredictionMatches);
        featuredVideos = view.findViewById(R.id.DashboardMore_llFeaturedVideos);
        featuredStory = view.findViewById(R.id.DashboardMore_llFeaturedStory);
        tips = view.findViewById(R.id.DashboardMore_llTips);
        faq = view.findViewById(R.id.DashboardMore_llFAQ);
        contactUs = view.findViewById(R.id.DashboardMore_llContactUs);
        privacyPolicy = view.findViewById(R.id.DashboardMore_llPrivacyPolicy);
        changeLanguage = view.findViewById(R.id.DashboardMore_llChangeLanguage);
        share = view.findViewById(R.id.DashboardMore_llShare);
        rateUs = view.findViewById(R.id.DashboardMore_llRateUs);
        feedback = view.findViewById(R.id.DashboardMore_llFeedback);
        logout = view.findViewById(R.id.DashboardMore_llLogout);

        title.setText(context.getResources().getString(R.string.more));
    }

    @Override
    public void setUpViews() {

        setClickEvent(leftIcon);
        setClickEvent(predictionMatches);
        setClickEvent(featuredVideos);
        setClickEvent(featuredStory);
        setClickEvent(tips);
        setClickEvent(faq);
        setClickEvent(contactUs);
        setClickEvent(privacyPolicy);
        setClickEvent(share);
        setClickEvent(changeLanguage);
        setClickEvent(rateUs);
        setClickEvent(feedback);
        setClickEvent(rightIcon);
        setClickEvent(logout);
    }

    @Override
    public void handleClick(final View view) {
        // Views are matched by identity and the first matching branch wins, so each click fires at
        // most one action. Tips and FAQ both open FAQActivity and differ only by the isTips extra.
        // Contact-us opens a dialog whose submit and email actions ContactUsCallback handles.
        // Rate-us opens the store page for the app's own package id.
        if (view == leftIcon)
            ((DashboardActivity) context).selectBottomNavItem(DEFAULT_INDEX);
        else if (view == share) {
            String message = "Hello Dear Cricket Lovers,\n\n" +
                    "Please download this great application Dream Team 11 to get accurate match prediction data and real time match updates with live score data and commentary on the go.\n" +
                    "https://play.google.com/store/apps/details?id=com.calmenex.dreamteam11app";

            // The share sends fixed English text with a store link, together with the banner
            // image, through ShareUtils.
            ShareUtils.shareImageWithText(context, R.drawable.banner_image, message);
        } else if (view == leftIcon) {
            ((DashboardActivity) context).selectBottomNavItem(DEFAULT_INDEX);
        } else if (view == rightIcon)
            startActivityFromContext(context,new Intent(context, SettingActivity.class));
        else if (view == predictionMatches)
            ((DashboardActivity) context).selectBottomNavItem(1);
        else if (view == featuredVideos)
            startActivityFromFragment(this,new Intent(context, FeaturedVideosListActivity.class));
        else if (view == featuredStory)
            startActivityFromFragment(this,new Intent(context, StoryListActivity.class));
        else if (view == tips)
            startActivityFromContext(context,new Intent(context, FAQActivity.class).putExtra("isTips", true));
        else if (view == faq)
            startActivityFromContext(context,new Intent(context, FAQActivity.class));
        else if (view == contactUs)
            DialogHelper.showContactUsDialog(context, new ContactUsCallback(this));
        else if (view == privacyPolicy)
            startActivityFromContext(context,new Intent(context, PrivacyPolicyActivity.class));
        else if (view == changeLanguage)
            showChangeLanguageDialog();
        else if (view == rateUs)
            ((DashboardActivity) context).openPlayStore("com.calmenex.dreamteam11app");
        else if (view == feedback)
            showMessage(context.getResources().getString(R.string.feature_under_implementation));
        else if (view == logout)
            ((DashboardActivity) context).showExitDialog();
    }

    // Builds and shows the English/Hindi language picker on the hosting activity
    private void showChangeLanguageDialog() {
        // The context is cast to DashboardActivity, so the dialog needs that host. Its activity
        // field supplies the builder, the inflater, the resources and the window.
        BaseActivity baseActivity = (DashboardActivity) context;
        ChangeLanguageListener listener = new ChangeLanguageListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity.activity);
        View dialogView = ((LayoutInflater) baseActivity.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_dialog_change_language, null, false);
        TextView dialogTitle = dialogView.findViewById(R.id.CustomChangeLanguage_tvTitle);
        LinearLayout engLayout = dialogView.findViewById(R.id.CustomChangeLanguage_llEngLayout);
        RadioButton engRadio = dialogView.findViewById(R.id.CustomChangeLanguage_rbEng);
        ImageView engIcon = dialogView.findViewById(R.id.CustomChangeLanguage_ivEng);
        LinearLayout hindiLayout = dialogView.findViewById(R.id.CustomChangeLanguage_llHindiLayout);
        RadioButton hindiRadio = dialogView.findViewById(R.id.CustomChangeLanguage_rbHindi);
        ImageView hindiIcon = dialogView.findViewById(R.id.CustomChangeLanguage_ivHindi);
        // Both rows get a LanguageToggleListener over the same six views, index 0 for English and
        // 1 for Hindi. Each toggle therefore has access to both rows' radio buttons and icons.
        BaseApplication.getClickHelper().setClickListener(engLayout, true,
                new LanguageToggleListener(baseActivity, engLayout, engRadio, engIcon, hindiLayout, hindiRadio, hindiIcon, 0));
        BaseApplication.getClickHelper().setClickListener(hindiLayout, true,
                new LanguageToggleListener(baseActivity, engLayout, engRadio, engIcon, hindiLayout, hindiRadio, hindiIcon, 1));
        // Preselects a row from the first locale of the current configuration. Only the language
        // hi picks Hindi; anything else, such as en or ta, picks English. performClick runs the
        // click listener the helper attached, so the preselection takes the same path as a tap.
        if (baseActivity.activity.getResources().getConfiguration().getLocales().get(0).getLanguage()
                .equalsIgnoreCase("hi")) {
            hindiLayout.performClick();
        } else {
            engLayout.performClick();
        }
        TextView confirmView = dialogView.findViewById(R.id.CustomChangeLanguage_tvConfirmLayout);
        TextView dismissView = dialogView.findViewById(R.id.CustomChangeLanguage_tvDismissLayout);
        dialogTitle.setText(baseActivity.activity.getResources().getString(R.string.select_language));
        builder.setView(dialogView);
        // Because the dialog is not cancelable, back presses and outside taps leave it open. Only
        // the dismiss and confirm handlers below receive the dialog.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // A transparent window background leaves only the inflated layout visible. The window is
        // centered and uses the DialogAnimationUpToDown style.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
        dialog.show();
        // The width is 95 percent of the activity's visible display frame, truncated to int, and
        // the height wraps its content. For example, a 1080-pixel frame gives 1026 pixels.
        Rect rect = new Rect();
        baseActivity.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int width = (int) (rect.width() * 0.95);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dismiss uses an ActionDispatcher with the dialog and the listener. Confirm uses a
        // MultiAction that also gets the English radio button, but not the Hindi one.
        BaseApplication.getClickHelper().setClickListener(dismissView, true, new ActionDispatcher(dialog, listener));
        BaseApplication.getClickHelper().setClickListener(confirmView, true, new MultiAction(dialog, engRadio, listener));
    }

    // Starts the activity through the SafeDK logging wrapper
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after the log line without starting anything.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
     }

    // Starts the activity through the SafeDK logging wrapper
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after the log line; otherwise the fragment's own startActivity
        // launches it.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
     }
}
