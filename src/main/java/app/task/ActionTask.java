/*
 * Packs the inputs of one of three jobs into four untyped slots and performs that job in run().
 * Kind 2 builds a JSON error report and posts it through one lazily created Volley queue shared by
 * all instances. Kind 3 maps a reward kind string to an index and gives the dashboard's last
 * reward icon a matching background and a size scaled from design pixels. For the "coupan" and
 * "stone" kinds it also fills and shows the surprise activation panel. Every other kind, which in
 * practice means kind 4, shows a card image from a bitmap or from a drawable looked up by card
 * name.
 */
package app.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.challenge.ErrorListener;
import app.challenge.ResponseListener;
import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.SequenceAnimationListener;
import com.drarirel.beloteonline.activity.SurpriseClickHandler;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.R;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Runs one of three unrelated actions chosen by kind. Each constructor fills the four slots in its
 * own order, and run() casts them back by kind, so a constructor and its case must agree on which
 * slot holds what.
 */
public final class ActionTask implements Runnable {
    /**
     * Selects the case in run(). Only the three constructors set it, to 2, 3 or 4, so the default
     * branch is what serves kind 4.
     */
    public final int kind;
    /**
     * Slot contents by kind, first to fourth. Kind 2 holds Context, Exception, event name and
     * screen name. Kind 3 holds the reward JSON, the surprise JSON, the reward kind and the
     * listener. Kind 4 holds Playing, ImageView, card name and Bitmap.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * One queue is shared by every error report; it is created on first use and then kept for as
     * long as the class is loaded.
     */
    private static RequestQueue reportQueue;

