/*
 * Builds the view holder for one feature card in FeatureAdapter's list. It looks up the card's
 * views once, applies the shared font and pixel text sizes, and resizes their layout params. Fixed
 * views come from R.id constants, while the four price and unlock slots are found by resource name
 * with suffixes 1 to 4 and kept in parallel arrays indexed 0 to 3. Heights and vertical margins
 * scale as value times GameUtils.refHeight divided by 720. Widths go through the adapter config's
 * scaleDesignWidth, so the card keeps its design proportions on any screen.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.MagicTextView;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.StringUtils;

public final class GameFeatureViewHolder extends RecyclerView.ViewHolder {
    /**
     * Parallel arrays, each of length 4: element i holds the view whose resource name ends in i+1.
     */
    public final MagicTextView[] titles;
    public final MagicTextView[] times;
    public final MagicTextView[] prices;

    public final MagicTextView title1;
    public final MagicTextView title2;
    public final ImageView trackerImg;
    public final ImageView purchasedImg;
    public final LinearLayout[] unlockLayouts;
    public final ImageView[] unlockIcons;
    public final LinearLayout priceLayout;
    public final LinearLayout leftTimeLayout;
    public final TextView timerText;

    public GameFeatureViewHolder(final FeatureAdapter featureAdapter, final View view) {
        super(view);
        this.unlockLayouts = new LinearLayout[4];
        this.unlockIcons = new ImageView[4];
        this.prices = new MagicTextView[4];
        this.times = new MagicTextView[4];
        this.titles = new MagicTextView[4];

        title1 = view.findViewById(R.id.remain_title1);
        title1.setTypeface(FontLoader.getTypeface(featureAdapter.activity.getApplicationContext()));
        // The first argument 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is applied as
        // raw pixels.
        title1.setTextSize(0, featureAdapter.config.scaleHeight(40));

        title2 = view.findViewById(R.id.remain_title2);
        title2.setTypeface(FontLoader.getTypeface(featureAdapter.activity.getApplicationContext()));
        title2.setTextSize(0, featureAdapter.config.scaleHeight(28));

        trackerImg = view.findViewById(R.id.tracker_img);
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) trackerImg.getLayoutParams();
        frameLayoutParams.width = featureAdapter.config.scaleDesignWidth(408);
        // Integer arithmetic truncates: with refHeight 1000, 188*1000/720 = 261.1 becomes 261 px,
        // and the 20 top margin becomes 27 px.
        frameLayoutParams.height = (GameUtils.refHeight * 188) / 720;
        frameLayoutParams.topMargin = (GameUtils.refHeight * 20) / 720;

        // Given the same width, height and top margin as trackerImg, so both images take the same
        // box in their FrameLayout.
        purchasedImg = view.findViewById(R.id.tracker_purchased);
        frameLayoutParams = (FrameLayout.LayoutParams) purchasedImg.getLayoutParams();
        frameLayoutParams.width = featureAdapter.config.scaleDesignWidth(408);
        frameLayoutParams.height = (GameUtils.refHeight * 188) / 720;
        frameLayoutParams.topMargin = (GameUtils.refHeight * 20) / 720;

        priceLayout = view.findViewById(R.id.tracker_price_lin);

        // The bound comes from times.length (4), so the layout must provide tracker_price1..4,
        // tracker_unlock_title1..4 and the other suffixed ids; getIdentifier resolves each name in
        // the app's package at runtime.
        for (int index = 0; index < times.length; index++) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) view.findViewById(featureAdapter.activity.getResources().getIdentifier("tracker_price" + (index + 1), "id", featureAdapter.activity.getPackageName())).getLayoutParams();
            linearLayoutParams.width = featureAdapter.config.scaleDesignWidth(264);
            linearLayoutParams.height = (GameUtils.refHeight * 154) / 720;
            linearLayoutParams.topMargin = (GameUtils.refHeight * 40) / 720;
            linearLayoutParams.bottomMargin = (GameUtils.refHeight * 20) / 720;
            // Only slots after the first get a left gap, so four slots have three 20-unit gaps
            // between them and none at the row's start.
            linearLayoutParams.leftMargin = featureAdapter.config.scaleDesignWidth(index == 0 ? 0 : 20);

            titles[index] = (MagicTextView) view.findViewById(featureAdapter.activity.getResources().getIdentifier(StringUtils.concat("tracker_unlock_title", index + 1), "id", featureAdapter.activity.getPackageName()));
            titles[index].setTypeface(FontLoader.getTypeface(featureAdapter.activity.getApplicationContext()));
            titles[index].setTextSize(0, featureAdapter.config.scaleHeight(24));

            times[index] = (MagicTextView) view.findViewById(featureAdapter.activity.getResources().getIdentifier(StringUtils.concat("tracker_unlock_time", index + 1), "id", featureAdapter.activity.getPackageName()));
            times[index].setTypeface(FontLoader.getTypeface(featureAdapter.activity.getApplicationContext()));
            // Time and price text sizes use the static GameUtils.scaleHeight, while the titles use
            // the adapter config's scaleHeight.
            times[index].setTextSize(0, GameUtils.scaleHeight(20));

            unlockLayouts[index] = (LinearLayout) (view.findViewById(featureAdapter.activity.getResources().getIdentifier(StringUtils.concat("tracker_unlock_lin", index + 1), "id", featureAdapter.activity.getPackageName())));
            linearLayoutParams = (LinearLayout.LayoutParams) unlockLayouts[index].getLayoutParams();
            linearLayoutParams.width = featureAdapter.config.scaleDesignWidth(156);
            linearLayoutParams.height = (GameUtils.refHeight * 54) / 720;
            linearLayoutParams.topMargin = (GameUtils.refHeight * 10) / 720;

            unlockIcons[index] = (ImageView) (view.findViewById(featureAdapter.activity.getResources().getIdentifier(StringUtils.concat("tracker_unlock_icon", index + 1), "id", featureAdapter.activity.getPackageName())));
            linearLayoutParams = (LinearLayout.LayoutParams) unlockIcons[index].getLayoutParams();
            // Both icon dimensions derive from refHeight, so the 42:31 shape holds whatever the
            // screen width.
            linearLayoutParams.width = (GameUtils.refHeight * 42) / 720;
            linearLayoutParams.height = (GameUtils.refHeight * 31) / 720;
            linearLayoutParams.rightMargin = featureAdapter.config.scaleDesignWidth(10);

            prices[index] = (MagicTextView) view.findViewById(featureAdapter.activity.getResources().getIdentifier(StringUtils.concat("tracker_unlock_price", index + 1), "id", featureAdapter.activity.getPackageName()));
            prices[index].setTypeface(FontLoader.getTypeface(featureAdapter.activity.getApplicationContext()));
            prices[index].setTextSize(0, GameUtils.scaleHeight(26));
        }

        leftTimeLayout = view.findViewById(R.id.tracker_lefttime_lin);
        // The purchased label and the timer box and icon are only sized here and not kept as
        // fields.
        MagicTextView magicTextView = view.findViewById(R.id.purchased_text);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) magicTextView.getLayoutParams();
        linearLayoutParams.topMargin = (GameUtils.refHeight * 20) / 720;
        magicTextView.setTypeface(FontLoader.getTypeface(featureAdapter.activity.getApplicationContext()));
        magicTextView.setTextSize(0, GameUtils.scaleHeight(34));

        linearLayoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.tracker_timer).getLayoutParams();
        linearLayoutParams.width = featureAdapter.config.scaleDesignWidth(200);
        linearLayoutParams.height = (GameUtils.refHeight * 54) / 720;
        linearLayoutParams.topMargin = (GameUtils.refHeight * 20) / 720;
        linearLayoutParams.bottomMargin = (GameUtils.refHeight * 30) / 720;

        linearLayoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.time_icon).getLayoutParams();
        linearLayoutParams.width = (GameUtils.refHeight * 45) / 720;
        linearLayoutParams.height = (GameUtils.refHeight * 38) / 720;

        // Its left margin is height-scaled: refHeight 720 gives 10 px of space after the time
        // icon.
        timerText = view.findViewById(R.id.txt_timer);
        linearLayoutParams = (LinearLayout.LayoutParams) timerText.getLayoutParams();
        linearLayoutParams.leftMargin = (GameUtils.refHeight * 10) / 720;
        timerText.setTypeface(FontLoader.getTypeface(featureAdapter.activity.getApplicationContext()));
        timerText.setTextSize(0, GameUtils.scaleHeight(34));
    }
}
