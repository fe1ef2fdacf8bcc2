/*
 * RecyclerView holder for one live-table card with four player seats; when it is created, it
 * resizes every view for the current screen. Widths use appState.scaleDesignWidth, and heights and
 * vertical sizes use refHeight * n / 720, which scales a 720-pixel-tall design to
 * GameUtils.refHeight. The seat views are found by resource names built from indexes 1 to 4, and
 * the boot, gems and point text views are kept for the adapter to fill.
 */
package com.drarirel.beloteonline.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.StringUtils;
import app.state.GameUtils;

import de.hdodenhof.circleimageview.CircleImageView;

    public final class PlayerViewHolder extends RecyclerView.ViewHolder {
		public final CircleImageView[] avatars;
	    public final TextView[] playerNames;
	    public final ImageView[] seatIcons;
	    public final LinearLayout[] playerLayouts;
	    public final TextView bootAmount, pointAmount, gemsAmount;
		public final RelativeLayout gemsFrame;
		public final ImageView modeIcon;
    	public PlayerViewHolder(final LiveTableAdapter adapter, View itemView) {
    		super(itemView);

    		avatars = new CircleImageView[4];
    		playerNames = new TextView[4];
    		seatIcons = new ImageView[4];
    		playerLayouts = new LinearLayout[4];

    		View mainLayout = itemView.findViewById(R.id.single_table);
    		// The cast assumes the card's parent is a FrameLayout; any other parent makes it throw
    		// ClassCastException.
    		FrameLayout.LayoutParams rlpp = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
    		rlpp.width = adapter.table.appState.scaleDesignWidth(350);
    		rlpp.height = LiveTable.scale(adapter.table, 236);
    		// Integer division truncates. Example: refHeight 1080 gives 15 px, and refHeight 1000
    		// gives 13 px rather than 13.9.
    		rlpp.rightMargin = (GameUtils.refHeight * 10)/720;
    		rlpp.bottomMargin = (GameUtils.refHeight * 10)/720;
    		rlpp.leftMargin = (GameUtils.refHeight * 10)/720;
    		rlpp.topMargin = (GameUtils.refHeight * 10)/720;

    		modeIcon = itemView.findViewById(R.id.mode_name);

    		// Runs once for each of the four seats; seat v uses the resource suffix v + 1.
    		for(int v=0;v<avatars.length;v++) {
    			playerLayouts[v] = itemView.findViewById(adapter.table.getResources().getIdentifier("player_linear" + (v + 1), "id", adapter.table.getPackageName()));
    			// Each seat gets one margin that moves it in from its own edge: seat 0 left, seat
    			// 1 top, seat 2 right, seat 3 bottom. Horizontal margins scale with width and
    			// vertical margins with height.
    			switch(v) {
					case 0:
						((FrameLayout.LayoutParams) playerLayouts[v].getLayoutParams()).leftMargin = adapter.table.appState.scaleDesignWidth(24);
						break;
					case 1:
						((FrameLayout.LayoutParams) playerLayouts[v].getLayoutParams()).topMargin = (GameUtils.refHeight * 24)/720;
						break;
					case 2:
						((FrameLayout.LayoutParams) playerLayouts[v].getLayoutParams()).rightMargin = adapter.table.appState.scaleDesignWidth(24);
						break;
					case 3:
						((FrameLayout.LayoutParams) playerLayouts[v].getLayoutParams()).bottomMargin = (GameUtils.refHeight * 24)/720;
						break;
				}
    			// The layout must define sit1 to sit4, user1 to user4 and player_name1 to
    			// player_name4, because the views found are used without a null check.
    			seatIcons[v] = itemView.findViewById(adapter.table.getResources().getIdentifier(StringUtils.concat("sit", v + 1), "id", adapter.table.getPackageName()));
    			avatars[v] = itemView.findViewById(adapter.table.getResources().getIdentifier(StringUtils.concat("user", v + 1), "id", adapter.table.getPackageName()));
    			playerNames[v] = itemView.findViewById(adapter.table.getResources().getIdentifier(StringUtils.concat("player_name", v + 1), "id", adapter.table.getPackageName()));

    			FrameLayout.LayoutParams lpp = (FrameLayout.LayoutParams) seatIcons[v].getLayoutParams();
    			// Square sizes for the seat icon (68/720) and the avatar (70/720). Example:
    			// refHeight 720 gives 68 px and 70 px.
    			int height = (GameUtils.refHeight * 68)/720;
        		lpp.width = height;
        		lpp.height = height;

        		lpp = (FrameLayout.LayoutParams) avatars[v].getLayoutParams();
        		height = (GameUtils.refHeight * 70)/720;
        		lpp.width = height;
        		lpp.height = height;

        		StringUtils.setScaledTextSize(adapter.table.appState, 14.0F, playerNames[v], 0);
        		playerNames[v].setTypeface(FontLoader.getTypeface(adapter.table));
    		}

    		// The boot amount frame is 120 design units wide and 32/720 of the reference height
    		// tall, and is set from its right and bottom margins.
    		View layout = itemView.findViewById(R.id.amount_frm);
    		rlpp = (FrameLayout.LayoutParams) layout.getLayoutParams();
    		rlpp.width = adapter.table.appState.scaleDesignWidth(120);
    		rlpp.height = (GameUtils.refHeight * 32)/720;
    		rlpp.rightMargin = adapter.table.appState.scaleDesignWidth(10);
    		rlpp.bottomMargin = (GameUtils.refHeight * 16)/720;

    		// Cast to RelativeLayout.LayoutParams, so icon1's parent must be a RelativeLayout.
    		RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.icon1).getLayoutParams();
    		rllp.width = (GameUtils.refHeight * 23)/720;
    		rllp.height = (GameUtils.refHeight * 23)/720;
    		rllp.topMargin = (GameUtils.refHeight * 6)/720;
    		bootAmount = itemView.findViewById(R.id.boot_amt);

    		rllp = (RelativeLayout.LayoutParams) bootAmount.getLayoutParams();
    		rllp.rightMargin = adapter.table.appState.scaleDesignWidth(18);
    		// COMPLEX_UNIT_PX makes the scaled value a raw pixel size, so it does not get a second
    		// density scaling.
    		bootAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16.0F));
    		bootAmount.setTypeface(FontLoader.getTypeface(adapter.table));

    		// The gems frame has the same size as the boot frame but uses a top margin where the
    		// boot frame uses a bottom margin.
    		gemsFrame = itemView.findViewById(R.id.amount_gems_frm);
    		rlpp = (FrameLayout.LayoutParams) gemsFrame.getLayoutParams();
    		rlpp.width = adapter.table.appState.scaleDesignWidth(120);
    		rlpp.height = (GameUtils.refHeight * 32)/720;
    		rlpp.rightMargin = adapter.table.appState.scaleDesignWidth(10);
    		rlpp.topMargin = (GameUtils.refHeight * 8)/720;

    		rllp = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.icon2).getLayoutParams();
    		// icon2 is not square, at 28 by 22 units of the 720 reference height.
    		rllp.width = (GameUtils.refHeight * 28)/720;
    		rllp.height = (GameUtils.refHeight * 22)/720;
    		rllp.topMargin = (GameUtils.refHeight * 6)/720;
    		rllp.leftMargin = adapter.table.appState.scaleDesignWidth(14);
    		gemsAmount = itemView.findViewById(R.id.boot_amt_gems);

    		rllp = (RelativeLayout.LayoutParams) gemsAmount.getLayoutParams();
    		rllp.rightMargin = adapter.table.appState.scaleDesignWidth(18);
    		gemsAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16.0F));
    		gemsAmount.setTypeface(FontLoader.getTypeface(adapter.table));

    		// The point frame mirrors the boot frame, using a left margin in place of a right one.
    		layout = itemView.findViewById(R.id.point_frm);
    		rlpp = (FrameLayout.LayoutParams) layout.getLayoutParams();
    		rlpp.width = adapter.table.appState.scaleDesignWidth(120);
    		rlpp.height = (GameUtils.refHeight * 32)/720;
    		rlpp.leftMargin = adapter.table.appState.scaleDesignWidth(10);
    		rlpp.bottomMargin = (GameUtils.refHeight * 16)/720;

    		pointAmount = itemView.findViewById(R.id.point_txt);
    		// Only right padding is added, 4 design units wide.
    		pointAmount.setPadding(0, 0, adapter.table.appState.scaleDesignWidth(4), 0);
    		pointAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16.0F));
    		pointAmount.setTypeface(FontLoader.getTypeface(adapter.table));
    	}
    }
