/*
 * Builds and shows the dialog offering to buy missing red, green and blue stones with notes. Each
 * colour column is hidden when its count is zero, sizes scale from design units, and the total
 * price comes from the first three entries of GameUtils.roomList. The dialog is stored in
 * ActiveBoosterDialog.noticeDialog, which the BuyNotesClickListener on the buy button dismisses
 * after sending the purchase.
 */
package app.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ButtonClickListener;
import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class StoneBuyDialog implements Runnable {
    public final Activity activity;
    /**
     * These are the stone counts to buy. A zero count hides that colour's column and adds nothing
     * to the price.
     */
    public final int red, green, blue;

    @Override
    public void run() {
        Activity activity = this.activity;
        int red = this.red, green = this.green, blue = this.blue;
        ActiveBoosterDialog.noticeDialog = new Dialog(activity, R.style.DailogTheme);
        ActiveBoosterDialog.noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActiveBoosterDialog.noticeDialog.setContentView(R.layout.note_enough_stone);
        ActiveBoosterDialog.noticeDialog.setCancelable(false);
        ActiveBoosterDialog.noticeDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ActiveBoosterDialog.hostActivity = activity;
        FrameLayout.LayoutParams lp;
        lp = (FrameLayout.LayoutParams) ActiveBoosterDialog.noticeDialog.findViewById(R.id.background).getLayoutParams();
        lp.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(876);
        // Heights scale against a 720-high reference: with refHeight 720 this is exactly 576
        // pixels, and with 1080 it is 864.
        lp.height = GameUtils.refHeight * 576 / 720;
        final TextView title = ActiveBoosterDialog.noticeDialog.findViewById(R.id.title);
        StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, 40f, title, 0);
        title.setTypeface(FontLoader.gameFont);
        final ImageView close = ActiveBoosterDialog.noticeDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams lptv = (RelativeLayout.LayoutParams) close.getLayoutParams();
        lptv.width = lptv.height = GameUtils.refHeight * 78 / 720;
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) ActiveBoosterDialog.noticeDialog.findViewById(R.id.bg_frm).getLayoutParams();
        ll.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(834);
        ll.height = GameUtils.refHeight * 413 / 720;

        final TextView desc = ActiveBoosterDialog.noticeDialog.findViewById(R.id.desc_txt);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) desc.getLayoutParams();
        rl.topMargin = GameUtils.refHeight * 20 / 720;
        StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, 40f, desc, 0);
        desc.setTypeface(FontLoader.gameFont);
        LinearLayout.LayoutParams lp1;

        // Index 0 is red, 1 is green and 2 is blue in all three arrays, matching the view id
        // suffixes 1 to 3 and the roomList price order.
        final ImageView stone[] = new ImageView[3];
        final TextView stone_value[] = new TextView[3];
        LinearLayout lin[] = new LinearLayout[3];
        // Views lin1..3, stone1..3 and stone_value1..3 are looked up by their id names
        for (int i = 0; i < 3; i++) {
            lin[i] = (LinearLayout) ViewUtils.findViewByName(activity, activity.getResources(), "lin" + (i + 1), "id", ActiveBoosterDialog.noticeDialog);
            lp1 = (LinearLayout.LayoutParams) lin[i].getLayoutParams();
            // Columns after the first are spaced 80 design units apart; the first has no left
            // margin.
            lp1.leftMargin = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(i == 0 ? 0 : 80);
            switch (i) {
                case 0:
                    if (red == 0)
                        lin[i].setVisibility(View.GONE);
                    break;
                case 1:
                    if (green == 0) {
                        // A hidden column gets a zero margin only when every column before it is
                        // hidden too.
                        if (red == 0)
                            lp1.leftMargin = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(0);
                        lin[i].setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (blue == 0) {
                        if (red == 0 && green == 0)
                            lp1.leftMargin = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(0);
                        lin[i].setVisibility(View.GONE);
                    }
            }
            stone[i] = (ImageView) ViewUtils.findViewByName(activity, activity.getResources(), StringUtils.concat("stone", i + 1), "id", ActiveBoosterDialog.noticeDialog);
            lp1 = (LinearLayout.LayoutParams) stone[i].getLayoutParams();
            // Stone images are square, 158 units on the 720-high reference.
            lp1.width = lp1.height = GameUtils.refHeight * 158 / 720;
            stone_value[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), StringUtils.concat("stone_value", i + 1), "id", ActiveBoosterDialog.noticeDialog);
            lp1 = (LinearLayout.LayoutParams) stone_value[i].getLayoutParams();
            lp1.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(160);
            lp1.height = GameUtils.refHeight * 52 / 720;
            lp1.topMargin = GameUtils.refHeight * 20 / 720;
            ViewUtils.setScaledPadding(GameUtils.refHeight, 8, 720, stone_value[i], 0, 0, 0);
            stone_value[i].setTypeface(FontLoader.gameFont);
            StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, 40f, stone_value[i], 0);
        }
        RelativeLayout.LayoutParams rl1 = (RelativeLayout.LayoutParams) ActiveBoosterDialog.noticeDialog.findViewById(R.id.buy_note_lin).getLayoutParams();
        rl1.bottomMargin = GameUtils.refHeight * 4 / 720;

        final TextView buy_now = ActiveBoosterDialog.noticeDialog.findViewById(R.id.buy_now_txt);
        StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, 40f, buy_now, 0);
        buy_now.setTypeface(FontLoader.gameFont);

        final LinearLayout buy_btn = ActiveBoosterDialog.noticeDialog.findViewById(R.id.buy_btn_lin);
        lp1 = (LinearLayout.LayoutParams) buy_btn.getLayoutParams();
        lp1.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(170);
        lp1.height = GameUtils.refHeight * 70 / 720;

        final ImageView note_img = ActiveBoosterDialog.noticeDialog.findViewById(R.id.note_img);
        lp1 = (LinearLayout.LayoutParams) note_img.getLayoutParams();
        lp1.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(49);
        lp1.height = GameUtils.refHeight * 39 / 720;

        final TextView note_value = ActiveBoosterDialog.noticeDialog.findViewById(R.id.note_value);
        lp1 = (LinearLayout.LayoutParams) note_value.getLayoutParams();
        lp1.leftMargin = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(10);
        StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, 30f, note_value, 0);
        note_value.setTypeface(FontLoader.gameFont);

        // The red, green and blue order here must match the roomList price order used in the next
        // computation.
        stone_value[0].setText(String.valueOf(red));
        stone_value[1].setText(String.valueOf(green));
        stone_value[2].setText(String.valueOf(blue));
        // Each count multiplies its colour's price from roomList entries 0, 1 and 2. With prices
        // 10, 20 and 30 and counts 1, 0 and 2, the total is 10 + 0 + 60 = 70 notes.
        int notes = ((int) GameUtils.roomList.get(0) * red) + ((int) GameUtils.roomList.get(1) * green) + ((int) GameUtils.roomList.get(2) * blue);
        // The formatted text is only for display; the raw int total is what goes to the listener.
        note_value.setText(PrefrenceManager.formatAmount(notes));

        // The listener gets the same counts and total shown here, so the balance check and the
        // request use the displayed price.
        buy_btn.setOnClickListener(new BuyNotesClickListener(notes, red, green, blue, activity));
        // Closing is handled by ButtonClickListener with code 4.
        close.setOnClickListener(new ButtonClickListener(4));
        // If showing throws IllegalStateException, the trace is printed and run() returns
        // normally, with noticeDialog still referring to the new dialog.
        try {
            PrefrenceManager.showDialog(ActiveBoosterDialog.noticeDialog);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The counts come first and the activity last, unlike the listener's constructor, which takes
     * the price first.
     */
    public StoneBuyDialog(int red, int green, int blue, Activity activity) {
        this.activity = activity;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
