/*
 * Supplies one ViewPager page per Score in the list, each showing both teams' trick points,
 * belote, totals, contract result and the trump caller's suit icon. instantiateItem inflates the
 * scoreview layout, scales its box and text from GameUtils.refHeight and the activity's
 * screenScaler, fills the views from the Score at that position and adds the page to the
 * container; destroyItem removes it again. The view fields are overwritten on each instantiateItem
 * call, so they refer to the page built most recently, which need not be the page on screen.
 */
package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Score;

import java.util.ArrayList;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;

public final class ScorePagerAdapter extends PagerAdapter {
    public final ResultActivity activity;

    public final Context context;

    /**
     * Raw list whose elements are cast to Score on each read; its size is the page count.
     */
    public final ArrayList scores;

    public final LayoutInflater inflater;

    public final GameUtils settings = GameUtils.getInstance();

    public TextView txt4;

    /**
     * Holds the five captions of the current page, found by name through getIdentifier.
     */
    public final TextView[] labels = new TextView[5];

    public TextView trumpSuit1;

    public TextView trumpSuit2;

    public TextView trick1;

    public TextView trick2;

    public TextView belote1;

    public TextView belote2;

    public TextView total1;

    public TextView total2;

    public TextView totalScore1;

    public TextView totalScore2;

    public TextView contract1;

    public TextView contract2;

    public ScorePagerAdapter(ResultActivity activity, Context context, ArrayList scores) {
        this.activity = activity;
        this.context = context;
        this.scores = scores;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.scores.size();
    }

    @Override public final View instantiateItem(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.scoreview, container, false);

        // The cast needs llScrore's parent to be a FrameLayout. Sizes scale from a 720-pixel
        // reference height: with refHeight 1080 the box is 1080*278/720 = 417 px tall with
        // 1080*4/720 = 6 px bottom padding, and integer division drops remainders.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.findViewById(R.id.llScrore).getLayoutParams();
        layoutParams.width = activity.screenScaler.scaleWidth(923);
        layoutParams.height = GameUtils.refHeight * 278 / 720;
        view.findViewById(R.id.llScrore).setPadding(0, 0, 0, GameUtils.refHeight * 4 / 720);

        for (int i = 0; i < 5; i++) {
            // Ids are resolved at runtime from the names txtlbl1 to txtlbl5, so the layout must
            // keep those names.
            labels[i] = (TextView) view.findViewById(activity.getResources().getIdentifier("txtlbl" + (i + 1), "id", activity.getPackageName()));
            StringUtils.setScaledTextSize(settings, 30f, labels[i], 0);
            labels[i].setTypeface(FontLoader.getTypeface(this.context));
        }

        txt4 = view.findViewById(R.id.txtContract2);
        StringUtils.setScaledTextSize(settings, 32f, txt4, 0);
        txt4.setTypeface(FontLoader.getTypeface(this.context));

        trumpSuit1 = view.findViewById(R.id.trump_suitT1);
        trumpSuit2 = view.findViewById(R.id.trump_suitT2);

        trick1 = view.findViewById(R.id.trickT1);
        trick2 = view.findViewById(R.id.trickT2);
        belote1 = view.findViewById(R.id.beloteT1);
        belote2 = view.findViewById(R.id.beloteT2);
        total1 = view.findViewById(R.id.TotalT1);
        total2 = view.findViewById(R.id.TotalT2);
        totalScore1 = view.findViewById(R.id.TotalScoreT1);
        totalScore2 = view.findViewById(R.id.TotalScoreT2);
        contract1 = view.findViewById(R.id.ContractT1);
        contract2 = view.findViewById(R.id.ContractT2);

