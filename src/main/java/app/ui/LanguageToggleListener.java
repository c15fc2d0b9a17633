/*
 * Click handler that restyles a pair of language options, English and Hindi, so that one looks
 * selected and the other does not. The clicked view is ignored: only the mode fixed at
 * construction decides the outcome, with 0 selecting English and any other value selecting Hindi.
 * Colours and drawables are read through baseActivity.activity, so that field must be set before a
 * click arrives.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.calmenex.dreamteam11app.R;
import app.session.ClickHelper;

public final class LanguageToggleListener implements ClickHelper.OnClickEnabledListener {
    public final int mode;

    /**
     * Only its activity field is used, as the source of resources.
     */
    public final BaseActivity baseActivity;

    public final LinearLayout englishLayout;

    public final RadioButton englishRadio;

    public final ImageView englishIcon;

    public final LinearLayout hindiLayout;

    public final RadioButton hindiRadio;

    public final ImageView hindiIcon;

    public LanguageToggleListener(BaseActivity baseActivity, LinearLayout englishLayout, RadioButton englishRadio, ImageView englishIcon, LinearLayout hindiLayout, RadioButton hindiRadio, ImageView hindiIcon, int mode) {
        this.mode = mode;
        this.baseActivity = baseActivity;
        this.englishLayout = englishLayout;
        this.englishRadio = englishRadio;
        this.englishIcon = englishIcon;
        this.hindiLayout = hindiLayout;
        this.hindiRadio = hindiRadio;
        this.hindiIcon = hindiIcon;
    }

    @Override
    public final void onClickEnabled(View view) {
        // Each branch sets both options, so exactly one radio ends up checked. The selected one
        // gets the primary border, tint and text colour and the selected icon; the other gets the
        // grey border, gray2 tint, black text and the unselected icon.
        switch (this.mode) {
            case 0:
                this.englishLayout.setBackground(baseActivity.activity.getResources().getDrawable(R.drawable.border_primary_round));
                this.englishRadio.setChecked(true);
                this.englishRadio.setButtonTintList(baseActivity.activity.getResources().getColorStateList(R.color.colorPrimary));
                this.englishRadio.setTextColor(baseActivity.activity.getResources().getColor(R.color.colorPrimary));
                this.englishIcon.setImageResource(R.drawable.img_icon_eng_selected);
                this.hindiLayout.setBackground(baseActivity.activity.getResources().getDrawable(R.drawable.border_round_grey));
                this.hindiRadio.setChecked(false);
                this.hindiRadio.setButtonTintList(baseActivity.activity.getResources().getColorStateList(R.color.colorGray2));
                this.hindiRadio.setTextColor(baseActivity.activity.getResources().getColor(R.color.colorBlack));
                this.hindiIcon.setImageResource(R.drawable.img_icon_hindi_unselected);
                break;

            // Covers every non-zero mode, for example 1 or -1, and selects Hindi.
            default:
                this.englishLayout.setBackground(baseActivity.activity.getResources().getDrawable(R.drawable.border_round_grey));
                this.englishRadio.setChecked(false);
                this.englishRadio.setButtonTintList(baseActivity.activity.getResources().getColorStateList(R.color.colorGray2));
                this.englishRadio.setTextColor(baseActivity.activity.getResources().getColor(R.color.colorBlack));
                this.englishIcon.setImageResource(R.drawable.img_icon_eng_unselected);
                this.hindiLayout.setBackground(baseActivity.activity.getResources().getDrawable(R.drawable.border_primary_round));
                this.hindiRadio.setChecked(true);
                this.hindiRadio.setButtonTintList(baseActivity.activity.getResources().getColorStateList(R.color.colorPrimary));
                this.hindiRadio.setTextColor(baseActivity.activity.getResources().getColor(R.color.colorPrimary));
                this.hindiIcon.setImageResource(R.drawable.img_icon_hindi_selected);
        }
    }
}
