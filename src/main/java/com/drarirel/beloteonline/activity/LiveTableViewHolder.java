/*
 * Sizes one live-tournament table row when the holder is created and keeps its 16 avatars, 16
 * names, 4 titles and join button for binding. Most views are found by resolving id names at
 * runtime with getIdentifier: titl1 to titl4, player_linear1 to player_linear16, and names built
 * with StringUtils.concat from a prefix and a 1-based index. The layout must therefore define
 * every one of those ids. Heights are fractions of refHeight over 720, and widths come from
 * appState.scaleDesignWidth or GameUtils.scaleWidth.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.PrefrenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveTableViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView[] playerImages;
    public final TextView[] playerNames;
    public final TextView[] titles;
    public final TextView joinButton;

    public LiveTableViewHolder(LiveTableAdapter liveTableAdapter, View view) {
        super(view);
        this.playerImages = new CircleImageView[16];
        this.playerNames = new TextView[16];
        this.titles = new TextView[4];
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) view.findViewById(R.id.top_pattie).getLayoutParams();
        topParams.width = LiveTable.scale(liveTableAdapter.table, 1006);
        topParams.height = LiveTable.scale(liveTableAdapter.table, 42);
        for (int i = 0; i < this.titles.length; i++) {
            // getIdentifier returns 0 for an unknown name, so a missing titlN id leaves that entry
            // without a view and fails on the next line.
            this.titles[i] = (TextView) view.findViewById(liveTableAdapter.table.getResources().getIdentifier("titl" + (i + 1), "id", liveTableAdapter.table.getPackageName()));
            // The second title (index 1) uses 18 and the others 24.
            StringUtils.setScaledTextSize(liveTableAdapter.table.appState, i == 1 ? 18.0f : 24.0f, this.titles[i], 0);
            this.titles[i].setTypeface(FontLoader.getTypeface(liveTableAdapter.table.getApplicationContext()));
        }
        LinearLayout.LayoutParams tableParams = (LinearLayout.LayoutParams) view.findViewById(R.id.single_table).getLayoutParams();
        tableParams.width = liveTableAdapter.table.appState.scaleDesignWidth(1170);
        // Height is 111/720 of refHeight, e.g. 1080 gives 166 after integer division. The -4/720
        // top margin (-6 at 1080) pulls the row up over the strip above.
        tableParams.height = GameUtils.refHeight * 111 / 720;
        tableParams.topMargin = GameUtils.refHeight * -4 / 720;
        for (int i2 = 0; i2 < this.playerImages.length; i2++) {
            // The first player of each group of four has no left margin
            ((LinearLayout.LayoutParams) view.findViewById(liveTableAdapter.table.getResources().getIdentifier("player_linear" + (i2 + 1), "id", liveTableAdapter.table.getPackageName())).getLayoutParams()).leftMargin = GameUtils.scaleWidth((i2 == 0 || i2 % 4 == 0) ? 0 : 8);
            this.playerImages[i2] = (CircleImageView) view.findViewById(liveTableAdapter.table.getResources().getIdentifier(StringUtils.concat("user", i2 + 1), "id", liveTableAdapter.table.getPackageName()));
            this.playerNames[i2] = (TextView) view.findViewById(liveTableAdapter.table.getResources().getIdentifier(StringUtils.concat("player_name", i2 + 1), "id", liveTableAdapter.table.getPackageName()));
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) this.playerImages[i2].getLayoutParams();
            // Width and height use the same value, so each avatar stays square, e.g. 84 at a
            // refHeight of 1080.
            imageParams.width = GameUtils.refHeight * 56 / 720;
            imageParams.height = GameUtils.refHeight * 56 / 720;
            LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) this.playerNames[i2].getLayoutParams();
            // Names are capped at 55 design units wide with 14-size text.
            nameParams.width = liveTableAdapter.table.appState.scaleDesignWidth(55);
            nameParams.topMargin = GameUtils.refHeight * 6 / 720;
            StringUtils.setScaledTextSize(liveTableAdapter.table.appState, 14.0f, this.playerNames[i2], 0);
            this.playerNames[i2].setTypeface(FontLoader.getTypeface(liveTableAdapter.table.getApplicationContext()));
        }
        TextView joinBtn = (TextView) view.findViewById(R.id.join_btn);
        this.joinButton = joinBtn;
        // Only the language "fr" selects the French join image; any other value gets the default
        // one.
        joinBtn.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr") ? R.drawable.btn_join_tour_fr : R.drawable.btn_join_tour);
        RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) joinBtn.getLayoutParams();
        // The join button is a tall strip, 35 design units wide and 89/720 of refHeight high.
        btnParams.width = liveTableAdapter.table.appState.scaleDesignWidth(35);
        btnParams.height = GameUtils.refHeight * 89 / 720;
        btnParams.topMargin = GameUtils.refHeight * 6 / 720;
        btnParams.rightMargin = liveTableAdapter.table.appState.scaleDesignWidth(6);
    }
}
