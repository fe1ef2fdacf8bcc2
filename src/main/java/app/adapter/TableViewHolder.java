/*
 * Builds the holder for one four-seat table card. The constructor sizes the table frame, the gold
 * and gem boot-value panels, and each seat's avatar, seat icon and name label, then keeps
 * references to the views that show table data. Widths come from the adapter's
 * scale.scaleDesignWidth. Heights and vertical margins use GameUtils.refHeight scaled against a
 * 720-unit design height in integer arithmetic. Seat views are found by names ending in 1 to 4,
 * and each name label and avatar starts hidden.
 */
package app.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import com.drarirel.beloteonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TableViewHolder extends RecyclerView.ViewHolder {
    /**
     * Indexed 0 to 3 for seats 1 to 4, matching the suffix in each view's resource name;
     * playerNames and seatIcons use the same index.
     */
    public final CircleImageView[] avatars;
    public final FrameLayout singleTable;
    public final TextView modeName;
    public final TextView bootValue;
    public final TextView bootValueGems;
    public final TextView[] playerNames;
    public final LinearLayout towerGems;
    public final ImageView[] seatIcons;

    public TableViewHolder(StarPlayerAdapter starPlayerAdapter, View view1) {
        super(view1);
        this.avatars = new CircleImageView[4];
        this.playerNames = new TextView[4];
        this.seatIcons = new ImageView[4];
        this.singleTable = view1.findViewById(R.id.single_table);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.singleTable.getLayoutParams();
        layoutParams.width = starPlayerAdapter.scale.scaleDesignWidth(545);
        // Multiplying before dividing keeps precision: with refHeight 1080 this is 351000 / 720 =
        // 487 px, with the fraction truncated.
        layoutParams.height = GameUtils.refHeight * 325 / 720;

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) view1.findViewById(R.id.top_linear).getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) view1.findViewById(R.id.tower_frm).getLayoutParams();
        layoutParams2.width = starPlayerAdapter.scale.scaleDesignWidth(146);
        layoutParams2.height = GameUtils.refHeight * 42 / 720;
        layoutParams2.topMargin = GameUtils.refHeight * 10 / 720;
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) view1.findViewById(R.id.gold).getLayoutParams();
        // The gold icon is square at 28 of 720 height units, which is 42 px when refHeight is
        // 1080.
        layoutParams3.width = layoutParams3.height = GameUtils.refHeight * 28 / 720;
        layoutParams3.leftMargin = starPlayerAdapter.scale.scaleDesignWidth(10);
        this.bootValue = view1.findViewById(R.id.boot_value);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.bootValue.getLayoutParams();
        layoutParams4.bottomMargin = GameUtils.refHeight * 2 / 720;
        layoutParams4.width = starPlayerAdapter.scale.scaleDesignWidth(80);
        // Text sizes are in pixels, so the platform adds no further density or font scaling.
        this.bootValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20.0f));
        this.bootValue.setTypeface(FontLoader.getTypeface(starPlayerAdapter.context));
        // The gem panel copies the gold panel's size and top margin and adds a left margin of 20
        // design units.
        this.towerGems = view1.findViewById(R.id.tower_frm_gems);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) this.towerGems.getLayoutParams();
        layoutParams5.width = starPlayerAdapter.scale.scaleDesignWidth(146);
        layoutParams5.height = GameUtils.refHeight * 42 / 720;
        layoutParams5.topMargin = GameUtils.refHeight * 10 / 720;
        layoutParams5.leftMargin = starPlayerAdapter.scale.scaleDesignWidth(20);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) view1.findViewById(R.id.gems).getLayoutParams();
        // Unlike the gold icon, the gem icon is not square: it is 38 by 34 height units.
        layoutParams6.width = GameUtils.refHeight * 38 / 720;
        layoutParams6.height = GameUtils.refHeight * 34 / 720;
        layoutParams6.leftMargin = starPlayerAdapter.scale.scaleDesignWidth(10);
        this.bootValueGems = view1.findViewById(R.id.boot_value_gems);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) this.bootValueGems.getLayoutParams();
        layoutParams7.bottomMargin = GameUtils.refHeight * 2 / 720;
        layoutParams7.width = starPlayerAdapter.scale.scaleDesignWidth(80);
        this.bootValueGems.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20.0f));
        this.bootValueGems.setTypeface(FontLoader.getTypeface(starPlayerAdapter.context));
        // One pass per seat; the loop bound comes from avatars, so all three arrays must keep the
        // same length.
        for (int i = 0; i < this.avatars.length; i++) {
            // Views are resolved by names built from the seat number, so index 2 looks up user3,
            // sit3 and player_name3.
            this.avatars[i] = (CircleImageView) ViewUtils.findViewByName(starPlayerAdapter.context, starPlayerAdapter.context.getResources(), "user" + (i + 1), "id", view1);
            this.seatIcons[i] = (ImageView) ViewUtils.findViewByName(starPlayerAdapter.context, starPlayerAdapter.context.getResources(), StringUtils.concat("sit", i + 1), "id", view1);
            this.playerNames[i] = (TextView) ViewUtils.findViewByName(starPlayerAdapter.context, starPlayerAdapter.context.getResources(), StringUtils.concat("player_name", i + 1), "id", view1);
            FrameLayout.LayoutParams layoutParams20 = (FrameLayout.LayoutParams) this.avatars[i].getLayoutParams();
            // Avatar and seat icon share one square size of 80 out of 720 units, which is 120 px
            // at refHeight 1080.
            layoutParams20.width = layoutParams20.height = GameUtils.refHeight * 80 / 720;
            FrameLayout.LayoutParams layoutParams30 = (FrameLayout.LayoutParams) this.seatIcons[i].getLayoutParams();
            layoutParams30.width = layoutParams30.height = GameUtils.refHeight * 80 / 720;
            ((LinearLayout.LayoutParams) this.playerNames[i].getLayoutParams()).topMargin = GameUtils.refHeight * 4 / 720;
            this.playerNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20.0f));
            this.playerNames[i].setTypeface(FontLoader.getTypeface(starPlayerAdapter.context));
            // Name and avatar start hidden, while the seat icon keeps its layout-defined
            // visibility.
            this.playerNames[i].setVisibility(View.GONE);
            this.avatars[i].setVisibility(View.GONE);
            // Each seat's container gets one margin on a different side: seat 1 on the left, seat
            // 2 at the bottom, seat 3 on the right, seat 4 at the top.
            switch (i) {
                case 0:
                    ((FrameLayout.LayoutParams) view1.findViewById(R.id.player_linear1).getLayoutParams()).leftMargin = starPlayerAdapter.scale.scaleDesignWidth(30);
                    break;
                case 1:
                    ((FrameLayout.LayoutParams) view1.findViewById(R.id.player_linear2).getLayoutParams()).bottomMargin = GameUtils.refHeight * 30 / 720;
                    break;
                case 2:
                    ((FrameLayout.LayoutParams) view1.findViewById(R.id.player_linear3).getLayoutParams()).rightMargin = starPlayerAdapter.scale.scaleDesignWidth(30);
                    break;
                case 3:
                    ((FrameLayout.LayoutParams) view1.findViewById(R.id.player_linear4).getLayoutParams()).topMargin = GameUtils.refHeight * 10 / 720;
                    break;
            }
        }
        // The mode label gets a 15-unit bottom margin, which is 22 px at refHeight 1080 after
        // truncation.
        this.modeName = view1.findViewById(R.id.mode_name);
        ((LinearLayout.LayoutParams) this.modeName.getLayoutParams()).bottomMargin = GameUtils.refHeight * 15 / 720;
    }
}