        // These sizes come from GameUtils.scaleHeight in pixels, while the captions above go
        // through StringUtils.setScaledTextSize.
        trick1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
        trick1.setTypeface(FontLoader.getTypeface(this.context));
        trick2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
        trick2.setTypeface(FontLoader.getTypeface(this.context));
        belote1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
        belote1.setTypeface(FontLoader.getTypeface(this.context));
        belote2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
        belote2.setTypeface(FontLoader.getTypeface(this.context));
        total1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
        total1.setTypeface(FontLoader.getTypeface(this.context));
        total2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
        total2.setTypeface(FontLoader.getTypeface(this.context));
        totalScore1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
        totalScore1.setTypeface(FontLoader.getTypeface(this.context));
        totalScore2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
        totalScore2.setTypeface(FontLoader.getTypeface(this.context));
        contract1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
        contract1.setTypeface(FontLoader.getTypeface(this.context));
        contract2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
        contract2.setTypeface(FontLoader.getTypeface(this.context));

        // Only team 1's isTrumpCaller is checked: if true, team 1's suit icon is shown, otherwise
        // team 2's icon is shown whatever team 2 reports.
        if (((Score) this.scores.get(position)).getTeam1().isTrumpCaller()) {

            // getTrumpSuit must name a drawable; getIdentifier returns 0 for an unknown name, and
            // a background resource of 0 leaves no drawable.
            trumpSuit1.setBackgroundResource(activity.getResources().getIdentifier(((Score) this.scores.get(position)).getTeam1().getTrumpSuit(), "drawable", activity.getPackageName()));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) trumpSuit1.getLayoutParams();
            // The icon becomes a square of 35/720 of refHeight, e.g. 1080*35/720 = 52 px after
            // integer division; the cast needs a LinearLayout parent.
            params.width = GameUtils.refHeight * 35 / 720;
            params.height = GameUtils.refHeight * 35 / 720;
            // Both suit labels are emptied so only the drawable shows.
            trumpSuit1.setText("");
            trumpSuit2.setText("");
        } else {
            trumpSuit2.setBackgroundResource(activity.getResources().getIdentifier(((Score) this.scores.get(position)).getTeam2().getTrumpSuit(), "drawable", activity.getPackageName()));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) trumpSuit2.getLayoutParams();
            params.width = GameUtils.refHeight * 35 / 720;
            params.height = GameUtils.refHeight * 35 / 720;
            trumpSuit1.setText("");
            trumpSuit2.setText("");
        }

        trick1.setText(String.valueOf(((Score) scores.get(position)).getTeam1().getTrickPoints()));
        trick2.setText(String.valueOf(((Score) scores.get(position)).getTeam2().getTrickPoints()));
        belote1.setText(String.valueOf(((Score) scores.get(position)).getTeam1().getBelote()));
        belote2.setText(String.valueOf(((Score) scores.get(position)).getTeam2().getBelote()));
        total1.setText(String.valueOf(((Score) scores.get(position)).getTeam1().getTotal()));
        total2.setText(String.valueOf(((Score) scores.get(position)).getTeam2().getTotal()));
        totalScore1.setText(String.valueOf(((Score) scores.get(position)).getTeam1().getTotalScore()));
        totalScore2.setText(String.valueOf(((Score) scores.get(position)).getTeam2().getTotalScore()));
        // An empty status shows nothing, exactly "fullfilled" shows the fulfilled string, and any
        // other value shows the not-fulfilled string; a null status would throw.
        contract1.setText(((Score) scores.get(position)).getTeam1().getContractStatus().equals("") ? "" : ((Score) scores.get(position)).getTeam1().getContractStatus().equals("fullfilled") ? activity.getString(R.string.fullfilled) : activity.getString(R.string.notfullfilled));
        contract2.setText(((Score) scores.get(position)).getTeam2().getContractStatus().equals("") ? "" : ((Score) scores.get(position)).getTeam2().getContractStatus().equals("fullfilled") ? activity.getString(R.string.fullfilled) : activity.getString(R.string.notfullfilled));

        // PagerAdapter requires the page to be added to the container here, and the same view is
        // returned as the page's key object.
        container.addView(view);
        return view;
    }

    @Override public final void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the inflated root, so the cast assumes scoreview's root is a
        // FrameLayout.
        container.removeView((FrameLayout) object);
    }

    @Override public final int getCount() {
        return scores.size();
    }

    @Override public final boolean isViewFromObject(View view, Object object) {
        // Each page view is its own key, so an identity comparison matches a view to its page.
        return view == ((FrameLayout) object);
    }
}
