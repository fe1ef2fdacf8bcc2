/*
 * Feeds a ViewPager with one page per Score in the list. Each page is a two-column score sheet,
 * team 1 and team 2, built from the scoreview_coinche layout. instantiateItem inflates the page,
 * sizes it against GameUtils.refHeight, and gives every label and value a scaled text size of 30
 * and the FontLoader typeface. It then fills the values from the Score at that position, and
 * destroyItem removes the same root view. The view fields and trumpSuit are overwritten on each
 * instantiateItem, so between calls they refer to whichever page was built last.
 */
package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Score;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class ScorePagerAdapter2 extends PagerAdapter {
    public TextView trumpSuitT1View;
    public TextView trumpSuitT2View;
    public TextView coincheT1View;
    public TextView coincheT2View;
    public TextView trumpPointT1View;
    public TextView trumpPointT2View;
    public TextView trickT1View;
    public TextView trickT2View;
    public TextView beloteT1View;
    public TextView beloteT2View;
    public TextView totalT1View;
    public TextView totalT2View;
    public TextView totalScoreT1View;
    public TextView totalScoreT2View;
    /**
     * One Score per page. The reference is kept rather than copied here, so getCount follows the
     * list's current size.
     */
    public final ArrayList scores;
    public final LayoutInflater inflater;
    public final Context context;
    public TextView declarationT1View;
    public TextView declarationT2View;
    public TextView contractT2View;
    public TextView contractT1View;
    public String trumpSuit;
    public final ResultActivity activity;
    /**
     * Filled by instantiateItem with the views whose ids are named txtlbl1 to txtlbl8.
     */
    public final TextView[] labels = new TextView[8];
    /**
     * Shared GameUtils instance handed to StringUtils.setScaledTextSize.
     */
    public final GameUtils sizer = GameUtils.getInstance();

    public ScorePagerAdapter2(ResultActivity activity, Context context, ArrayList scores, String trumpSuit) {
        this.activity = activity;
        this.context = context;
        this.scores = scores;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.trumpSuit = trumpSuit;
        this.scores.size();
    }

    @Override
    public final int getCount() {
        // One page per score; an empty list gives an empty pager.
        return this.scores.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // The page key is the inflated root view itself, so identity comparison is enough; the
        // cast requires that root to be a FrameLayout.
        return view == ((FrameLayout) obj);
    }

    @Override
    public final View instantiateItem(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the view is added to the container explicitly just before
        // it is returned.
        View inflate = this.inflater.inflate(R.layout.scoreview_coinche, viewGroup, false);
        ResultActivity activity = this.activity;

        // Casting to FrameLayout.LayoutParams requires llScrore's parent to be a FrameLayout.
        FrameLayout.LayoutParams llParams = (FrameLayout.LayoutParams) inflate.findViewById(R.id.llScrore).getLayoutParams();
        // Width is 923 design units converted by the activity's screenScaler.
        llParams.width = activity.screenScaler.scaleDesignWidth(923);
        // Scales a design height of 372 by refHeight/720 with integer division: refHeight 1080
        // gives 558 and refHeight 1000 gives 516. The bottom padding of 4 scales the same way, to
        // 6 px at 1080.
        llParams.height = 372 * GameUtils.refHeight / 720;
        inflate.findViewById(R.id.llScrore).setPadding(0, 0, 0, 4 * GameUtils.refHeight / 720);

        int i2 = 0;
        while (true) {
            TextView[] labelViews = this.labels;
            if (i2 >= labelViews.length) {
                break;
            }
            // Ids are resolved by name at runtime, so each of txtlbl1 to txtlbl8 must exist in the
            // layout. An unknown name yields id 0, findViewById returns null, and the next line
            // throws.
            labelViews[i2] = (TextView) inflate.findViewById(activity.getResources().getIdentifier("txtlbl" + (i2 + 1), "id", activity.getPackageName()));
            StringUtils.setScaledTextSize(this.sizer, 30.0F, this.labels[i2], 0);
            this.labels[i2].setTypeface(FontLoader.getTypeface(this.context));
            i2++;
        }

        this.coincheT1View = (TextView) inflate.findViewById(R.id.coincheT1);
        this.coincheT2View = (TextView) inflate.findViewById(R.id.coincheT2);
        this.trumpSuitT1View = (TextView) inflate.findViewById(R.id.trump_suitT1);
        this.trumpSuitT2View = (TextView) inflate.findViewById(R.id.trump_suitT2);
        this.trumpPointT1View = (TextView) inflate.findViewById(R.id.txttrumppoint1);
        this.trumpPointT2View = (TextView) inflate.findViewById(R.id.txttrumppoint2);
        this.trickT1View = (TextView) inflate.findViewById(R.id.trickT1);
        this.trickT2View = (TextView) inflate.findViewById(R.id.trickT2);
        this.beloteT1View = (TextView) inflate.findViewById(R.id.beloteT1);
        this.beloteT2View = (TextView) inflate.findViewById(R.id.beloteT2);
        this.totalT1View = (TextView) inflate.findViewById(R.id.TotalT1);
        this.totalT2View = (TextView) inflate.findViewById(R.id.TotalT2);
        this.totalScoreT1View = (TextView) inflate.findViewById(R.id.TotalScoreT1);
        this.totalScoreT2View = (TextView) inflate.findViewById(R.id.TotalScoreT2);
        this.contractT1View = (TextView) inflate.findViewById(R.id.ContractT1);
        this.contractT2View = (TextView) inflate.findViewById(R.id.ContractT2);
        this.declarationT1View = (TextView) inflate.findViewById(R.id.declarationT1);
        this.declarationT2View = (TextView) inflate.findViewById(R.id.declarationT2);

        StringUtils.setScaledTextSize(this.sizer, 30.0F, this.trickT1View, 0);
        this.trickT1View.setTypeface(FontLoader.getTypeface(this.context));


        // Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so GameUtils.scaleHeight(30) is applied as
        // pixels.
        this.trickT2View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.trickT2View.setTypeface(FontLoader.getTypeface(this.context));


        this.coincheT1View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.coincheT1View.setTypeface(FontLoader.getTypeface(this.context));

        this.coincheT2View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.coincheT2View.setTypeface(FontLoader.getTypeface(this.context));


        this.beloteT1View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.beloteT1View.setTypeface(FontLoader.getTypeface(this.context));

        this.beloteT2View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.beloteT2View.setTypeface(FontLoader.getTypeface(this.context));


        this.totalT1View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.totalT1View.setTypeface(FontLoader.getTypeface(this.context));

        this.totalT2View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.totalT2View.setTypeface(FontLoader.getTypeface(this.context));


        this.totalScoreT1View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.totalScoreT1View.setTypeface(FontLoader.getTypeface(this.context));

        this.totalScoreT2View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.totalScoreT2View.setTypeface(FontLoader.getTypeface(this.context));


        this.declarationT1View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.declarationT1View.setTypeface(FontLoader.getTypeface(this.context));
        this.declarationT2View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.declarationT2View.setTypeface(FontLoader.getTypeface(this.context));


        // Only one team's trump is shown. If team 1's hasTrump() is true, its suit goes in the
        // team 1 column; otherwise team 2's suit goes in the team 2 column. The other team's suit
        // view is left blank and its trump point keeps the layout's text.
        if (((Score) this.scores.get(i)).getTeam1().hasTrump()) {
            LinearLayout.LayoutParams trumpParamsT1 = (LinearLayout.LayoutParams) this.trumpSuitT1View.getLayoutParams();
            this.trumpSuit = ((Score) this.scores.get(i)).getTeam1().getTrumpSuit();
            // "AT" and "NT" are shown as text with no background. Any other value is treated as a
            // drawable resource name.
            if (this.trumpSuit.equals("AT")) {
                // Text suits get a scaled left margin of 8 but keep the layout's size.
                trumpParamsT1.leftMargin = activity.screenScaler.scaleDesignWidth(8);
                this.trumpSuitT1View.setText("AT");
                this.trumpSuitT2View.setText("");
                this.trumpSuitT2View.setBackgroundResource(0);
                this.trumpSuitT1View.setBackgroundResource(0);
            } else if (this.trumpSuit.equals("NT")) {
                trumpParamsT1.leftMargin = activity.screenScaler.scaleDesignWidth(8);
                this.trumpSuitT1View.setText("NT");
                this.trumpSuitT2View.setText("");
                this.trumpSuitT2View.setBackgroundResource(0);
                this.trumpSuitT1View.setBackgroundResource(0);
            } else {
                // Suit icons are square, 30 design units scaled by refHeight/720: 45 px at
                // refHeight 1080.
                int dip302 = GameUtils.refHeight * 30 / 720;
                trumpParamsT1.width = dip302;
                trumpParamsT1.height = dip302;
                trumpParamsT1.leftMargin = activity.screenScaler.scaleDesignWidth(8);
                // getIdentifier returns 0 for an unknown name, and background resource 0 clears
                // the background, so an unmatched suit shows nothing.
                this.trumpSuitT1View.setBackgroundResource(activity.getResources().getIdentifier(this.trumpSuit, "drawable", activity.getPackageName()));
                this.trumpSuitT2View.setBackgroundResource(0);
                LinearLayout.LayoutParams currentParams = (LinearLayout.LayoutParams) this.trumpSuitT1View.getLayoutParams();
                this.trumpSuitT1View.setText("");
                this.trumpSuitT2View.setText("");
            }
            this.trumpSuitT1View.setTextSize(0, GameUtils.scaleHeight(30.0F));
            this.trumpSuitT1View.setTypeface(FontLoader.getTypeface(this.context));

            this.trumpSuitT1View.setTextSize(0, GameUtils.scaleHeight(30.0F));
            this.trumpSuitT1View.setTypeface(FontLoader.getTypeface(this.context));

            this.trumpSuitT2View.setText("");
            this.trumpPointT1View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam1().getTrumpPoint()));

            this.trumpPointT1View.setTextSize(0, GameUtils.scaleHeight(30.0F));
            this.trumpPointT1View.setTypeface(FontLoader.getTypeface(this.context));

        } else {
            // Mirrors the team 1 branch with the two columns swapped.
            LinearLayout.LayoutParams trumpParamsT2 = (LinearLayout.LayoutParams) this.trumpSuitT2View.getLayoutParams();
            this.trumpSuit = ((Score) this.scores.get(i)).getTeam2().getTrumpSuit();

            if (this.trumpSuit.equals("AT")) {
                trumpParamsT2.leftMargin = activity.screenScaler.scaleDesignWidth(8);
                this.trumpSuitT2View.setText("AT");
                this.trumpSuitT1View.setText("");
                this.trumpSuitT2View.setBackgroundResource(0);
                this.trumpSuitT1View.setBackgroundResource(0);
            } else if (this.trumpSuit.equals("NT")) {
                trumpParamsT2.leftMargin = activity.screenScaler.scaleDesignWidth(8);
                this.trumpSuitT2View.setText("NT");
                this.trumpSuitT1View.setText("");
                this.trumpSuitT2View.setBackgroundResource(0);
                this.trumpSuitT1View.setBackgroundResource(0);
            } else {
                int dip303 = GameUtils.refHeight * 30 / 720;
                trumpParamsT2.width = dip303;
                trumpParamsT2.height = dip303;
                trumpParamsT2.leftMargin = activity.screenScaler.scaleDesignWidth(8);

                this.trumpSuitT2View.setBackgroundResource(activity.getResources().getIdentifier(this.trumpSuit, "drawable", activity.getPackageName()));
                this.trumpSuitT1View.setBackgroundResource(0);
                this.trumpSuitT1View.setText("");
                this.trumpSuitT2View.setText("");

            }

            this.trumpSuitT2View.setTextSize(0, GameUtils.scaleHeight(30.0F));
            this.trumpSuitT2View.setTypeface(FontLoader.getTypeface(this.context));

            this.trumpSuitT2View.setTextSize(0, GameUtils.scaleHeight(30.0F));
            this.trumpSuitT2View.setTypeface(FontLoader.getTypeface(this.context));

            this.trumpSuitT1View.setText("");
            this.trumpPointT2View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam2().getTrumpPoint()));

            this.trumpPointT2View.setTextSize(0, GameUtils.scaleHeight(30.0F));
            this.trumpPointT2View.setTypeface(FontLoader.getTypeface(this.context));

        }
        // Tricks, coinche, belote, totals and declarations are filled for both teams, whichever
        // team held trump.
        this.trickT1View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam1().getTrick()));
        this.trickT2View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam2().getTrick()));
        // getCoinche() goes to setText directly, while the other values go through String.valueOf.
        this.coincheT1View.setText(((Score) this.scores.get(i)).getTeam1().getCoinche());
        this.coincheT2View.setText(((Score) this.scores.get(i)).getTeam2().getCoinche());
        this.beloteT1View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam1().getBelote()));
        this.beloteT2View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam2().getBelote()));
        this.totalT1View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam1().getTotal()));
        this.totalT2View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam2().getTotal()));
        this.totalScoreT1View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam1().getTotalScore()));
        this.totalScoreT2View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam2().getTotalScore()));
        this.declarationT1View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam1().getDeclaration()));
        this.declarationT2View.setText(String.valueOf(((Score) this.scores.get(i)).getTeam2().getDeclaration()));

        TextView textView = this.contractT1View;
        // Contract values map to text: "" stays blank, "fullfilled" shows R.string.fullfilled, and
        // any other value shows R.string.notfullfilled.
        textView.setText(
                ((Score) this.scores.get(i)).getTeam1().getContract().equals("")
                        ? ""
                        :
                        (((Score) this.scores.get(i)).getTeam1().getContract().equals("fullfilled") ? this.activity.getString(R.string.fullfilled) :
                                this.activity.getString(R.string.notfullfilled)));
        this.contractT1View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.contractT1View.setTypeface(FontLoader.getTypeface(this.context));

        TextView textView2 = this.contractT2View;
        // Same mapping as for team 1, written with the empty check first.
        textView2.setText(!((Score) this.scores.get(i)).getTeam2().getContract().equals("")
                ? ((Score) this.scores.get(i)).getTeam2().getContract().equals("fullfilled") ? this.activity.getString(R.string.fullfilled) :
                this.activity.getString(R.string.notfullfilled) :
                "");
        this.contractT2View.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.contractT2View.setTypeface(FontLoader.getTypeface(this.context));

        // The pager needs the page attached to the container, and the same view returned as the
        // key that isViewFromObject and destroyItem receive.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // Removes the view returned by instantiateItem for this position; an object that is not a
        // FrameLayout fails the cast.
        viewGroup.removeView((FrameLayout) obj);
    }
}
