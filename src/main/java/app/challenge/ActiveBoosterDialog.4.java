package app.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.CardData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.adapter.ButtonClickListener;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.StringUtils;

/**
 * All state is static, so only one active-booster dialog is tracked at a time. The method creates
 * views and must be called on the UI thread.
 */
public abstract class ActiveBoosterDialog {

    /**
     * The GameUtils instance is taken once, when the class is initialised, and reused for all
     * scaling.
     */
    public static GameUtils gameUtils = GameUtils.getInstance();
    public static Dialog boosterDialog;
    public static Dialog errorDialog;
    public static Activity currentActivity;
    public static Activity challengeActivity;
    public static CardData boosterCard;
    public static final byte[] buffer = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * This array is static and shared between calls. Every call overwrites it with the stone
     * labels of the newest dialog, so earlier dialogs lose their entries.
     */
    public static final TextView[] labels = new TextView[3];

    public static void showActiveBooster(int boosterType, Activity activity, Context context, String boosterName) {
        // If no card is set, nothing is built or shown. boosterDialog, currentActivity and labels
        // keep whatever the previous call left in them.
        if (boosterCard == null) {
            return;
        }
        // Each call replaces the static reference with a new dialog. A dialog created by an
        // earlier call is not dismissed here.
        boosterDialog = new Dialog(context, R.style.DailogTheme);
        // The title feature must be requested before setContentView. Android rejects window
        // feature requests once content has been added.
        boosterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        boosterDialog.setContentView(R.layout.booster_active_dialog);
        // Back presses and touches outside the dialog do not close it. Closing depends on the
        // listeners attached to the close image and the claim button.
        boosterDialog.setCancelable(false);
        boosterDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // The activity is stored only after the null check, so an early return keeps the previous
        // activity.
        currentActivity = activity;

        // Arrays of length 3 are filled for every i in the loop. Arrays of length 2 are filled
        // only in the i < 2 blocks. A loop bound or guard that grows past an array length throws
        // ArrayIndexOutOfBoundsException.
        ImageView stoneImage[] = new ImageView[3];
        TextView infoLabel[] = new TextView[3];
        TextView extraLabel[] = new TextView[3];
        TextView hollyBoosterInfoLabel[] = new TextView[3];
        TextView hollyBoosterLabel[] = new TextView[3];
        TextView levelBoosterInfoLabel[] = new TextView[2];
        TextView levelBoosterLabel[] = new TextView[2];
        TextView lottoBoosterLabel[] = new TextView[3];
        TextView miniBoosterInfoLabel[] = new TextView[3];
        TextView miniBoosterLabel[] = new TextView[3];
        TextView starBoosterInfoLabel[] = new TextView[2];
        TextView starBoosterLabel[] = new TextView[2];
        ImageView starBoosterImage[] = new ImageView[2];
        TextView questBoosterInfoLabel[] = new TextView[2];
        TextView questBoosterLabel[] = new TextView[2];


        // Each layout-params cast must match the parent container type of that view in the layout,
        // for example FrameLayout or LinearLayout or RelativeLayout. If a parent in the XML
        // changes type, the matching cast here throws ClassCastException.
        FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams)
                boosterDialog.findViewById(R.id.background).getLayoutParams();
        // Widths use scaleDesignWidth while heights and vertical margins use scaleWidth. The
        // numbers are sizes in design units, for example a 728 by 438 background.
        backgroundParams.width = gameUtils.scaleDesignWidth(728);
        backgroundParams.height = scaleWidth(438);