    /**
     * Synchronized so that two threads running kind-2 tasks at once cannot each create a queue.
     * The queue is built on the application context, so the static field never holds on to the
     * Context that was passed in, such as an activity.
     */
    private static synchronized RequestQueue getReportQueue(Context context) {
        if (reportQueue == null) {
            reportQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return reportQueue;
    }

    /**
     * Kind 2, the error report; the slots follow the parameter order.
     */
    public ActionTask(Context context, Exception exception, String eventName, String screenName) {
        this.kind = 2;
        this.first = context;
        this.second = exception;
        this.third = eventName;
        this.fourth = screenName;
    }

    /**
     * Kind 3, the reward display. Parameters go into fourth, third, first and second, so slot
     * order differs from parameter order.
     */
    public ActionTask(SequenceAnimationListener dashboardHandler, String rewardKind, JSONObject reward, JSONObject surpriseReward) {
        this.kind = 3;
        this.fourth = dashboardHandler;
        this.third = rewardKind;
        this.first = reward;
        this.second = surpriseReward;
    }

    /**
     * Kind 4, the card image; the bitmap goes in fourth and the image view in second.
     */
    public ActionTask(Playing playing, Bitmap bitmap, ImageView imageView, String cardName) {
        this.kind = 4;
        this.first = playing;
        this.fourth = bitmap;
        this.second = imageView;
        this.third = cardName;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                Context context = (Context) this.first;
                Exception error = (Exception) this.second;
                String eventName = (String) this.third;
                String screenName = (String) this.fourth;
                try {
                    // Any failure in this block, including a null context or exception, is caught
                    // below and only printed, so run() does not throw for a report.
                    RequestQueue queue = getReportQueue(context);
                    String url = GameUtils.serverBaseUrl + "EXEInsert";
                    error.getMessage();
                    error.getStackTrace().toString();
                    JSONObject payload = new JSONObject();
                    // A JSONException here leaves the payload with only the fields put so far, and
                    // the request is still sent.
                    try {
                        payload.put("en", eventName);
                        payload.put("screen", screenName);
                        payload.put("version ", GameUtils.gamesWon);
                        payload.put("UID", PrefrenceManager.getUserId());
                        payload.put("AppName", context.getString(R.string.app_name));
                        payload.put("obj", error.getMessage());
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // Method 1 is Volley's POST. The listeners get the server's reply or error
                    // asynchronously, after run() has returned.
                    queue.add(new JsonObjectRequest(1, url, payload, new ResponseListener(), new ErrorListener()));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                SequenceAnimationListener dashboardHandler = (SequenceAnimationListener) this.fourth;
                JSONObject reward = (JSONObject) this.first;
                // The listener's owner must be a Dashboard, or this cast throws
                // ClassCastException.
                Dashboard dashboard = (Dashboard) dashboardHandler.owner;
                dashboard.soundPlayer.refresh();
                ImageView[] rewardIcons = dashboard.rewardIcons;
                // Only the last reward icon is changed. Its params are fetched once and edited in
                // place by the cases below, and an empty rewardIcons array throws here.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rewardIcons[rewardIcons.length - 1].getLayoutParams();
                String rewardKind = (String) this.third;
                // Throws NullPointerException at once if the reward kind is null.
                rewardKind.getClass();
                int rewardType;
                // Matching is exact and case-sensitive. Any unknown string gives -1, which reaches
                // the default case and changes nothing beyond the sound refresh already done.
                switch (rewardKind) {
                    case "coupan":
                        rewardType = 0;
                        break;
                    case "xp":
                        rewardType = 1;
                        break;
                    case "vip":
                        rewardType = 2;
                        break;
                    case "gems":
                        rewardType = 3;
                        break;
                    case "gold":
                        rewardType = 4;
                        break;
                    case "leaf":
                        rewardType = 5;
                        break;
                    case "candy":
                        rewardType = 6;
                        break;
                    case "notes":
                        rewardType = 7;
                        break;
                    case "stone":
                        rewardType = 8;
                        break;
                    default:
                        rewardType = -1;
                        break;
                }
                GameUtils clickHandler = dashboard.clickHandler;
                switch (rewardType) {
                    // For "coupan", the icon and the booster image both come from the drawable
                    // named by the reward's "name". A name with no matching drawable gives id 0,
                    // which clears the background. A missing key is only printed, and the sizes
                    // below are still applied.
                    case 0:
                        try {
                            ((Dashboard) dashboardHandler.owner).rewardIcons[((Dashboard) dashboardHandler.owner).rewardIcons.length - 1].setBackgroundResource(((Dashboard) dashboardHandler.owner).getResources().getIdentifier(reward.getString("name"), "drawable", ((Dashboard) dashboardHandler.owner).getPackageName()));
                            ((Dashboard) dashboardHandler.owner).surpriseBoosterIcon.setBackgroundResource(((Dashboard) dashboardHandler.owner).getResources().getIdentifier(reward.getString("name"), "drawable", ((Dashboard) dashboardHandler.owner).getPackageName()));
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                        }
                        // Heights and margins scale a 720-pixel design height by integer division.
                        // With refHeight 1080, height is 1080*74/720 = 111 and topMargin is
                        // 1080*20/720 = 30.
                        layoutParams.width = clickHandler.scaleDesignWidth(56);
                        layoutParams.height = GameUtils.refHeight * 74 / 720;
                        layoutParams.topMargin = GameUtils.refHeight * 20 / 720;
                        ((Dashboard) dashboardHandler.owner).surpriseActivationLayout.setVisibility(View.VISIBLE);
                        ((Dashboard) dashboardHandler.owner).firstStoneSurprise.setVisibility(View.GONE);
                        ((Dashboard) dashboardHandler.owner).bonusCountText.setVisibility(View.GONE);
                        ((Dashboard) dashboardHandler.owner).rightIcon.setVisibility(View.GONE);
                        ((Dashboard) dashboardHandler.owner).extraText.setVisibility(View.GONE);
                        ((Dashboard) dashboardHandler.owner).trophyImage.setVisibility(View.GONE);
                        ((Dashboard) dashboardHandler.owner).thirdStoneSurpriseValue.setVisibility(View.VISIBLE);
                        ((Dashboard) dashboardHandler.owner).thirdStoneSurpriseValue.setText(((Dashboard) dashboardHandler.owner).getString(com.drarirel.beloteonline.R.string.active_now));
                        ((Dashboard) dashboardHandler.owner).surpriseActivationLayout.setOnClickListener(new SurpriseClickHandler(dashboardHandler, reward, 1));
                        return;
                    // Cases 1 to 7 only set a fixed drawable and size; the surprise panel is left
                    // as it was.
                    case 1:
                        rewardIcons[rewardIcons.length - 1].setBackgroundResource(com.drarirel.beloteonline.R.drawable.xp_chest_img);
                        layoutParams.width = clickHandler.scaleDesignWidth(146);
                        layoutParams.height = GameUtils.refHeight * 101 / 720;
                        layoutParams.topMargin = GameUtils.refHeight * 10 / 720;
                        break;
                    case 2:
                        rewardIcons[rewardIcons.length - 1].setBackgroundResource(com.drarirel.beloteonline.R.drawable.tcp_chest);
                        layoutParams.width = clickHandler.scaleDesignWidth(146);
                        layoutParams.height = GameUtils.refHeight * 90 / 720;
                        layoutParams.topMargin = GameUtils.refHeight * 10 / 720;
                        break;
                    case 3:
                        rewardIcons[rewardIcons.length - 1].setBackgroundResource(com.drarirel.beloteonline.R.drawable.gems_pack4);
                        layoutParams.width = clickHandler.scaleDesignWidth(181);
                        layoutParams.height = GameUtils.refHeight * 120 / 720;
                        // refHeight*0/720 is always 0, so these packs get no top margin.
                        layoutParams.topMargin = GameUtils.refHeight * 0 / 720;
                        break;
                    case 4:
                        rewardIcons[rewardIcons.length - 1].setBackgroundResource(com.drarirel.beloteonline.R.drawable.gold_pack3);
                        layoutParams.width = clickHandler.scaleDesignWidth(181);
                        layoutParams.height = GameUtils.refHeight * 120 / 720;
                        layoutParams.topMargin = GameUtils.refHeight * 0 / 720;
                        break;
                    case 5:
                        rewardIcons[rewardIcons.length - 1].setBackgroundResource(com.drarirel.beloteonline.R.drawable.kingp_leaf);
                        layoutParams.width = clickHandler.scaleDesignWidth(146);
                        layoutParams.height = GameUtils.refHeight * 104 / 720;
                        layoutParams.topMargin = GameUtils.refHeight * 10 / 720;
                        break;
                    case 6:
                        rewardIcons[rewardIcons.length - 1].setBackgroundResource(com.drarirel.beloteonline.R.drawable.ic_candy);
                        layoutParams.width = clickHandler.scaleDesignWidth(55);
                        layoutParams.height = GameUtils.refHeight * 78 / 720;
                        layoutParams.topMargin = GameUtils.refHeight * 25 / 720;
                        break;
                    case 7:
                        rewardIcons[rewardIcons.length - 1].setBackgroundResource(com.drarirel.beloteonline.R.drawable.note_pack5);
                        layoutParams.width = clickHandler.scaleDesignWidth(181);
                        layoutParams.height = GameUtils.refHeight * 126 / 720;
                        layoutParams.topMargin = GameUtils.refHeight * 0 / 720;
                        break;
                    // For "stone", the icon comes from the drawable named by the reward's "color".
                    // The surprise object in second decides whether the activation panel is shown.
                    case 8:
                        try {
                            ((Dashboard) dashboardHandler.owner).rewardIcons[((Dashboard) dashboardHandler.owner).rewardIcons.length - 1].setBackgroundResource(((Dashboard) dashboardHandler.owner).getResources().getIdentifier(reward.getString("color"), "drawable", ((Dashboard) dashboardHandler.owner).getPackageName()));
                            // An empty surprise object hides the panel. Otherwise each counter b,
                            // g and r shows its icon and text only when nonzero; for example, b=2,
                            // g=0 and r=1 show the first and third groups and hide the middle one.
                            if (((JSONObject) this.second).length() != 0) {
                                ((Dashboard) dashboardHandler.owner).surpriseActivationLayout.setVisibility(View.VISIBLE);
                                ((Dashboard) dashboardHandler.owner).surpriseBoosterIcon.setBackgroundResource(((Dashboard) dashboardHandler.owner).getResources().getIdentifier(((JSONObject) this.second).getString("name"), "drawable", ((Dashboard) dashboardHandler.owner).getPackageName()));
                                Dashboard dashboard2 = ((Dashboard) dashboardHandler.owner);
                                dashboard2.firstStoneSurprise.setVisibility(((JSONObject) this.second).getInt("b") != 0 ? View.VISIBLE : View.GONE);
                                ((Dashboard) dashboardHandler.owner).bonusCountText.setVisibility(((JSONObject) this.second).getInt("b") != 0 ? View.VISIBLE : View.GONE);
                                ((Dashboard) dashboardHandler.owner).bonusCountText.setText(((JSONObject) this.second).getInt("b") + "");
                                ((Dashboard) dashboardHandler.owner).rightIcon.setVisibility(((JSONObject) this.second).getInt("g") != 0 ? View.VISIBLE : View.GONE);
                                ((Dashboard) dashboardHandler.owner).extraText.setVisibility(((JSONObject) this.second).getInt("g") != 0 ? View.VISIBLE : View.GONE);
                                ((Dashboard) dashboardHandler.owner).extraText.setText(((JSONObject) this.second).getInt("g") + "");
                                ((Dashboard) dashboardHandler.owner).trophyImage.setVisibility(((JSONObject) this.second).getInt("r") != 0 ? View.VISIBLE : View.GONE);
                                ((Dashboard) dashboardHandler.owner).thirdStoneSurpriseValue.setVisibility(((JSONObject) this.second).getInt("r") != 0 ? View.VISIBLE : View.GONE);
                                ((Dashboard) dashboardHandler.owner).thirdStoneSurpriseValue.setText(((JSONObject) this.second).getInt("r") + "");
                                ((Dashboard) dashboardHandler.owner).surpriseActivationLayout.setOnClickListener(new SurpriseClickHandler(dashboardHandler, (JSONObject) this.second, 0));
                            } else {
                                ((Dashboard) dashboardHandler.owner).surpriseActivationLayout.setVisibility(View.GONE);
                            }
                        } catch (JSONException e5) {
                            // A missing key is reported through SocketEvents.reportError and
                            // printed. Panel changes made before the failure stay in place, and
                            // the sizing below still runs.
                            SocketEvents.reportError(((Dashboard) dashboardHandler.owner).getApplicationContext(), e5, ((Dashboard) dashboardHandler.owner).logTag, "Handler-SurprizeChestReward-Card");
                            e5.printStackTrace();
                        }
                        // The width is also taken from refHeight, so the icon is square: 88 by 88
                        // at refHeight 720, and 132 by 132 at 1080.
                        layoutParams.height = GameUtils.refHeight * 88 / 720;
                        layoutParams.width = GameUtils.refHeight * 88 / 720;
                        layoutParams.topMargin = GameUtils.refHeight * 25 / 720;
                        return;
                    default:
                        return;
                }
                return;
            // Reached for kind 4 and for any other kind value.
            default:
                Playing playing = (Playing) this.first;
                Bitmap bitmap = (Bitmap) this.fourth;
                ImageView imageView = (ImageView) this.second;
                String cardName = (String) this.third;
                Handler handler = Playing.uiHandler;
                // Without a bitmap, the image falls back to the drawable id that Playing derives
                // from the card name.
                if (bitmap == null) {
                    imageView.setImageResource(playing.getCardDrawableId(cardName));
                    return;
                } else {
                    // Throws NullPointerException if playing is null, even though the bitmap path
                    // does not otherwise use it.
                    playing.getClass();
                    imageView.setImageBitmap(bitmap);
                    return;
                }
        }
    }
}
