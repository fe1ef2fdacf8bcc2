/*
 * Binds the single row of the card-tracker feature from a JSON config. While "lefttime" in seconds
 * is positive the row shows time left; otherwise it lists one purchase option per "gf" entry.
 * GameFeature owns the per-position countdownTimers array, which this adapter cancels and refills.
 * Each option's tap goes to a ClickActionListener built with this adapter, the gf array and the
 * option index. A JSONException stops binding partway and leaves whatever was already set.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.ScreenCountdownTimer;
import app.state.GameUtils;

public final class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final GameFeature activity;
    public final Activity context;
    public final JSONObject gameConfig;
    public final GameUtils config = GameUtils.getInstance();


    /**
     * activity supplies strings and the timer array; context is used only to inflate the row
     * layout.
     */
    public FeatureAdapter(GameFeature activity, Activity context, JSONObject object) {
        this.activity = activity;
        this.context = context;
        this.gameConfig = object;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_features, parent, false);
        return new GameFeatureViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final GameFeatureViewHolder holder = (GameFeatureViewHolder) viewHolder;
        try {
            JSONArray jsonArray = new JSONArray();
            holder.title1.setText(activity.getString(R.string.remain_card_tracker));
            holder.title2.setText(activity.getString(R.string.display_all_card));
            holder.trackerImg.setBackgroundResource(R.drawable.ic_tracker);
            holder.titles[0].setText(activity.getString(R.string.unlock_for));
            holder.titles[1].setText(activity.getString(R.string.unlock_for));
            holder.titles[2].setText(activity.getString(R.string.unlock_for));
            // Time left falls into three bands: above one day it shows days plus one, above one
            // hour it shows static hh:mm:ss text, and otherwise it runs a live countdown.
            if (gameConfig.getLong("lefttime") > 0) {
                holder.priceLayout.setVisibility(View.GONE);
                holder.leftTimeLayout.setVisibility(View.VISIBLE);
                holder.purchasedImg.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                if (gameConfig.getLong("lefttime") > 86400) {
                    // The long is added to 1 before the text is joined, so 90000 s gives
                    // 90000/86400 = 1, then 2, and the text "2 DAY".
                    holder.timerText.setText((gameConfig.getLong("lefttime") / (24 * 60 * 60)) + 1 + " DAY");
                } else {
                    if (gameConfig.getLong("lefttime") > 3600) {
                        holder.timerText.setText(formatDuration(gameConfig.getLong("lefttime") * 1000));
                    } else {
                        // Cancels a timer left from an earlier bind of this position, so the old
                        // timer does not keep updating this holder.
                        if (activity.countdownTimers[position] != null) {
                            activity.countdownTimers[position].cancel();
                        }
                        if (gameConfig.getLong("lefttime") > 86400) {
                            holder.timerText.setText((gameConfig.getLong("lefttime") / (24 * 60 * 60)) + 1 + " DAY");
                        }
                        activity.countdownTimers[position] = new ScreenCountdownTimer(this, gameConfig.getLong("lefttime") * 1000, holder, 3).start();
                    }
                }
            } else {
                JSONArray gf = gameConfig.getJSONArray("gf");
                // Each gf entry i drives slot i of the holder's unlockLayouts, unlockIcons, times
                // and prices arrays, so gf must not be longer than those arrays.
                for (int i = 0; i < gf.length(); i++) {
                    holder.unlockLayouts[i].setBackgroundResource(gf.getJSONObject(i).getInt("isvideo") == 1 ? R.drawable.btn_watch_tracker : R.drawable.btn_unlock_tracker);
                    holder.unlockIcons[i].setBackgroundResource(gf.getJSONObject(i).getInt("isvideo") == 1 ? R.drawable.ic_video_dash : R.drawable.ic_rs);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.unlockIcons[i].getLayoutParams();
                    // Video options get a 56 by 55 icon and paid ones a 42 by 31 icon, scaled by
                    // refHeight/720.
                    layoutParams1.width = ((gf.getJSONObject(i).getInt("isvideo") == 1 ? 56 : 42) * (GameUtils.refHeight)) / 720;
                    layoutParams1.height = ((gf.getJSONObject(i).getInt("isvideo") == 1 ? 55 : 31) * (GameUtils.refHeight)) / 720;
                    // Under 1440 minutes the count is shown as it is; from one day up it becomes
                    // whole days, so 2000 gives "1 Day".
                    if (gf.getJSONObject(i).getInt("minutes") < 60 * 24) {
                        holder.times[i].setText(gf.getJSONObject(i).getInt("minutes") + " Minutes");
                    } else holder.times[i].setText((gf.getJSONObject(i).getInt("minutes") / (60 * 24)) + " Day"
                    );
                    holder.prices[i].setText(gf.getJSONObject(i).getInt("isvideo") == 1 ? "Free" : PrefrenceManager.formatAmount(gf.getJSONObject(i).getLong("notes")));
                    // Clears a bounce left from an earlier bind, so a rebind does not stack
                    // animations or keep one on an option that is now paid.
                    if (holder.unlockIcons[i].getAnimation() != null) {
                        holder.unlockIcons[i].clearAnimation();
                    }
                    if (gf.getJSONObject(i).getInt("isvideo") == 1) {// Create a TranslateAnimation for upward movement
                        // Moves the icon up by 8/720 of refHeight and back again without end,
                        // taking 500 ms each way.
                        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, (-8 * GameUtils.refHeight) / 720);
                        animation.setDuration(500);
                        animation.setRepeatCount(TranslateAnimation.INFINITE);
                        animation.setRepeatMode(TranslateAnimation.REVERSE); // Reverse after completing the upward and downward movement
                        animation.setFillAfter(false);
                        animation.setInterpolator(new BounceInterpolator());
                        holder.unlockIcons[i].startAnimation(animation);
                    }
                    holder.unlockLayouts[i].setOnClickListener(new ClickActionListener(this, gf, i, 2));
                }
                holder.priceLayout.setVisibility(View.VISIBLE);
                holder.leftTimeLayout.setVisibility(View.GONE);
                holder.purchasedImg.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, with hours not wrapped at 24. For
     * example, 7265000 gives 7265 s, then 2 h, 121 % 60 = 1 min and 5 s, which makes "02:01:05".
     */
    public String formatDuration(long milliseconds) {
        long seconds = milliseconds / 1000;
        long minutes = (seconds / 60) % 60;
        long hours = (seconds / 3600);
        seconds = seconds % 60;

        return padTwoDigits(hours)
                + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    /**
     * Pads values below 10 to two digits; larger values pass through unchanged.
     */
    public String padTwoDigits(long value) {
        return value < 10 ? "0" + value : "" + value;
    }

    @Override
    public int getItemCount() {
        return 1; // Only one item in the list
    }

}
