/*
 * Lists purchasable emoji packs from a JSONArray, one card per element, each showing either its
 * buy options or the time left on a purchase. onBindViewHolder reads an element's "lefttime" in
 * seconds. Zero or less shows each entry of its "gf" options array as a watch-ad or pay button
 * with a duration label, while a positive value shows the purchased badge and a countdown. Timers
 * and animations live on the recycled EmojiSoundViewHolder, so each bind clears the ones left by
 * the previous position before setting new ones.
 */
package app.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.challenge.SocketEvents;
import app.state.GameUtils;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmojiSoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final JSONArray items;
    public final SoundPlayer soundPlayer;
    public final GameUtils sizer;
    /**
     * Fixed to false by the only constructor, so every card takes the full-size branch of each
     * compact test here and in the holder.
     */
    public final boolean compact;


    public EmojiSoundAdapter(Activity activity,JSONArray cahllengesPlanList, SoundPlayer soundPlayer) {
        this.sizer = GameUtils.getInstance();
        compact = false;

        this.soundPlayer = soundPlayer;
        this.activity = activity;
        this.items = cahllengesPlanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmojiSoundViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_emojis_sound, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            JSONObject items = this.items.getJSONObject(position);

            // Drawables are found by name from the 1-based position, so position 0 loads
            // emoji_pack1 and the array order must match the drawable numbering.
            if (compact){
                ((EmojiSoundViewHolder)holder).emojiImage.setBackgroundResource(activity.getResources().getIdentifier("emoji_pack_small" + (position+1), "drawable",
                        activity.getPackageName()));
            }else {
                ((EmojiSoundViewHolder) holder).emojiImage.setBackgroundResource(activity.getResources().getIdentifier("emoji_pack" + (position + 1), "drawable",
                        activity.getPackageName()));
            }
            final View purchasedImage = ((EmojiSoundViewHolder)holder).purchasedImage;

            final TextView[] buyPriceViews = ((EmojiSoundViewHolder)holder).buyPriceViews;
            final View emojiTransLayout = ((EmojiSoundViewHolder)holder).emojiTransLayout;
            final TextView[] useEmojiViews = ((EmojiSoundViewHolder)holder).useEmojiViews;
            final RelativeLayout[] buyEmojiLayouts = ((EmojiSoundViewHolder)holder).buyEmojiLayouts;
            final ImageView[] buyIconViews = ((EmojiSoundViewHolder)holder).buyIconViews;
            purchasedImage.setVisibility(items.getLong("lefttime") > 0 ? View.VISIBLE : View.GONE);

            // not purchased: show the buy options, otherwise the remaining time
            if(items.getLong("lefttime")<=0){
                ((EmojiSoundViewHolder)holder).priceLayout.setVisibility(View.VISIBLE);
                ((EmojiSoundViewHolder)holder).timerLayout.setVisibility(View.GONE);
                // The holder may come from another row; cancelling its countdown keeps that
                // earlier timer from running on into this bind.
                if (((EmojiSoundViewHolder)holder).timer != null) ((EmojiSoundViewHolder)holder).timer.cancel();
                JSONArray gfs =items.getJSONArray("gf");
                for(int j =0; j<gfs.length();j++) {
                    // An option with isvideo 1 is a watch-ad button labelled Free; any other value
                    // is a paid unlock whose label is the formatted notes amount.
                    buyEmojiLayouts[j].setBackgroundResource(gfs.getJSONObject(j).getInt("isvideo") == 1
                            ? R.drawable.btn_watch_tracker :  R.drawable.btn_unlock_tracker);

                    buyIconViews[j].setBackgroundResource(gfs.getJSONObject(j).getInt("isvideo") == 1
                            ? R.drawable.ic_watch_video_ads :  R.drawable.ic_note_cm);

                    final RelativeLayout.LayoutParams buyIconParams = (RelativeLayout.LayoutParams) buyIconViews[j].getLayoutParams();
                    // Icon size follows the option type, in 720-high design units: at refHeight
                    // 1080 a video icon is 84 by 82 px and a paid one 63 by 46.
                    buyIconParams.width = (gfs.getJSONObject(j).getInt("isvideo") == 1 ? (compact ? 36 : 56) : (compact ? 26 : 42)) * GameUtils.refHeight / 720;
                    buyIconParams.height = (gfs.getJSONObject(j).getInt("isvideo") == 1 ? (compact ? 35 : 55) : (compact ? 21 : 31)) * GameUtils.refHeight / 720;


                    buyPriceViews[0].setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleHeight(22));

                    buyPriceViews[j].setText(gfs.getJSONObject(j).getInt("isvideo") == 1
                            ?  "Free" :   PrefrenceManager.formatAmount(gfs.getJSONObject(j).getLong("notes")));
                    long minutes =  gfs.getJSONObject(j).getInt("minutes");

                    useEmojiViews[0].setVisibility(compact ? View.GONE : View.VISIBLE);
                    // Durations of a day or more are shown in whole days by integer division: 90
                    // minutes shows as (For 90 Minutes), 3000 minutes as (For 2 Day).
                    if (minutes < 1440)
                        useEmojiViews[j].setText("(For " + minutes + " " + "Minutes)");
                    else
                        useEmojiViews[j].setText("(For " + (minutes / 1440) + " " + "Day)");


                    //transition
                    if (buyIconViews[j].getAnimation() != null) {
                        // Clearing first stops a bounce left from an earlier bind, so only video
                        // options animate after this pass.
                        buyIconViews[j].clearAnimation();
                    }
                    if (gfs.getJSONObject(j).getInt("isvideo") == 1) {
                        //Buy_icon
                        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -8 * GameUtils.refHeight / 720);
                        anim.setDuration(500);
                        anim.setRepeatCount(Animation.INFINITE);
                        anim.setRepeatMode(Animation.REVERSE);
                        anim.setFillAfter(false);
                        anim.setInterpolator(new BounceInterpolator());
                        buyIconViews[j].startAnimation(anim);
                    }


                    // Runs once per option, so the second button's visibility is set by the last
                    // option read: hidden when its notes is 0.
                    buyEmojiLayouts[1].setVisibility(gfs.getJSONObject(j).getLong("notes") == 0 ? View.GONE :View.VISIBLE);
                    ((EmojiSoundViewHolder)holder).buyEmojiLayouts[j].setOnClickListener(new EmojiSoundClickListener(this,gfs,j,position));

                }
            }else{
                ((EmojiSoundViewHolder)holder).priceLayout.setVisibility(View.GONE);
                ((EmojiSoundViewHolder)holder).timerLayout.setVisibility(View.VISIBLE);
                if (((EmojiSoundViewHolder)holder).timer != null) ((EmojiSoundViewHolder)holder).timer.cancel();
                final TextView timerText = ((EmojiSoundViewHolder)holder).timerText;

                // Over a day the count is rounded up, with the hours shown beside it. For lefttime
                // 90000 it gives 1 + 1 = 2 days with 3600 s left, shown as 2D 01H. The numeric add
                // happens before the string join.
                if (items.getLong("lefttime") > 86400) {
                    String hours = pad(items.getLong("lefttime") % 86400 / 3600);
                    timerText.setText((items.getLong("lefttime") / 86400) + 1 + "D " + (hours.equals("00") ? "" : hours + "H"));
                } else {
                    // Between one hour and a day the value is shown once as hours and minutes; an
                    // hour or less gets a live ScreenCountdownTimer stored on the holder so a
                    // later bind can cancel it.
                    if (items.getLong("lefttime") > 3600) {
                        timerText.setText(formatDuration(items.getLong("lefttime") * 1000));
                    } else {
                        ((EmojiSoundViewHolder)holder).timer = new ScreenCountdownTimer(this,items.getLong("lefttime") * 1000,((EmojiSoundViewHolder)holder),0).start();
                    }
                }
            }

            emojiTransLayout.setVisibility(View.GONE);
            ((EmojiSoundViewHolder)holder).emojiTransLayout.setOnClickListener(new ButtonClickListener(0));

        } catch (JSONException je) {

            // On a missing or mistyped key the error is reported, and the card keeps whatever was
            // set before the failure.
            SocketEvents.reportError(activity, je, "EmojiSoundAdapter", "onBindViewHolder");
            je.printStackTrace();

        }

    }



    /**
     * Converts milliseconds to zero-padded hours and minutes, dropping seconds and not wrapping
     * hours at 24: 5,400,000 ms is 5400 s, giving 01H 30M.
     */
    public String formatDuration(long millis){
        long seconds = millis / 1000;
        String minutes = pad(seconds / 60 % 60);
        return pad(seconds / 3600)+"H "+minutes+"M";
    }


    @Override
    public int getItemCount() {
        return items.length();
    }

    /**
     * Zero-pads to two digits: 7 gives 07, while 12 stays 12.
     */
    public String pad(long n) {
        return n < 10 ? StringUtils.concat("0",n):StringUtils.concat("",n);
    }

}
