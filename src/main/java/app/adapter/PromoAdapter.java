/*
 * Backs a RecyclerView in one of three modes fixed at construction: mode 0 shows the candy intro
 * drawables in ThemeViewHolder rows, mode 1 shows the two info drawables in InfoViewHolder rows,
 * and mode 2, which the list constructor sets, shows CardData coupons in TimerCouponViewHolder
 * rows. The mode picks the holder type in onCreateViewHolder, the cast and bind logic in
 * onBindViewHolder and the count source in getItemCount, so those three switches must stay in
 * step. Coupon rows run CountdownTextTimer instances on their holders, and every coupon holder
 * created is remembered so onDetachedFromRecyclerView can cancel their timers.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.CardData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import java.io.Serializable;
import java.util.ArrayList;

public final class PromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An int[] of drawable ids in modes 0 and 1; in mode 2 it holds a string and the cards live in
     * data instead.
     */
    public final Serializable items;
    public final int mode;
    public final SoundPlayer soundPlayer;
    public final GameUtils display;
    /**
     * In mode 2 an ArrayList of CardData that binding and counting cast and read; the slide
     * constructor stores the LoadingDialog here.
     */
    public final Object data;
    public final Context context;
    public long baseTime;
    /**
     * Every TimerCouponViewHolder this adapter creates, so their countdowns can be cancelled
     * together on detach.
     */
    private final ArrayList<TimerCouponViewHolder> timerHolders = new ArrayList<>();

    /**
     * Turns milliseconds into hours:minutes:seconds, each field zero-padded to two digits, with
     * hours not wrapped at 24. Example: 3,725,000 ms gives sec 3725 % 60 = 5, min 62 % 60 = 2,
     * hour 1, so "01:02:05"; 360,000,000 ms gives 100 hours and "100:00:00".
     */
    public static String formatDuration(long longTime) {
        long hour, min, sec;
        String strHour, strMin, strSec;
        sec = (longTime / 1000) % 60;
        min = (longTime / (1000 * 60)) % 60;
        hour = (longTime / (1000 * 60 * 60));
        strHour = padTwoDigits(hour);
        strMin = padTwoDigits(min);
        strSec = padTwoDigits(sec);
        String strTemp = ViewUtils.builderOf(strHour, ":", strMin, ":").append(strSec).toString();
        return strTemp;
    }

    @NonNull
    public static String padTwoDigits(long n) {
        // Prepends "0" only below 10, so 7 becomes "07" while 42 and 100 keep their own digits.
        return (n < 10) ? StringUtils.concat("0", n) : StringUtils.concat("", n);
    }

    /**
     * Callers pass mode 0 or 1 here, since the holder, bind and count switches read items as int[]
     * only in those two modes. Both branches set the same fields and differ only in the drawable
     * list: four candy intro images, or two info images for mode 1.
     */
    public PromoAdapter(Context context, LoadingDialog data, long baseTime, int mode) {
        this.mode = mode;
        // every mode other than 1 shows the candy intro slides
        switch (this.mode) {
            default: {
                this.items = new int[]{
                        R.drawable.candy_intro_1,
                        R.drawable.candy_intro_2,
                        R.drawable.candy_intro_3,
                        R.drawable.candy_intro_4
                };
                this.context = context;
                this.display = GameUtils.getInstance();
                this.soundPlayer = SoundPlayer.getInstance(context);
                this.data = data;
                this.baseTime = baseTime;
                break;
            }
            case 1: {
                this.items = new int[]{
                        R.drawable.cm_info_1,
                        R.drawable.cm_info_2
                };
                this.context = context;
                this.display = GameUtils.getInstance();
                this.soundPlayer = SoundPlayer.getInstance(context);
                this.data = data;
                this.baseTime = baseTime;
                break;
            }
        }
    }

    /**
     * Coupon constructor: fixes mode 2, stores the CardData list in data and starts baseTime at
     * zero.
     */
    public PromoAdapter(Context ctx, ArrayList items) {
        this.mode = 2;
        display = GameUtils.getInstance();
        context = ctx;
        this.items = ">>ActivateCard ";
        this.baseTime = 0L;
        this.soundPlayer = SoundPlayer.getInstance(context);
        this.data = items;
    }

    /**
     * Every branch computes the same v * refHeight / 720 with integer truncation, mapping a
     * 720-unit design height onto the reference height; at refHeight 1080, 240 becomes 360 and 54
     * becomes 81.
     */
    public final int scale(int v) {
        switch (mode) {
            case 0:
                return v * GameUtils.refHeight / 720;
            case 1:
                return v * GameUtils.refHeight / 720;
            default:
                return v * GameUtils.refHeight / 720;
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spades_master, parent, false);
                return new ThemeViewHolder(this, v);
            }
            case 1: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spades_master, parent, false);
                return new InfoViewHolder(this, v);
            }
            default: {
                // Coupon rows inflate with the adapter's context instead of the parent's, and each
                // new holder is added to timerHolders before it is returned.
                View v = LayoutInflater.from(context).inflate(R.layout.item_activate_coupon, parent, false);
                TimerCouponViewHolder h = new TimerCouponViewHolder(this, v);
                timerHolders.add(h);
                return h;
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                ThemeViewHolder h = (ThemeViewHolder) holder;
                int resId = ((int[]) items)[position];
                h.image.setBackgroundResource(resId);

                TextView btn = h.playButton;
                // Only the first slide shows the button; visibility is set on every bind because a
                // recycled holder may come from another position.
                if (position == 0) {
                    btn.setText("Play Now");
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }

                // A fresh listener on each bind ties the click to the current position; code 6
                // marks mode 0 clicks, as 7 does for mode 1 below.
                btn.setOnClickListener(new AdapterClickListener(this, position, 6));
                break;
            }
            case 1: {
                InfoViewHolder h = (InfoViewHolder) holder;
                int resId = ((int[]) items)[position];
                h.infoImage.setBackgroundResource(resId);

                TextView btn = h.playButton;
                if (position == 0) {
                    btn.setText("Play Now");
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }

                btn.setOnClickListener(new AdapterClickListener(this, position, 7));
                break;
            }
            default: {
                TimerCouponViewHolder h = (TimerCouponViewHolder) holder;
                // The card name doubles as a drawable name; getIdentifier returns 0 when no such
                // drawable exists, which leaves the image with no background.
                int id = context.getResources().getIdentifier(((ArrayList<CardData>) data).get(position).getName(), "drawable", context.getPackageName());
                h.couponImage.setBackgroundResource(id);

                // Only the "fr" language picks the French detail; any other value falls back to
                // the default detail.
                String txt = PrefrenceManager.getLanguage().equals("fr") ? ((ArrayList<CardData>) data).get(position).getFrdetail() : ((ArrayList<CardData>) data).get(position).getDetail();
                h.descText.setText(txt);

                h.timerIcon.setVisibility(((ArrayList<CardData>) data).get(position).getIscount() == 1 ? View.GONE : View.VISIBLE);
                // The end icon depends on the list size, not the row: with three or more cards it
                // shows on every row, with fewer on none.
                h.endIcon.setVisibility(((ArrayList<CardData>) data).size() >= 3 ? View.VISIBLE : View.GONE);
                // Each named coupon cancels the holder's previous countdown before starting a new
                // one, since a recycled holder may still be counting for the row it showed before
                // and would keep writing into this row. The Dashboard end values are multiplied by
                // 1000, so they are read as seconds, and the third argument is a distinct index
                // from 0 to 11 per coupon name.
                switch (((ArrayList<CardData>) data).get(position).getName()) {
                    case "jackpot_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.jackpotCouponEnd * 1000L, h, 0).start();
                        break;
                    }
                    case "starplaying2x_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.starPlaying2xCouponEnd * 1000L, h, 1).start();
                        break;
                    }
                    case "double_xp_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.boosterTimeLeft * 1000L, h, 2).start();
                        break;
                    }
                    case "quest_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.questCouponEnd * 1000L, h, 3).start();
                        break;
                    }
                    case "playing_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.playingCouponEnd * 1000L, h, 4).start();
                        break;
                    }
                    case "convetor_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.convertorCouponEnd * 1000L, h, 5).start();
                        break;
                    }
                    case "minigame_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.minigameCouponEnd * 1000L, h, 6).start();
                        break;
                    }
                    case "hollywood_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.hollywoodCouponEnd * 1000L, h, 7).start();
                        break;
                    }
                    case "bumper_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.bumperCouponEnd * 1000L, h, 8).start();
                        break;
                    }
                    case "mega_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.megaCouponEnd * 1000L, h, 9).start();
                        break;
                    }
                    case "lottotexas_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.lottoTexasCouponEnd * 1000L, h, 10).start();
                        break;
                    }
                    case "dailygrand_coupon": {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        h.countDownTimer = new CountdownTextTimer(Dashboard.dailyGrandCouponEnd * 1000L, h, 11).start();
                        break;
                    }

                    // Any other name is a count card: its timer is cancelled too so no stale
                    // countdown overwrites the text, which reads leftcount/per, for example "2/5"
                    // when leftcount is 2 and per is 5.
                    default: {
                        if (h.countDownTimer != null)
                            h.countDownTimer.cancel();
                        String s = ((ArrayList<CardData>) data).get(position).getLeftcount() + "/" + ((ArrayList<CardData>) data).get(position).getPer();
                        h.timerText.setText(s);
                        break;
                    }
                }


                // The end icon's listener uses code 0 with the row position, replaced on each bind
                // like the slide buttons.
                h.endIcon.setOnClickListener(new AdapterClickListener(this, position, 0));
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancels and clears every remembered countdown so none keeps ticking into views after the
        // adapter leaves the RecyclerView.
        for (TimerCouponViewHolder h : timerHolders) {
            if (h.countDownTimer != null) {
                h.countDownTimer.cancel();
                h.countDownTimer = null;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Slide modes count their drawables, four candy images or two info images; mode 2 counts
        // the CardData list in data.
        switch (mode) {
            case 0:
                return ((int[]) items).length;
            case 1:
                return ((int[]) items).length;
            default:
                return ((ArrayList) data).size();

        }

    }
}
