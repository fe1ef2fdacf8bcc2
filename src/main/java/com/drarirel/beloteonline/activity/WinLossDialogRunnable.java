/*
 * Builds and shows the dashboard's win/loss dialog when posted as a Runnable, or only resets the
 * dashboard. Heights are scaled from design values against a 720-unit reference height,
 * GameUtils.refHeight, and widths go through the dashboard's scaler. The three offer boxes are
 * found by generated resource names. Their buttons are stored in the dashboard's winLossButtons
 * array, each wired to a DashboardOptionClickListener carrying its index. The sign of the amount
 * picks the won or lost texts, and its absolute value is shown as chips.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.ClickHandler;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;

public final class WinLossDialogRunnable implements Runnable {

    public final Dashboard dashboard;
    /**
     * When true, run only resets the dashboard and ignores the other fields.
     */
    public final boolean reset;
    /**
     * A positive amount is a win. Zero or a negative amount shows the loss texts.
     */
    public final long amount;
    /**
     * roomId and tableId are used only by the close button's ClickHandler.
     */
    public final String roomId;
    public final String tableId;

    public WinLossDialogRunnable(Dashboard dashboard, boolean reset, long amount,
                                 String roomId, String tableId) {
        this.dashboard = dashboard;
        this.reset = reset;
        this.amount = amount;
        this.roomId = roomId;
        this.tableId = tableId;
    }

    @Override
    public final void run() {
        Dashboard dash = dashboard;
        if (reset) {
            dash.resetDashboard();
            return;
        }
        // A dialog that is already showing is left alone, so running this twice does not stack two
        // dialogs. A dismissed dialog is replaced by a new one.
        if (dash.winLossDialog != null && dash.winLossDialog.isShowing()) return;

        dash.winLossDialog = new Dialog(dash, R.style.DailogTheme);
        dash.winLossDialog.requestWindowFeature(1);
        dash.winLossDialog.setContentView(R.layout.win_loss);
        // Not cancelable, so back presses and outside touches do not dismiss it.
        dash.winLossDialog.setCancelable(false);
        dash.winLossDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        // --- Title TextView ---
        TextView titleTxt = dash.winLossDialog.findViewById(R.id.invite_play_txt);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleTxt.getLayoutParams();
        titleParams.width = dash.scaler.scaleDesignWidth(654);
        // Integer scaling against a 720-unit design height. With refHeight 1080, 106 units give
        // 1080*106/720 = 159 pixels.
        titleParams.height = (GameUtils.refHeight * 106) / 720;
        titleTxt.setPadding(0, 0, 0, (GameUtils.refHeight * 20) / 720);
        titleTxt.setTypeface(FontLoader.getTypeface(dash.getApplicationContext()));
        // The size is already scaled to the screen, so it is passed in pixels (unit 0).
        titleTxt.setTextSize(0, GameUtils.scaleHeight(40.0f));
        FrameLayout closeBtn = dash.winLossDialog.findViewById(R.id.imgclosebg);
        RelativeLayout.LayoutParams closeBtnParams = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
        closeBtnParams.width = (GameUtils.refHeight * 78) / 720;
        // Height copies width, so the close button stays square.
        closeBtnParams.height = closeBtnParams.width;
        closeBtnParams.topMargin = (GameUtils.refHeight * 10) / 720;
        closeBtnParams.rightMargin = dash.scaler.scaleDesignWidth(10);
        closeBtn.setOnClickListener(dash);
        // --- Close Icon ---
        ImageView closeIcon = dash.winLossDialog.findViewById(R.id.ic_close);
        FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams) closeIcon.getLayoutParams();
        closeIconParams.width = (GameUtils.refHeight * 34) / 720;
        closeIconParams.height = closeIconParams.width;
        // --- Chips Row ---
        View chipsRow = dash.winLossDialog.findViewById(R.id.chips_linear);
        LinearLayout.LayoutParams chipsRowParams = (LinearLayout.LayoutParams) chipsRow.getLayoutParams();
        chipsRowParams.topMargin = GameUtils.scaleWidth(35);
        TextView wonTxt = dash.winLossDialog.findViewById(R.id.won_txt);
        TextView chipsTxt = dash.winLossDialog.findViewById(R.id.loss_chips);
        wonTxt.setTextSize(0, GameUtils.scaleHeight(40.0F));
        wonTxt.setTypeface(FontLoader.getTypeface(dash.getApplicationContext()));
        View chipIcon = dash.winLossDialog.findViewById(R.id.chip_icon);
        LinearLayout.LayoutParams chipIconParams = (LinearLayout.LayoutParams) chipIcon.getLayoutParams();
        chipIconParams.width = (GameUtils.refHeight * 60) / 720;
        chipIconParams.height = (GameUtils.refHeight * 66) / 720;
        chipsTxt.setTypeface(FontLoader.getTypeface(dash.getApplicationContext()));
        chipsTxt.setTextSize(0, GameUtils.scaleHeight(40.0f));
        LinearLayout.LayoutParams chipsTxtParams = (LinearLayout.LayoutParams) chipsTxt.getLayoutParams();
        chipsTxtParams.leftMargin = dash.scaler.scaleDesignWidth(10);

        // --- Box Layouts, Titles, Icons, Buttons ---
        LinearLayout[] boxes = new LinearLayout[3];
        TextView[] boxTitles = new TextView[3];
        ImageView[] boxIcons = new ImageView[3];
        View boxRow = dash.winLossDialog.findViewById(R.id.box_linear);
        LinearLayout.LayoutParams boxRowParams = (LinearLayout.LayoutParams) boxRow.getLayoutParams();
        boxRowParams.topMargin = (GameUtils.refHeight * 25) / 720;

        // --- Setup Boxes, Titles, Icons, Buttons ---
        for (int i = 0; i < dash.winLossButtons.length; i++) {
            // Views are resolved by built names such as box1, title2, icon3 and btn1. Each name
            // must exist as an id in the win_loss layout, or the layout-params cast below fails.
            boxes[i] = (LinearLayout) dash.winLossDialog.findViewById(
                    dash.getResources().getIdentifier("box" + (i + 1), "id", dash.getPackageName()));
            boxTitles[i] = (TextView) dash.winLossDialog.findViewById(
                    dash.getResources().getIdentifier("title" + (i + 1), "id", dash.getPackageName()));
            boxIcons[i] = (ImageView) dash.winLossDialog.findViewById(
                    dash.getResources().getIdentifier("icon" + (i + 1), "id", dash.getPackageName()));
            // The buttons are written into the dashboard's own array, so the dashboard keeps
            // references to them after this method returns.
            dash.winLossButtons[i] = (TextView) dash.winLossDialog.findViewById(
                    dash.getResources().getIdentifier("btn" + (i + 1), "id", dash.getPackageName()));

            LinearLayout.LayoutParams boxParams = (LinearLayout.LayoutParams) boxes[i].getLayoutParams();
            boxParams.width = dash.scaler.scaleDesignWidth(340);
            boxParams.height = (GameUtils.refHeight * 457) / 720;

            LinearLayout.LayoutParams boxTitleParams = (LinearLayout.LayoutParams) boxTitles[i].getLayoutParams();
            boxTitleParams.topMargin = (GameUtils.refHeight * 20) / 720;
            boxTitles[i].setTypeface(FontLoader.getTypeface(dash.getApplicationContext()));
            // French text gets a smaller title size, 36 design units instead of 40.
            boxTitles[i].setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 36.0f : 40.0f));

            // The boxes differ in icon size, icon top margin and button top margin. Button width,
            // height and text size are the same in all three.
            if (i == 0) {
                LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) boxIcons[i].getLayoutParams();
                iconParams.width = dash.scaler.scaleDesignWidth(172);
                iconParams.height = (GameUtils.refHeight * 183) / 720;
                iconParams.topMargin = (GameUtils.refHeight * 40) / 720;
                LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) dash.winLossButtons[i].getLayoutParams();
                btnParams.width = dash.scaler.scaleDesignWidth(218);
                btnParams.height = (GameUtils.refHeight * 79) / 720;
                btnParams.topMargin = (GameUtils.refHeight * 64) / 720;
                dash.winLossButtons[i].setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 24.0f : 28.0f));
            } else if (i == 1) {
                LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) boxIcons[i].getLayoutParams();
                iconParams.width = dash.scaler.scaleDesignWidth(172);
                iconParams.height = (GameUtils.refHeight * 186) / 720;
                iconParams.topMargin = (GameUtils.refHeight * 40) / 720;
                LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) dash.winLossButtons[i].getLayoutParams();
                btnParams.width = dash.scaler.scaleDesignWidth(218);
                btnParams.height = (GameUtils.refHeight * 79) / 720;
                btnParams.topMargin = (GameUtils.refHeight * 60) / 720;
                dash.winLossButtons[i].setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 24.0f : 28.0f));
            } else if (i == 2) {
                LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) boxIcons[i].getLayoutParams();
                iconParams.width = dash.scaler.scaleDesignWidth(202);
                iconParams.height = (GameUtils.refHeight * 202) / 720;
                iconParams.topMargin = (GameUtils.refHeight * 30) / 720;
                LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) dash.winLossButtons[i].getLayoutParams();
                btnParams.width = dash.scaler.scaleDesignWidth(218);
                btnParams.height = (GameUtils.refHeight * 79) / 720;
                btnParams.topMargin = (GameUtils.refHeight * 52) / 720;
                dash.winLossButtons[i].setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 24.0f : 28.0f));
            }

            dash.winLossButtons[i].setTypeface(FontLoader.getTypeface(dash.getApplicationContext()));
            // Each listener carries its box index (0, 1 or 2) and 0.
            dash.winLossButtons[i].setOnClickListener(new DashboardOptionClickListener(dash, i, 0));
        }
        // When the server config's EXTRAOFFER flag is set, the first box is hidden. The second box
        // is retitled as an offer with a buy icon and a grab-now button.
        if (GameUtils.isSearching) {
            boxes[0].setVisibility(View.GONE);
            boxTitles[1].setText(R.string.offer_for_you);
            boxIcons[1].setBackgroundResource(R.drawable.buy);
            dash.winLossButtons[1].setText(R.string.grab_now);
        }
        // Replaces the dashboard listener set earlier. A close tap goes to ClickHandler with -1, 3
        // and the room and table ids.
        closeBtn.setOnClickListener(new ClickHandler(-1, 3, dash, this.roomId, this.tableId));
        dash.winLossDialog.show();
        // The texts are set after show. For example, an amount of -500 shows 500, formatted by
        // PrefrenceManager, with the loss texts.
        chipsTxt.setText(PrefrenceManager.formatAmount(Math.abs(this.amount)));
        // Only a strictly positive amount shows the win texts, so zero counts as a loss.
        if (this.amount > 0) {
            titleTxt.setText(R.string.you_won_title);
            wonTxt.setText(R.string.you_won_desc);
        } else {
            titleTxt.setText(R.string.you_loss_title);
            wonTxt.setText(R.string.you_lose_desc);
        }
    }
}