        TextView headerText = (TextView) boosterDialog.findViewById(R.id.booster_active_title);
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) headerText.getLayoutParams();
        headerParams.topMargin = scaleWidth(10);
        StringUtils.setScaledTextSize(gameUtils, 40f, (TextView) headerText, 0);
        headerText.setTypeface(FontLoader.gameFont);

        ImageView care = (ImageView) boosterDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams careParams = (RelativeLayout.LayoutParams) care.getLayoutParams();
        careParams.width = careParams.height = scaleWidth(78);
        // Negative margins pull the close button 20 units past the top-right corner of the
        // background.
        careParams.topMargin = scaleWidth(-20);
        careParams.rightMargin = gameUtils.scaleDesignWidth(-20);

        View infoContainer = boosterDialog.findViewById(R.id.booster_info);
        RelativeLayout.LayoutParams infoContainerParams = (RelativeLayout.LayoutParams) infoContainer.getLayoutParams();
        infoContainerParams.topMargin = scaleWidth(20);

        View boosterImageContainer = boosterDialog.findViewById(R.id.bg_booster_img);
        LinearLayout.LayoutParams boosterImageContainerParams = (LinearLayout.LayoutParams) boosterImageContainer.getLayoutParams();
        boosterImageContainerParams.width = gameUtils.scaleDesignWidth(90);
        boosterImageContainerParams.height = scaleWidth(100);

        ImageView boosterImageView = (ImageView) boosterDialog.findViewById(R.id.booster_img);
        FrameLayout.LayoutParams boosterImageViewParams = (FrameLayout.LayoutParams) boosterImageView.getLayoutParams();
        boosterImageViewParams.width = gameUtils.scaleDesignWidth(56);
        boosterImageViewParams.height = scaleWidth(74);

        View stoneContainer = boosterDialog.findViewById(R.id.booster_data);
        LinearLayout.LayoutParams stoneContainerParams = (LinearLayout.LayoutParams) stoneContainer.getLayoutParams();
        stoneContainerParams.leftMargin = gameUtils.scaleDesignWidth(30);
        stoneContainerParams.topMargin = scaleWidth(10);


        TextView claimText = (TextView) boosterDialog.findViewById(R.id.claim);
        FrameLayout.LayoutParams claimParams = (FrameLayout.LayoutParams) claimText.getLayoutParams();
        claimParams.width = gameUtils.scaleDesignWidth(156);
        claimParams.height = scaleWidth(56);
        // The claim button gets equal top and bottom margins of 10 units. The small bottom padding
        // raises its text within the button.
        claimParams.bottomMargin = claimParams.topMargin = scaleWidth(10);
        claimText.setPadding(0, 0, 0, scaleWidth(4));
        StringUtils.setScaledTextSize(gameUtils, 18f, (TextView) claimText, 0);
        claimText.setTypeface(FontLoader.gameFont);


        View infoBackground = boosterDialog.findViewById(R.id.bg_booster_info);
        RelativeLayout.LayoutParams infoBackgroundParams = (RelativeLayout.LayoutParams) infoBackground.getLayoutParams();
        infoBackgroundParams.width = gameUtils.scaleDesignWidth(680);
        infoBackgroundParams.height = scaleWidth(170);
        infoBackgroundParams.topMargin = scaleWidth(20);

        TextView boosterNameText = (TextView) boosterDialog.findViewById(R.id.booster_name_txt);
        boosterNameText.setPadding(0, scaleWidth(8), 0, 0);
        StringUtils.setScaledTextSize(gameUtils, 22f, (TextView) boosterNameText, 0);
        boosterNameText.setTypeface(FontLoader.gameFont);


        TextView activeText = (TextView) boosterDialog.findViewById(R.id.active_txt);
        activeText.setPadding(0, scaleWidth(20), 0, 0);
        // French text uses 16 instead of 20 for this line, which is shown only when the player
        // already owns boosters.
        StringUtils.setScaledTextSize(gameUtils, PrefrenceManager.getLanguage().equals("fr") ? 16f : 20f, (TextView) activeText, 0);
        activeText.setTypeface(FontLoader.gameFont);
        // The line starts hidden and becomes visible only when the card count is positive.
        activeText.setVisibility(View.GONE);

        // Every view in this loop is looked up by a name built from a prefix and the index i + 1,
        // so layout ids are 1-based. Each prefix needs ids numbered 1 to 3, or 1 to 2 inside the i
        // < 2 blocks. If a name has no id in booster_active_dialog, findViewById returns null and
        // the next getLayoutParams call throws.
        for (int i = 0; i < 3; i++) {
            stoneImage[i] = (ImageView) boosterDialog.findViewById(context.getResources().getIdentifier("stone" + (i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams stoneImageParams = (LinearLayout.LayoutParams) stoneImage[i].getLayoutParams();
            stoneImageParams.width = stoneImageParams.height = scaleWidth(30);
            // The first item in each row has no left margin and the following items are spaced 20
            // units apart. The section margins below follow the same pattern.
            stoneImageParams.leftMargin = gameUtils.scaleDesignWidth((i == 0) ? 0 : 20);
            // Stones and their labels start hidden. They are shown later only for colours whose
            // required amount is not zero.
            stoneImage[i].setVisibility(View.GONE);
            labels[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("stone_txt", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) labels[i].getLayoutParams();
            labelParams.leftMargin = gameUtils.scaleDesignWidth(6);
            labels[i].setVisibility(View.GONE);
            StringUtils.setScaledTextSize(gameUtils, 28f, (TextView) labels[i], 0);
            labels[i].setTypeface(FontLoader.gameFont);

            View infoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("booster_info_linear", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams infoSectionParams = (LinearLayout.LayoutParams) infoSection.getLayoutParams();
            infoSectionParams.leftMargin = gameUtils.scaleDesignWidth((i == 0) ? 0 : 30);

            View boosterSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("booster_linear", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams boosterSectionParams = (LinearLayout.LayoutParams) boosterSection.getLayoutParams();
            boosterSectionParams.leftMargin = gameUtils.scaleDesignWidth(30);

            View infoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("info_lin_img", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams infoImageContainerParams = (RelativeLayout.LayoutParams) infoImageContainer.getLayoutParams();
            // Image sizes vary per slot. Slot 2 matches the 56 by 74 size of the main booster
            // image.
            switch (i) {
                case 0:
                    infoImageContainerParams.width = gameUtils.scaleDesignWidth(57);
                    infoImageContainerParams.height = scaleWidth(36);
                    infoImageContainerParams.bottomMargin = scaleWidth(20);
                    break;
                case 1:
                    infoImageContainerParams.width = gameUtils.scaleDesignWidth(46);
                    infoImageContainerParams.height = scaleWidth(36);
                    infoImageContainerParams.bottomMargin = scaleWidth(20);
                    break;
                case 2:
                    infoImageContainerParams.width = gameUtils.scaleDesignWidth(56);
                    infoImageContainerParams.height = scaleWidth(74);
                    infoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
            }

            infoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("info_lin_txt", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams infoLabelParams = (RelativeLayout.LayoutParams) infoLabel[i].getLayoutParams();
            infoLabelParams.bottomMargin = scaleWidth(8);
            StringUtils.setScaledTextSize(gameUtils, 18f, (TextView) infoLabel[i], 0);
            infoLabel[i].setTypeface(FontLoader.gameFont);

            extraLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("booster_txt", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams extraLabelParams = (RelativeLayout.LayoutParams) extraLabel[i].getLayoutParams();
            extraLabelParams.bottomMargin = scaleWidth(8);
            StringUtils.setScaledTextSize(gameUtils, 18f, (TextView) extraLabel[i], 0);
            extraLabel[i].setTypeface(FontLoader.gameFont);

            View hollyInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("holly_booster_info_linear", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams hollyInfoSectionParams = (LinearLayout.LayoutParams) hollyInfoSection.getLayoutParams();
            hollyInfoSectionParams.leftMargin = gameUtils.scaleDesignWidth((i == 0) ? 0 : 25);

            View hollyInfoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("holly_info_lin_img", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams hollyInfoImageContainerParams = (RelativeLayout.LayoutParams) hollyInfoImageContainer.getLayoutParams();
            switch (i) {
                case 0:
                    hollyInfoImageContainerParams.width = gameUtils.scaleDesignWidth(68);
                    hollyInfoImageContainerParams.height = scaleWidth(63);
                    hollyInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 1:
                    hollyInfoImageContainerParams.width = gameUtils.scaleDesignWidth(80);
                    hollyInfoImageContainerParams.height = scaleWidth(63);
                    hollyInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 2:
                    hollyInfoImageContainerParams.width = gameUtils.scaleDesignWidth(56);
                    hollyInfoImageContainerParams.height = scaleWidth(74);
                    hollyInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
            }

            hollyBoosterInfoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("holly_info_lin_txt", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams hollyBoosterInfoLabelParams = (RelativeLayout.LayoutParams) hollyBoosterInfoLabel[i].getLayoutParams();
            hollyBoosterInfoLabelParams.bottomMargin = scaleWidth(8);
            StringUtils.setScaledTextSize(gameUtils, 15f, (TextView) hollyBoosterInfoLabel[i], 0);
            hollyBoosterInfoLabel[i].setTypeface(FontLoader.gameFont);

            // The holly section has three info slots but only two booster labels, so these views
            // exist only for slots 1 and 2.
            if (i < 2) {
                View hollyBoosterContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("holly_booster_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams hollyBoosterContainerParams = (LinearLayout.LayoutParams) hollyBoosterContainer.getLayoutParams();
                hollyBoosterContainerParams.leftMargin = gameUtils.scaleDesignWidth(25);

                hollyBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("holly_booster_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams hollyBoosterLabelParams = (RelativeLayout.LayoutParams) hollyBoosterLabel[i].getLayoutParams();
                // Slot 0 sits lower with a top margin of 30 and no bottom margin. Slot 1 uses
                // larger text with a bottom margin of 8 instead.
                hollyBoosterLabelParams.topMargin = scaleWidth((i == 0) ? 30 : 0);
                hollyBoosterLabelParams.bottomMargin = scaleWidth((i == 0) ? 0 : 8);
                StringUtils.setScaledTextSize(gameUtils, i == 1 ? 24f : 15f, (TextView) hollyBoosterLabel[i], 0);
                hollyBoosterLabel[i].setTypeface(FontLoader.gameFont);
            }

            // The level-up and quest sections have two slots each, so both are set up only for i
            // below 2.
            if (i < 2) {
                View levelInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("levelup_booster_info_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams levelInfoSectionParams = (LinearLayout.LayoutParams) levelInfoSection.getLayoutParams();
                levelInfoSectionParams.leftMargin = gameUtils.scaleDesignWidth((i == 0) ? 0 : 30);

                View levelBoosterSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("levelup_booster_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams levelBoosterSectionParams = (LinearLayout.LayoutParams) levelBoosterSection.getLayoutParams();
                levelBoosterSectionParams.leftMargin = gameUtils.scaleDesignWidth(30);

                View levelInfoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("levelup_info_lin_img", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams levelInfoImageContainerParams = (RelativeLayout.LayoutParams) levelInfoImageContainer.getLayoutParams();
                switch (i) {
                    case 0:
                        levelInfoImageContainerParams.width = gameUtils.scaleDesignWidth(115);
                        levelInfoImageContainerParams.height = scaleWidth(64);
                        levelInfoImageContainerParams.bottomMargin = scaleWidth(10);
                        break;
                    case 1:
                        levelInfoImageContainerParams.width = gameUtils.scaleDesignWidth(56);
                        levelInfoImageContainerParams.height = scaleWidth(74);
                        levelInfoImageContainerParams.bottomMargin = scaleWidth(10);
                        break;
                }

                levelBoosterInfoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("levelup_info_lin_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams levelBoosterInfoLabelParams = (RelativeLayout.LayoutParams) levelBoosterInfoLabel[i].getLayoutParams();
                levelBoosterInfoLabelParams.bottomMargin = scaleWidth(8);
                StringUtils.setScaledTextSize(gameUtils, 15f, (TextView) levelBoosterInfoLabel[i], 0);
                levelBoosterInfoLabel[i].setTypeface(FontLoader.gameFont);

                levelBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("levelup_booster_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams levelBoosterLabelParams = (RelativeLayout.LayoutParams) levelBoosterLabel[i].getLayoutParams();
                levelBoosterLabelParams.bottomMargin = scaleWidth(8);
                StringUtils.setScaledTextSize(gameUtils, 15f, (TextView) levelBoosterLabel[i], 0);
                levelBoosterLabel[i].setTypeface(FontLoader.gameFont);

                View questInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("quest_booster_info_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams questInfoSectionParams = (LinearLayout.LayoutParams) questInfoSection.getLayoutParams();
                questInfoSectionParams.leftMargin = gameUtils.scaleDesignWidth((i == 0) ? 0 : 30);

                View questBoosterSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("quest_booster_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams questBoosterSectionParams = (LinearLayout.LayoutParams) questBoosterSection.getLayoutParams();
                questBoosterSectionParams.leftMargin = gameUtils.scaleDesignWidth(30);

                View questInfoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("quest_info_lin_img", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams questInfoImageContainerParams = (RelativeLayout.LayoutParams) questInfoImageContainer.getLayoutParams();
                switch (i) {
                    case 0:
                        questInfoImageContainerParams.width = gameUtils.scaleDesignWidth(258);
                        questInfoImageContainerParams.height = scaleWidth(52);
                        questInfoImageContainerParams.bottomMargin = scaleWidth(10);
                        break;
                    case 1:
                        questInfoImageContainerParams.width = gameUtils.scaleDesignWidth(56);
                        questInfoImageContainerParams.height = scaleWidth(74);
                        questInfoImageContainerParams.bottomMargin = scaleWidth(10);
                        break;
                }

                questBoosterInfoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("quest_info_lin_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams questBoosterInfoLabelParams = (RelativeLayout.LayoutParams) questBoosterInfoLabel[i].getLayoutParams();
                questBoosterInfoLabelParams.bottomMargin = scaleWidth(8);
                StringUtils.setScaledTextSize(gameUtils, 15f, (TextView) questBoosterInfoLabel[i], 0);
                questBoosterInfoLabel[i].setTypeface(FontLoader.gameFont);

                questBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("quest_booster_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams questBoosterLabelParams = (RelativeLayout.LayoutParams) questBoosterLabel[i].getLayoutParams();
                questBoosterLabelParams.bottomMargin = scaleWidth(8);
                StringUtils.setScaledTextSize(gameUtils, 15f, (TextView) questBoosterLabel[i], 0);
                questBoosterLabel[i].setTypeface(FontLoader.gameFont);
            }

            View lottoInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("lotto_booster_info_linear", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams lottoInfoSectionParams = (LinearLayout.LayoutParams) lottoInfoSection.getLayoutParams();
            lottoInfoSectionParams.leftMargin = gameUtils.scaleDesignWidth((i == 0) ? 0 : 25);

            View lottoInfoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("lotto_info_lin_img", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams lottoInfoImageContainerParams = (RelativeLayout.LayoutParams) lottoInfoImageContainer.getLayoutParams();
            switch (i) {
                case 0:
                    lottoInfoImageContainerParams.width = gameUtils.scaleDesignWidth(65);
                    lottoInfoImageContainerParams.height = scaleWidth(68);
                    lottoInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 1:
                    lottoInfoImageContainerParams.width = gameUtils.scaleDesignWidth(62);
                    lottoInfoImageContainerParams.height = scaleWidth(66);
                    lottoInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 2:
                    lottoInfoImageContainerParams.width = gameUtils.scaleDesignWidth(232);
                    lottoInfoImageContainerParams.height = scaleWidth(60);
                    lottoInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
            }

            lottoBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("lotto_info_lin_txt", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams lottoBoosterLabelParams = (RelativeLayout.LayoutParams) lottoBoosterLabel[i].getLayoutParams();
            lottoBoosterLabelParams.bottomMargin = scaleWidth(8);
            StringUtils.setScaledTextSize(gameUtils, 15f, (TextView) lottoBoosterLabel[i], 0);
            lottoBoosterLabel[i].setTypeface(FontLoader.gameFont);

            View miniInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("mini_booster_info_linear", i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams miniInfoSectionParams = (LinearLayout.LayoutParams) miniInfoSection.getLayoutParams();
            miniInfoSectionParams.leftMargin = gameUtils.scaleDesignWidth((i == 0) ? 0 : 25);

            View miniInfoImageContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("mini_info_lin_img", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams miniInfoImageContainerParams = (RelativeLayout.LayoutParams) miniInfoImageContainer.getLayoutParams();
            switch (i) {
                case 0:
                    miniInfoImageContainerParams.width = gameUtils.scaleDesignWidth(82);
                    miniInfoImageContainerParams.height = scaleWidth(61);
                    miniInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 1:
                    miniInfoImageContainerParams.width = gameUtils.scaleDesignWidth(55);
                    miniInfoImageContainerParams.height = scaleWidth(65);
                    miniInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
                case 2:
                    miniInfoImageContainerParams.width = gameUtils.scaleDesignWidth(56);
                    miniInfoImageContainerParams.height = scaleWidth(74);
                    miniInfoImageContainerParams.bottomMargin = scaleWidth(10);
                    break;
            }

            miniBoosterInfoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("mini_info_lin_txt", i + 1), "id", context.getPackageName()));
            RelativeLayout.LayoutParams miniBoosterInfoLabelParams = (RelativeLayout.LayoutParams) miniBoosterInfoLabel[i].getLayoutParams();
            miniBoosterInfoLabelParams.bottomMargin = scaleWidth(8);
            StringUtils.setScaledTextSize(gameUtils, 15f, (TextView) miniBoosterInfoLabel[i], 0);
            miniBoosterInfoLabel[i].setTypeface(FontLoader.gameFont);

            if (i < 2) {
                View miniBoosterContainer = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("mini_booster_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams miniBoosterContainerParams = (LinearLayout.LayoutParams) miniBoosterContainer.getLayoutParams();
                miniBoosterContainerParams.leftMargin = gameUtils.scaleDesignWidth(25);

                miniBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("mini_booster_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams miniBoosterLabelParams = (RelativeLayout.LayoutParams) miniBoosterLabel[i].getLayoutParams();
                // The mini booster labels mirror the holly labels: slot 0 sits lower, and slot 1
                // uses 23 instead of 15 for its text.
                miniBoosterLabelParams.topMargin = scaleWidth((i == 0) ? 30 : 0);
                miniBoosterLabelParams.bottomMargin = scaleWidth((i == 0) ? 0 : 8);
                StringUtils.setScaledTextSize(gameUtils, i == 1 ? 23f : 15f, (TextView) miniBoosterLabel[i], 0);
                miniBoosterLabel[i].setTypeface(FontLoader.gameFont);
            }

            // The star section has two slots, so its views are set up only for i below 2.
            if (i < 2) {
                View starInfoSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("star_booster_info_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams starInfoSectionParams = (LinearLayout.LayoutParams) starInfoSection.getLayoutParams();
                starInfoSectionParams.leftMargin = gameUtils.scaleDesignWidth((i == 0) ? 0 : 20);

                View starBoosterSection = boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("star_booster_linear", i + 1), "id", context.getPackageName()));
                LinearLayout.LayoutParams starBoosterSectionParams = (LinearLayout.LayoutParams) starBoosterSection.getLayoutParams();
                starBoosterSectionParams.leftMargin = gameUtils.scaleDesignWidth(25);

                starBoosterImage[i] = (ImageView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("star_info_lin_img", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams starImageParams = (RelativeLayout.LayoutParams) starBoosterImage[i].getLayoutParams();
                switch (i) {
                    case 0:
                        starImageParams.width = scaleWidth(57);
                        starImageParams.height = scaleWidth(67);
                        starImageParams.bottomMargin = scaleWidth(10);
                        break;
                    case 1:
                        starImageParams.width = gameUtils.scaleDesignWidth(56);
                        starImageParams.height = scaleWidth(74);
                        starImageParams.bottomMargin = scaleWidth(10);
                        break;
                }

                starBoosterInfoLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("star_info_lin_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams starInfoLabelParams = (RelativeLayout.LayoutParams) starBoosterInfoLabel[i].getLayoutParams();
                starInfoLabelParams.bottomMargin = scaleWidth(8);
                StringUtils.setScaledTextSize(gameUtils, 18f, (TextView) starBoosterInfoLabel[i], 0);
                starBoosterInfoLabel[i].setTypeface(FontLoader.gameFont);

                starBoosterLabel[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("star_booster_txt", i + 1), "id", context.getPackageName()));
                RelativeLayout.LayoutParams starBoosterLabelParams = (RelativeLayout.LayoutParams) starBoosterLabel[i].getLayoutParams();
                starBoosterLabelParams.topMargin = scaleWidth((i == 0) ? 30 : 0);
                starBoosterLabelParams.bottomMargin = scaleWidth((i == 0) ? 0 : 8);
                StringUtils.setScaledTextSize(gameUtils, i == 2 ? 28f : 18f, (TextView) starBoosterLabel[i], 0);
                starBoosterLabel[i].setTypeface(FontLoader.gameFont);
            }
        }

        // The total rows below exist once per booster type and are laid out whether or not their
        // section is visible.
        View totalSection = boosterDialog.findViewById(R.id.total_linear);
        LinearLayout.LayoutParams totalLabelParams = (LinearLayout.LayoutParams) totalSection.getLayoutParams();
        totalLabelParams.leftMargin = gameUtils.scaleDesignWidth(30);

        TextView totalLabel = (TextView) boosterDialog.findViewById(R.id.old_value);
        RelativeLayout.LayoutParams oldValueParams = (RelativeLayout.LayoutParams) totalLabel.getLayoutParams();
        oldValueParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(gameUtils, 23f, (TextView) totalLabel, 0);
        totalLabel.setTypeface(FontLoader.gameFont);

        View newValueContainer = boosterDialog.findViewById(R.id.total_value);
        RelativeLayout.LayoutParams newValueParams = (RelativeLayout.LayoutParams) newValueContainer.getLayoutParams();
        newValueParams.bottomMargin = scaleWidth(8);

        View totalIconContainer = boosterDialog.findViewById(R.id.total_icon);
        LinearLayout.LayoutParams totalIconParams = (LinearLayout.LayoutParams) totalIconContainer.getLayoutParams();
        totalIconParams.width = totalIconParams.height = scaleWidth(27);

        TextView totalValueText = (TextView) boosterDialog.findViewById(R.id.total_txt);
        LinearLayout.LayoutParams totalValueParams = (LinearLayout.LayoutParams) totalValueText.getLayoutParams();
        totalValueParams.leftMargin = gameUtils.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(gameUtils, 26f, (TextView) totalValueText, 0);
        totalValueText.setTypeface(FontLoader.gameFont);

        View hollySection = boosterDialog.findViewById(R.id.holly_total_linear);
        LinearLayout.LayoutParams hollySectionParams = (LinearLayout.LayoutParams) hollySection.getLayoutParams();
        hollySectionParams.leftMargin = gameUtils.scaleDesignWidth(25);

        TextView hollyTotalLabel = (TextView) boosterDialog.findViewById(R.id.holly_old_value);
        RelativeLayout.LayoutParams hollyTotalLabelParams = (RelativeLayout.LayoutParams) hollyTotalLabel.getLayoutParams();
        hollyTotalLabelParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(gameUtils, 23f, (TextView) hollyTotalLabel, 0);
        hollyTotalLabel.setTypeface(FontLoader.gameFont);

        View hollyNewValueContainer = boosterDialog.findViewById(R.id.holly_total_value);
        RelativeLayout.LayoutParams hollyNewValueParams = (RelativeLayout.LayoutParams) hollyNewValueContainer.getLayoutParams();
        hollyNewValueParams.bottomMargin = scaleWidth(8);

        View hollyIconContainer = boosterDialog.findViewById(R.id.holly_total_icon);
        LinearLayout.LayoutParams hollyIconParams = (LinearLayout.LayoutParams) hollyIconContainer.getLayoutParams();
        hollyIconParams.width = hollyIconParams.height = scaleWidth(27);

        TextView hollyTotalValueText = (TextView) boosterDialog.findViewById(R.id.holly_total_txt);
        LinearLayout.LayoutParams hollyTotalValueParams = (LinearLayout.LayoutParams) hollyTotalValueText.getLayoutParams();
        hollyTotalValueParams.leftMargin = gameUtils.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(gameUtils, 22f, (TextView) hollyTotalValueText, 0);
        hollyTotalValueText.setTypeface(FontLoader.gameFont);

        View levelSection = boosterDialog.findViewById(R.id.levelup_total_linear);
        LinearLayout.LayoutParams levelSectionParams = (LinearLayout.LayoutParams) levelSection.getLayoutParams();
        levelSectionParams.leftMargin = gameUtils.scaleDesignWidth(30);

        TextView levelTotalLabel = (TextView) boosterDialog.findViewById(R.id.levelup_old_value);
        RelativeLayout.LayoutParams levelTotalLabelParams = (RelativeLayout.LayoutParams) levelTotalLabel.getLayoutParams();
        levelTotalLabelParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(gameUtils, 18f, (TextView) levelTotalLabel, 0);
        levelTotalLabel.setTypeface(FontLoader.gameFont);

        View levelNewValueContainer = boosterDialog.findViewById(R.id.levelup_total_value);
        RelativeLayout.LayoutParams levelNewValueParams = (RelativeLayout.LayoutParams) levelNewValueContainer.getLayoutParams();
        levelNewValueParams.bottomMargin = scaleWidth(8);

        View levelIconContainer = boosterDialog.findViewById(R.id.levelup_total_icon);
        LinearLayout.LayoutParams levelIconParams = (LinearLayout.LayoutParams) levelIconContainer.getLayoutParams();
        levelIconParams.width = levelIconParams.height = scaleWidth(27);

        TextView levelTotalValueText = (TextView) boosterDialog.findViewById(R.id.levelup_total_txt);
        LinearLayout.LayoutParams levelTotalValueParams = (LinearLayout.LayoutParams) levelTotalValueText.getLayoutParams();
        levelTotalValueParams.leftMargin = gameUtils.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(gameUtils, 22f, (TextView) levelTotalValueText, 0);
        levelTotalValueText.setTypeface(FontLoader.gameFont);

        View lottoSection = boosterDialog.findViewById(R.id.lotto_booster_linear1);
        LinearLayout.LayoutParams lottoSectionParams = (LinearLayout.LayoutParams) lottoSection.getLayoutParams();
        lottoSectionParams.leftMargin = gameUtils.scaleDesignWidth(30);

        TextView lottoTotalLabel = (TextView) boosterDialog.findViewById(R.id.lotto_booster_txt1);
        RelativeLayout.LayoutParams lottoTotalLabelParams = (RelativeLayout.LayoutParams) lottoTotalLabel.getLayoutParams();
        lottoTotalLabelParams.topMargin = scaleWidth(20);
        StringUtils.setScaledTextSize(gameUtils, 15f, (TextView) lottoTotalLabel, 0);
        lottoTotalLabel.setTypeface(FontLoader.gameFont);

        View miniSection = boosterDialog.findViewById(R.id.mini_total_linear);
        LinearLayout.LayoutParams miniSectionParams = (LinearLayout.LayoutParams) miniSection.getLayoutParams();
        miniSectionParams.leftMargin = gameUtils.scaleDesignWidth(25);

        TextView miniTotalLabel = (TextView) boosterDialog.findViewById(R.id.mini_old_value);
        RelativeLayout.LayoutParams miniTotalLabelParams = (RelativeLayout.LayoutParams) miniTotalLabel.getLayoutParams();
        miniTotalLabelParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(gameUtils, 18f, (TextView) miniTotalLabel, 0);
        miniTotalLabel.setTypeface(FontLoader.gameFont);

        View miniNewValueContainer = boosterDialog.findViewById(R.id.mini_total_value);
        RelativeLayout.LayoutParams miniNewValueParams = (RelativeLayout.LayoutParams) miniNewValueContainer.getLayoutParams();
        miniNewValueParams.bottomMargin = scaleWidth(8);

        View miniIconContainer = boosterDialog.findViewById(R.id.mini_total_icon);
        LinearLayout.LayoutParams miniIconParams = (LinearLayout.LayoutParams) miniIconContainer.getLayoutParams();
        miniIconParams.width = miniIconParams.height = scaleWidth(27);

        TextView miniTotalValueText = (TextView) boosterDialog.findViewById(R.id.mini_total_txt);
        LinearLayout.LayoutParams miniTotalValueParams = (LinearLayout.LayoutParams) miniTotalValueText.getLayoutParams();
        miniTotalValueParams.leftMargin = gameUtils.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(gameUtils, 20f, (TextView) miniTotalValueText, 0);
        miniTotalValueText.setTypeface(FontLoader.gameFont);

        View starSection = boosterDialog.findViewById(R.id.star_total_linear);
        LinearLayout.LayoutParams starSectionParams = (LinearLayout.LayoutParams) starSection.getLayoutParams();
        starSectionParams.leftMargin = gameUtils.scaleDesignWidth(25);

        TextView starTotalLabel = (TextView) boosterDialog.findViewById(R.id.star_old_value);
        RelativeLayout.LayoutParams starTotalLabelParams = (RelativeLayout.LayoutParams) starTotalLabel.getLayoutParams();
        starTotalLabelParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(gameUtils, 23f, (TextView) starTotalLabel, 0);
        starTotalLabel.setTypeface(FontLoader.gameFont);

        LinearLayout starNewValueContainer = (LinearLayout) boosterDialog.findViewById(R.id.star_total_value);
        RelativeLayout.LayoutParams starNewValueParams = (RelativeLayout.LayoutParams) starNewValueContainer.getLayoutParams();
        starNewValueParams.bottomMargin = scaleWidth(8);

        View starIconContainer = boosterDialog.findViewById(R.id.star_total_icon);
        LinearLayout.LayoutParams starIconParams = (LinearLayout.LayoutParams) starIconContainer.getLayoutParams();
        starIconParams.width = starIconParams.height = scaleWidth(27);

        TextView starTotalValueText = (TextView) boosterDialog.findViewById(R.id.star_total_txt);
        LinearLayout.LayoutParams starTotalValueParams = (LinearLayout.LayoutParams) starTotalValueText.getLayoutParams();
        starTotalValueParams.leftMargin = gameUtils.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(gameUtils, 26f, (TextView) starTotalValueText, 0);
        starTotalValueText.setTypeface(FontLoader.gameFont);

        TextView starFreeGameText = (TextView) boosterDialog.findViewById(R.id.star_free_games);
        RelativeLayout.LayoutParams starFreeGameParams = (RelativeLayout.LayoutParams) starFreeGameText.getLayoutParams();
        starFreeGameParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(gameUtils, 24f, (TextView) starFreeGameText, 0);
        starFreeGameText.setTypeface(FontLoader.gameFont);

        View questSection = boosterDialog.findViewById(R.id.quest_total_linear);
        LinearLayout.LayoutParams questSectionParams = (LinearLayout.LayoutParams) questSection.getLayoutParams();
        questSectionParams.leftMargin = gameUtils.scaleDesignWidth(30);

        TextView questTotalLabel = (TextView) boosterDialog.findViewById(R.id.quest_old_value);
        RelativeLayout.LayoutParams questTotalLabelParams = (RelativeLayout.LayoutParams) questTotalLabel.getLayoutParams();
        questTotalLabelParams.bottomMargin = scaleWidth(8);
        StringUtils.setScaledTextSize(gameUtils, 18f, (TextView) questTotalLabel, 0);
        questTotalLabel.setTypeface(FontLoader.gameFont);

        View questNewValueContainer = boosterDialog.findViewById(R.id.quest_total_value);
        RelativeLayout.LayoutParams questNewValueParams = (RelativeLayout.LayoutParams) questNewValueContainer.getLayoutParams();
        questNewValueParams.bottomMargin = scaleWidth(8);

        View questIconContainer = boosterDialog.findViewById(R.id.quest_total_icon);
        LinearLayout.LayoutParams questIconParams = (LinearLayout.LayoutParams) questIconContainer.getLayoutParams();
        questIconParams.width = questIconParams.height = scaleWidth(27);

        TextView questTotalValueText = (TextView) boosterDialog.findViewById(R.id.quest_total_txt);
        LinearLayout.LayoutParams questTotalValueParams = (LinearLayout.LayoutParams) questTotalValueText.getLayoutParams();
        questTotalValueParams.leftMargin = gameUtils.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(gameUtils, 22f, (TextView) questTotalValueText, 0);
        questTotalValueText.setTypeface(FontLoader.gameFont);

        // The close image receives its listener only after all views are laid out and before the
        // booster content is filled.
        care.setOnClickListener(new ButtonClickListener(2));

        // boosterType picks which of the active_booster_linear sections becomes visible, using a
        // 1-based name index. The switch below names types 1 through 7. A value with no matching
        // id makes getIdentifier return 0, so findViewById returns null and this line throws
        // before the name text is set.
        boosterDialog.findViewById(context.getResources().getIdentifier(StringUtils.concat("active_booster_linear", boosterType), "id", context.getPackageName())).setVisibility(View.VISIBLE);
        // The booster image is the drawable named by boosterCard.getName(). A name with no
        // drawable gives resource id 0, which leaves the image with no background.
        boosterImageView.setBackgroundResource(context.getResources().getIdentifier(boosterCard.getName(), "drawable", context.getPackageName()));
        // Required stone counts turn red when the player has fewer stones than needed
        if (boosterCard.getRed() != 0) {
            labels[0].setText("" + boosterCard.getRed());
            stoneImage[0].setVisibility(View.VISIBLE);
            labels[0].setVisibility(View.VISIBLE);
            labels[0].setTextColor(boosterCard.getRed() > PrefrenceManager.getRedStones() ? Color.parseColor("#FF0000") : Color.parseColor("#0cd510"));
        }
        if (boosterCard.getGreen() != 0) {
            labels[1].setText("" + boosterCard.getGreen());
            stoneImage[1].setVisibility(View.VISIBLE);
            labels[1].setVisibility(View.VISIBLE);
            labels[1].setTextColor(boosterCard.getGreen() > PrefrenceManager.getGreenStones() ? Color.parseColor("#FF0000") : Color.parseColor("#0cd510"));
        }
        if (boosterCard.getBlue() != 0) {
            labels[2].setText("" + boosterCard.getBlue());
            stoneImage[2].setVisibility(View.VISIBLE);
            labels[2].setVisibility(View.VISIBLE);
            labels[2].setTextColor(boosterCard.getBlue() > PrefrenceManager.getBlueStones() ? Color.parseColor("#FF0000") : Color.parseColor("#0cd510"));
        }

        // Each known type sets its own localised title. Type 6 also fills the star texts and
        // chooses which star totals are visible.
        switch (boosterType) {
            case 1:
                boosterNameText.setText(context.getString(R.string.ActiveBooster1));
                break;
            case 2:
                boosterNameText.setText(context.getString(R.string.ActiveBooster2));
                break;
            case 3:
                boosterNameText.setText(context.getString(R.string.ActiveBooster3));
                break;
            case 4:
                boosterNameText.setText(context.getString(R.string.ActiveBooster4));
                break;
            case 5:
                boosterNameText.setText(context.getString(R.string.ActiveBooster5));
                break;
            case 6:
                boosterNameText.setText(context.getString(R.string.ActiveBooster6));
                // boosterName is read only for type 6. A null name here throws at equals.
                // "starplaying_coupon" switches the texts to the free-games offer, hides the old
                // and new totals and shows the free-games line. Any other name shows the 1.5x gold
                // texts and totals instead.
                starBoosterInfoLabel[0].setText(boosterName.equals("starplaying_coupon") ? "Play Now" : "Win Amount");
                starBoosterInfoLabel[1].setText(boosterName.equals("starplaying_coupon") ? "40 Game" : "1.5x Gold");
                starBoosterLabel[0].setText(boosterName.equals("starplaying_coupon") ? "Activate booster\nGet Free 40 Games" : "Activate booster\nGet 1.5x Gold");
                starTotalLabel.setVisibility((boosterName.equals("starplaying_coupon") ? View.GONE : View.VISIBLE));
                starNewValueContainer.setVisibility((boosterName.equals("starplaying_coupon") ? View.GONE : View.VISIBLE));
                starFreeGameText.setVisibility((boosterName.equals("starplaying_coupon") ? View.VISIBLE : View.GONE));
                // The second star image takes the drawable whose name equals boosterName. If no
                // such drawable exists, getIdentifier returns 0 and setBackgroundResource(0)
                // clears the background.
                starBoosterImage[1].setBackgroundResource(context.getResources().getIdentifier(boosterName, "drawable", context.getPackageName()));
                break;
            case 7:
                boosterNameText.setText(context.getString(R.string.ActiveBooster7));
                break;

        }
        // A positive count replaces the stone requirement row with a "you have N booster" line.
        // For example, a count of 2 gives you_have + " 2 " + booster. A count of zero or below
        // keeps the stone row and leaves activeText hidden.
        if (boosterCard.getCount() > 0) {
            boosterDialog.findViewById(R.id.stone_lin).setVisibility(View.GONE);
            activeText.setText(context.getString(R.string.you_have) + " " + boosterCard.getCount() + " " + context.getString(R.string.booster));
            activeText.setVisibility(View.VISIBLE);
        }

        // The claim click is handed to a HandlerCallback built from the activity passed in and 0.
        claimText.setOnClickListener(new HandlerCallback(activity, 0));

        // The dialog is shown only after every layout parameter above has been changed in place.
        // No setLayoutParams call follows those changes, so the new sizes apply only because the
        // first layout pass happens after showing. Any size change made after this point would
        // need an explicit request for a new layout. An IllegalStateException from showing is
        // caught and printed, so it does not reach the caller. In that case boosterDialog still
        // refers to the dialog that was never shown.
        try {
            PrefrenceManager.showDialog(boosterDialog);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
