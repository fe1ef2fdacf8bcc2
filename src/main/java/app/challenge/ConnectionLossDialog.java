package app.challenge;

import android.app.Dialog;
import android.os.Message;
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
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.Tournament;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class ConnectionLossDialog implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 25 map to handler message codes, and every other
     * value, negative ones included, shows the popup.
     */
    public final int type;
    /**
     * In the handler branches this is passed as Message.obj. In the popup it is both the label of
     * the main button and the key that picks the heading, body and icon.
     */
    public final String message;

    @Override
    public void run() {
        String message = this.message;
        // Each handler branch sends only when its target handler is non-null, so a message for a
        // screen without a handler is dropped instead of throwing.
        switch (type) {
            case 0:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1003;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 1:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1032;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 2:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1005;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 3:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1014;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 4:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1013;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 5:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1015;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 6:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1016;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 7:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1017;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 8:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1019;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 9:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1020;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 10:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1021;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 11:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1022;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 12:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1023;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 13:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1024;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 14:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1026;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 15:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1027;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 16:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    // The codes do not follow the case numbers in order (16 maps to 1018, 17 to
                    // 1006, 21 to 1115), so read the table case by case when adding or changing a
                    // type.
                    msg.what = 1018;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 17:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1006;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 18:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1007;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 19:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1008;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 20:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1009;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 21:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1115;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 22:
                if (Playing.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1025;
                    msg.obj = message;
                    Playing.uiHandler.sendMessage(msg);
                }
                break;
            case 23:
                // Type 23 goes to the dashboard's handler instead of the playing screen's.
                if (Dashboard.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1049;
                    msg.obj = message;
                    Dashboard.uiHandler.sendMessage(msg);
                }
                break;
            case 24:
                if (Tournament.handler != null) {
                    Message msg = new Message();
                    msg.what = 1220;
                    msg.obj = message;
                    Tournament.handler.sendMessage(msg);
                }
                break;
            // Type 25 builds the Message before the null check, but still sends it only when the
            // tournament handler exists, so it behaves like type 24 apart from its code.
            case 25:
                Message msg = new Message();
                msg.what = 1100;
                msg.obj = message;
                if (Tournament.handler != null)
                    Tournament.handler.sendMessage(msg);
                break;
            default:
                // A fresh Dialog is built on each run and stored in the static field, so other
                // code reading ActiveBoosterDialog.alertDialog sees the latest popup.
                ActiveBoosterDialog.alertDialog = new Dialog(ActiveBoosterDialog.currentActivity2, R.style.DailogTheme);
                ActiveBoosterDialog.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ActiveBoosterDialog.alertDialog.setContentView(R.layout.connection_loss_popup);
                // The popup is not cancelable, so back presses and outside taps leave it open. In
                // this code, only the close icon and the second button dismiss it.
                ActiveBoosterDialog.alertDialog.setCancelable(false);
                ActiveBoosterDialog.alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                ActiveBoosterDialog.challengeActivity = ActiveBoosterDialog.gameActivity;
                FrameLayout.LayoutParams frame;
                frame = (FrameLayout.LayoutParams) ActiveBoosterDialog.alertDialog.findViewById(R.id.background).getLayoutParams();
                // Widths go through dimenScaler from design units, while heights scale against a
                // 720-high reference. With refHeight 1080, the panel is 1080 * 444 / 720 = 666
                // pixels tall; multiplying before dividing keeps integer precision.
                frame.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(764);
                frame.height = GameUtils.refHeight * 444 / 720;
                final TextView heading = ActiveBoosterDialog.alertDialog.findViewById(R.id.title);
                frame = (FrameLayout.LayoutParams) heading.getLayoutParams();
                frame.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(410);
                frame.height = GameUtils.refHeight * 86 / 720;
                StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, 36f, heading, 0);
                heading.setTypeface(FontLoader.getTypeface(ActiveBoosterDialog.currentActivity2));
                ViewUtils.setScaledPadding(GameUtils.refHeight, 12, 720, heading, 0, 0, 0);

                try {
                    heading.setText(message.equals(ActiveBoosterDialog.currentActivity2.getString(R.string.i_am_here)) ? ActiveBoosterDialog.currentActivity2.getText(R.string.knock_knock) : ActiveBoosterDialog.currentActivity2.getText(R.string.no_internat));
                } catch (Exception e4) {
                    // If the resource lookup throws, the error is reported and the heading falls
                    // back to hard-coded English, chosen by comparing the message against the
                    // English literal.
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e4, ">>SOCKET ", "ConnectionLoss");
                    heading.setText(message.equals("I Am Here") ? "Knock knock?" : "No Internet");
                }
                final ImageView close = ActiveBoosterDialog.alertDialog.findViewById(R.id.close);
                frame = (FrameLayout.LayoutParams) close.getLayoutParams();
                frame.height = frame.width = GameUtils.refHeight * 85 / 720;
                frame = (FrameLayout.LayoutParams) ActiveBoosterDialog.alertDialog.findViewById(R.id.center_linear).getLayoutParams();
                frame.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(670);
                frame.topMargin = GameUtils.refHeight * 100 / 720;
                final TextView lang = ActiveBoosterDialog.alertDialog.findViewById(R.id.msg);
                LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) lang.getLayoutParams();
                linear.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(630);
                linear.height = GameUtils.refHeight * 211 / 720;
                // French body text uses 26 design units instead of 30 inside the same 630-wide
                // box.
                StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, PrefrenceManager.getLanguage().equals("fr") ? 26f : 30f, lang, 0);
                lang.setTypeface(FontLoader.getTypeface(ActiveBoosterDialog.currentActivity2));
                try {
                    lang.setText(message.equals(ActiveBoosterDialog.currentActivity2.getString(R.string.i_am_here)) ? ActiveBoosterDialog.currentActivity2.getText(R.string.ideal_msg) : ActiveBoosterDialog.currentActivity2.getText(R.string.no_internet_msg));
                } catch (Exception e3) {
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e3, ">>SOCKET ", "ConnectionLoss msg ");
                    // The fallback body text mirrors the heading choice: the idle text for "I Am
                    // Here" and the unstable-connection text for anything else.
                    lang.setText(message.equals("I Am Here") ? "Are you here ?\nWe Haven't received\nany action in a last 10\nMinute From You." : "Your Connection\nis not Stable.\nPlease Look For a\nbetter Spot and retry.");
                }
                final TextView button2 = ActiveBoosterDialog.alertDialog.findViewById(R.id.no);
                linear = (LinearLayout.LayoutParams) button2.getLayoutParams();
                linear.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(156);
                linear.height = GameUtils.refHeight * 75 / 720;
                StringUtils.setScaledTextSize(ActiveBoosterDialog.dimenScaler, 24f, button2, 0);
                button2.setTypeface(FontLoader.getTypeface(ActiveBoosterDialog.currentActivity2));
                final TextView button1 = ActiveBoosterDialog.alertDialog.findViewById(R.id.yes);
                linear = (LinearLayout.LayoutParams) button1.getLayoutParams();
                linear.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(175);
                linear.height = GameUtils.refHeight * 75 / 720;
                button1.setTypeface(FontLoader.getTypeface(ActiveBoosterDialog.currentActivity2));
                // setTextSize with unit 0 is TypedValue.COMPLEX_UNIT_PX, so this button's size is
                // raw pixels from scaleHeight instead of going through StringUtils like the other
                // views.
                button1.setTextSize(0, GameUtils.scaleHeight(24f));
                // The main button shows the incoming message itself, for example the localized
                // "Retry" text.
                button1.setText(message);
                final ImageView i = ActiveBoosterDialog.alertDialog.findViewById(R.id.icon_popup);
                try {
                    if (message.equals(ActiveBoosterDialog.currentActivity2.getString(R.string.i_am_here))) {
                        i.setVisibility(View.VISIBLE);
                        i.setBackgroundResource(R.drawable.ic_knock);
                        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) i.getLayoutParams();
                        rl.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(267);
                        rl.height = GameUtils.refHeight * 218 / 720;
                    } else if (message.equals(ActiveBoosterDialog.currentActivity2.getString(R.string.retry))) {
                        i.setVisibility(View.VISIBLE);
                        i.setBackgroundResource(R.drawable.ic_network);
                        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) i.getLayoutParams();
                        rl.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(221);
                        rl.height = GameUtils.refHeight * 234 / 720;
                    }
                } catch (Exception e2) {
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e2, ">>SOCKET ", "ConnectionLoss ");
                    // The fallback repeats the icon choice using the English literals, so the icon
                    // still matches the heading chosen in the earlier fallback.
                    if (message.equals("I Am Here")) {
                        i.setVisibility(View.VISIBLE);
                        i.setBackgroundResource(R.drawable.ic_knock);
                        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) i.getLayoutParams();
                        rl.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(267);
                        rl.height = GameUtils.refHeight * 218 / 720;
                    } else if (message.equals("Retry")) {
                        i.setVisibility(View.VISIBLE);
                        i.setBackgroundResource(R.drawable.ic_network);
                        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) i.getLayoutParams();
                        rl.width = ActiveBoosterDialog.dimenScaler.scaleDesignWidth(221);
                        rl.height = GameUtils.refHeight * 234 / 720;
                    }
                }
                // The main button's action is delegated to ButtonClickListener with code 5.
                button1.setOnClickListener(new ButtonClickListener(5));
                // The dialog is captured in a final local so the close icon and second button
                // close this dialog, even if a later run reassigns
                // ActiveBoosterDialog.alertDialog.
                final Dialog shown = ActiveBoosterDialog.alertDialog;
                View.OnClickListener dismiss = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shown.dismiss();
                    }
                };
                close.setOnClickListener(dismiss);
                button2.setOnClickListener(dismiss);
                ActiveBoosterDialog.alertDialog.show();
            }
    }

    /**
     * The argument order is message first, then type.
     */
    public ConnectionLossDialog(String message, int i) {
        type = i;
        this.message = message;
    }
}
