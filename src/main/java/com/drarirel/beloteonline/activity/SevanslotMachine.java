/*
 * Runs a three-reel slot-machine screen. onCreate sizes every view from a 720-pixel reference
 * height, binds the numbered view arrays by resource name, and reads the bet ladder, info rows and
 * heart-store offers from the "data" intent extra. A spin click checks gold against nine times the
 * per-line bet, sends an "SMI" request and disables the controls. parseSlotData loads a reply into
 * the reel stops, the win and the three symbol strips, and startSlotAnimation scrolls the strips
 * and posts SlotMachineTask steps on the static handler while resetRow settles each reel. The
 * static lists, the dialog and the handler are shared with helper classes, and finish tears them
 * down.
 */
package com.drarirel.beloteonline.activity;

import app.state.TranslateAnimationGroup;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.challenge.ActiveBoosterDialog;
import app.challenge.CountdownTimer;
import app.challenge.SocketEvents;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.AvatarModel;
import com.drarirel.beloteonline.model.CardData;
import com.drarirel.beloteonline.util.PrefrenceManager;
import app.crash.CrashHandler2;
import app.dialogs.OfferDialogs;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevanslotMachine extends Activity implements View.OnClickListener{
	/**
	 * Created in onCreate around a MessageDispatcher and used by startSlotAnimation to post the
	 * delayed reel steps. finish clears its queue and sets it to null, so a later
	 * startSlotAnimation posts nothing because of its null check.
	 */
	public static Handler mUIHandler;
	/**
	 * Static, so only one alert can exist at a time: showAlertPopup returns early while this
	 * dialog is showing, and finish dismisses it.
	 */
	public static Dialog popupDialog;
	/**
	 * Symbol drawable names for reel one, replaced by each parseSlotData. resetRow reads indexes
	 * reel1-1 through reel1+1, so reel1 must be at least 1 and at most size minus 2.
	 */
	public static ArrayList<String> list_slot1=new ArrayList<>();
	public static ArrayList<String> list_slot2=new ArrayList<>();
	public static ArrayList<String> list_slot3=new ArrayList<>();
	/**
	 * Rows for the help table. parseInitData replaces it and passes it to showInfo, which can fill
	 * at most ten rows because icon and desc hold ten views each.
	 */
	public static ArrayList<AvatarModel> info_list=new ArrayList<>();
	/**
	 * Final, so the same list object is kept. parseSlotData clears it and adds one payout per
	 * line, nine in all, read from the keys l1p through l9p.
	 */
	public static final ArrayList<Integer> payment_list=new ArrayList<Integer>();

	public RelativeLayout purchased_life_rel;
	public RelativeLayout popup_life_rel;
	/**
	 * Stop positions from the last reply. resetRow shows the symbols at the stop index and at the
	 * index on each side of it.
	 */
	public int reel1,reel2,reel3;
	/**
	 * Gold won on the last spin. When it is zero, resetRow re-enables the controls after the third
	 * reel. When it is nonzero, startSlotAnimation schedules a fourth step instead.
	 */
	public long win;
	public FrameLayout slot_chips_frm;
	public ImageView chip_icon;
	public TextView slot_win_txt;
	/**
	 * Heart-store offers from the intent data. The three buy buttons read entries 0, 1 and 2, so
	 * at least three entries must exist before those buttons are pressed.
	 */
	public ArrayList<CardData> toturiallist;
	/**
	 * Bet ladder indexed by bet_index. The minus and plus handlers step through it and
	 * updateBetButtons disables whichever end has been reached.
	 */
	public ArrayList<Long> bet_list;
	public FrameLayout frm_free_minigame;
	public ImageView spin_minigame_img;
	public TextView txt_timer_minigame;
	public CountDownTimer mCountDownTimer;
	public int sdkVersion;
	public SoundPlayer soundController;
	public LoadingDialog progressHelper;
	public ImageView back_frm;
	public TextView user_chips;
	public LinearLayout rule;
	public TextView bet_amount_spin;
	public ImageView minus_btn,plus_btn;
	public LinearLayout spin_btn_frm;
	public TextView bet_value;
	public ImageView spin_btn;
	public RelativeLayout info,table_rel,demo;
	public ImageView close;
	public final GameUtils displayScale=GameUtils.getInstance();
	/**
	 * Bound in onCreate to the views left1..left9 and right1..right9. The nine line images are
	 * hidden at the start of every spin.
	 */
	public final TextView[] l1=new TextView[9];
	public final TextView[] r1=new TextView[9];
	public final ImageView[] line=new ImageView[9];
	public final RelativeLayout[] base=new RelativeLayout[3];
	public final TextView[] value=new TextView[2];
	public final TextView[] tap=new TextView[2];
	public final ImageView[] icon=new ImageView[10];
	public final TextView[] desc=new TextView[10];
	public final LinearLayout[] show_lin=new LinearLayout[3];
	public final LinearLayout[] hide_lin=new LinearLayout[3];
	public final LinearLayout[] hide_lin_sec=new LinearLayout[3];
	public final ImageView[] slot_img1=new ImageView[9];
	public final ImageView[] slot_img2=new ImageView[9];
	public final ImageView[] slot_img3=new ImageView[9];
	public final TextView[] life_txt=new TextView[3];
	public final TextView[] note_value=new TextView[3];
	public final LinearLayout[] buy_btn_lin=new LinearLayout[3];
	/**
	 * Set in onPause when a running task's top activity belongs to this package, and cleared again
	 * in onResume. While it is set, showWinningAmmount skips the floating label.
	 */
	public boolean resumedFromBackground=false;
	/**
	 * Elapsed-realtime stamp of the last accepted spin or buy click. The spin button and the buy
	 * buttons share this stamp, so a buy within 1000 ms of a spin is also dropped.
	 */
	public long mLastClickTime=0;
	/**
	 * Per-line stake. Every spin covers nine lines, so the cost is nine times this value: 100
	 * costs 900 gold.
	 */
	public long bet_ammount=100;
	/**
	 * True from an accepted spin click until the result has been handled. The back button is
	 * ignored while it is true.
	 */
	public boolean clickable=false;
	public int bet_index=0;
	public final long animTime=200;
	public final long timeOut=2500;
	/**
	 * When hs is true, animateReels leaves reel 0 alone, and hs1 does the same for reel 1. Both
	 * are cleared on every spin click.
	 */
	public boolean hs=false;
	public boolean hs1=false;
	public final ImageView[] slot_img=new ImageView[10];
	/**
	 * Set by resetRow once the last reel (index 2) has settled. animateReels returns at once while
	 * it is true, so no further scroll frames start.
	 */
	public boolean reelStopped=false;
	/**
	 * The coins that fly from the chips frame to the chip icon after a win (SlotMachineTask 4).
	 */
	public final TranslateAnimationGroup spinState=new TranslateAnimationGroup();

	/**
	 * Adds getLeft values up the parent chain until a parent is the root view, giving the offset
	 * from the root. A view at left 10 inside a frame at left 40 that sits directly under the root
	 * gives 50. Every ancestor below the root must be a View or the cast fails.
	 */
	public static int getAbsoluteLeft(View myView){
		if(myView.getParent()==myView.getRootView())
			return myView.getLeft();
		else
			return myView.getLeft()+getAbsoluteLeft((View)myView.getParent());
	}

	/**
	 * Same recursion as getAbsoluteLeft using getTop. showWinningAmmount uses it to find how far
	 * the win label has to travel to reach the chip icon.
	 */
	public static int getAbsoluteTop(View myView){
		if(myView.getParent()==myView.getRootView())
			return myView.getTop();
		else
			return myView.getTop()+getAbsoluteTop((View)myView.getParent());
	}

	// Pads single-digit values with a leading zero
	public static String formatTwoDigits(long number){
		// Any value below ten gets the prefix, so 7 becomes "07" and 12 stays "12". Negative
		// values are also below ten and get the prefix too.
		if(number<10){
			return "0"+number;
		}
		return ""+number;
	}

	/**
	 * Starts one scroll frame. For each reel that is not held by hs or hs1, the visible strip
	 * slides up out of view while the two spare strips enter from one and two reel heights below.
	 * The spare strips are made visible first so they are drawn while they move.
	 */
	public final void animateReels(TranslateAnimation[] open,TranslateAnimation[] stop,TranslateAnimation[] hide){
		if(reelStopped)
			return;
		// hide_lin has three entries, one per reel, and the three animation arrays must have at
		// least that many.
		for(int ij=0;ij<hide_lin.length;ij++){
			if(ij==1&&hs1)
				continue;
			if(ij==0&&hs)
				continue;
			show_lin[ij].startAnimation(open[ij]);
			hide_lin[ij].setVisibility(View.VISIBLE);
			hide_lin[ij].startAnimation(stop[ij]);
			hide_lin_sec[ij].setVisibility(View.VISIBLE);
			hide_lin_sec[ij].startAnimation(hide[ij]);
		}
	}

	public final void showWinningAmmount(long win_amount,String oldValue){
		// Clears any float still running from an earlier spin so that the new animation starts
		// from the label's own position.
		if(slot_win_txt.getAnimation()!=null){
			slot_win_txt.clearAnimation();
		}

		// Vertical distance from the label to the chip icon. A win moves the label from 0 to y,
		// toward the icon, and a loss moves it from y back to the label. With the icon at top 40
		// and the label at top 300, y is -260, so a win rises 260 pixels.
		int y=getAbsoluteTop(chip_icon)-getAbsoluteTop(slot_win_txt);
		final Animation animation=new TranslateAnimation(0,0,win_amount>0?0:y,
				win_amount>0?y:0);
		animation.setDuration(1000);
		animation.setFillAfter(false);
		animation.setInterpolator(new LinearInterpolator());
		// The listener receives the amount and the old balance text, so the work that follows the
		// animation is left to the listener when it runs.
		animation.setAnimationListener(new SevenSlotAnimationListener(this,win_amount,oldValue));

		// In the foreground the result floats. After a return from the background the label is
		// hidden, the old balance text is restored, and the four controls are enabled only when
		// the amount is positive.
		if(!resumedFromBackground){
			// Red only for negative amounts. Zero and positive amounts are shown in green.
			slot_win_txt.setTextColor(Color.parseColor(win_amount<0?"#e53935":"#76FF03"));
			// The sign is chosen separately from the magnitude, so -500 shows as "- " followed by
			// the formatted 500, and zero gets "+ ".
			slot_win_txt.setText((win_amount<0?"- ":"+ ")+PrefrenceManager.formatAmount(Math.abs(win_amount)));
			slot_win_txt.setVisibility(View.VISIBLE);
			slot_win_txt.bringToFront();
			slot_win_txt.startAnimation(animation);
		}else{
			slot_win_txt.setVisibility(View.GONE);
			clickable=false;
			spin_btn_frm.setEnabled(win_amount>0);
			back_frm.setEnabled(win_amount>0);
			bet_value.setEnabled(win_amount>0);
			spin_btn.setEnabled(win_amount>0);
			user_chips.setText(oldValue);
		}
	}

	/**
	 * Reads data.r1, r2 and r3 into the reel stops, data.wingold into win, and the three string
	 * arrays under sdata.EasyObj into the reel lists using Gson. A missing key raises
	 * JSONException, which is caught and printed, leaving only the fields assigned before that key
	 * updated.
	 */
	public final void parseSlotData(String msg){
		try{
			JSONObject jsonObject=new JSONObject(msg).getJSONObject("data");
			reel1=jsonObject.getInt("r1");
			reel2=jsonObject.getInt("r2");
			reel3=jsonObject.getInt("r3");

			// getInt result is widened into the long field, so the win coming from the reply is
			// limited to the int range.
			win=jsonObject.getInt("wingold");

			JSONObject jsndata=jsonObject.getJSONObject("sdata");
			JSONArray jsonArray=jsndata.getJSONArray("EasyObj");
			// Each inner JSON array is serialised back to text and deserialised by Gson into a
			// fresh ArrayList, which replaces the shared static list.
			list_slot1=new Gson().fromJson(jsonArray.getJSONArray(0).toString(),new TypeToken<ArrayList<String>>(){
			}.getType());
			list_slot2=new Gson().fromJson(jsonArray.getJSONArray(1).toString(),new TypeToken<ArrayList<String>>(){
			}.getType());
			list_slot3=new Gson().fromJson(jsonArray.getJSONArray(2).toString(),new TypeToken<ArrayList<String>>(){
			}.getType());
			if(0>list_slot1.size()||0>list_slot2.size()||0>list_slot3.size()){
				return;
			}
			// The payout list is rebuilt from scratch. If a key such as l5p is missing, the
			// exception stops the loop and the list keeps only the entries added before it.
			payment_list.clear();
			for(int i=0;i<line.length;i++){
				payment_list.add(jsonObject.getInt("l"+(i+1)+"p"));
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * Reads data.info, data.heartstore and data.bet from the intent JSON and fills the help table,
	 * the offer boxes and the bet display. The offer loop writes to life_txt and note_value, which
	 * have three views each, so heartstore can supply at most three offers.
	 */
	public final void parseInitData(String arcResultJson){
		JSONObject jsonObj=null;
		try{
			jsonObj=new JSONObject(arcResultJson).getJSONObject("data");
			info_list=new Gson().fromJson(String.valueOf(jsonObj.getJSONArray("info")),new TypeToken<ArrayList<AvatarModel>>(){
			}.getType());
			toturiallist=new Gson().fromJson(String.valueOf(jsonObj.getJSONArray("heartstore")),new TypeToken<ArrayList<CardData>>(){
			}.getType());
			for(int i=0;i<toturiallist.size();i++){
				// Each offer shows its heart count and its note price, both formatted by
				// PrefrenceManager.formatAmount.
				life_txt[i].setText(PrefrenceManager.formatAmount(toturiallist.get(i).getHeart()));
				note_value[i].setText(PrefrenceManager.formatAmount(toturiallist.get(i).getNotes()));
			}
			showInfo(info_list);
			bet_list=new Gson().fromJson(jsonObj.getJSONArray("bet").toString(),new TypeToken<ArrayList<Long>>(){
			}.getType());
			// The first ladder entry becomes the default stake, and bet_value shows the nine-line
			// total: a first entry of 100 displays 900.
			bet_ammount=bet_list.get(0);
			bet_amount_spin.setText(PrefrenceManager.formatAmount(bet_list.get(0)));
			bet_value.setText(PrefrenceManager.formatAmount(bet_list.get(0)*9));
		}catch(JSONException e){
			// Fallback ladder used when any key above fails to parse. It has seven steps from 100
			// to 10000, and bet_ammount keeps its initial value of 100, which matches the first
			// step.
			bet_list=new ArrayList<Long>();
			bet_list.add(100l);
			bet_list.add(250l);
			bet_list.add(500l);
			bet_list.add(1000l);
			bet_list.add(2500l);
			bet_list.add(5000l);
			bet_list.add(10000l);
			bet_amount_spin.setText(PrefrenceManager.formatAmount(bet_list.get(0)));
			bet_value.setText(PrefrenceManager.formatAmount(bet_list.get(0)*9));
			e.printStackTrace();
		}
	}

	// Volume keys adjust the music stream directly
	@Override
	public final boolean dispatchKeyEvent(KeyEvent event){
		// Consumes both the down and up events of the two volume keys so the system does not
		// handle them. On a key press it moves the music stream by one step with the system volume
		// UI, then stores the new level as a fraction: 6 out of 15 gives 0.4.
		int keyCode=event.getKeyCode();
		switch(keyCode){
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_VOLUME_UP:
				if(event.getAction()==KeyEvent.ACTION_DOWN){
					// 24 is the Android key code for volume up, so any other key reaching this
					// branch is volume down.
					if(keyCode==24){
						SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,
								AudioManager.FLAG_SHOW_UI);
					}else{
						SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER,
								AudioManager.FLAG_SHOW_UI);
					}
					SoundPlayer.volume=(float)SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)/SoundPlayer.audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				}
				return true;
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * Builds the shared alert from the alert_popup layout, sizes it against the 720 reference
	 * height, and puts the action text on the yes button with a ClickDispatcher. The dialog is not
	 * cancelable, so back presses and outside taps do not close it.
	 */
	public final void showAlertPopup(String tittle,String msg,String action){

		if(popupDialog!=null&&popupDialog.isShowing()){
			return;
		}
		popupDialog=new Dialog(this,R.style.DailogTheme);
		popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupDialog.setContentView(R.layout.alert_popup);
		popupDialog.setCancelable(false);

		popupDialog.getWindow().getAttributes().windowAnimations=R.style.PauseDialogAnimation;

		// The background is sized as a share of the reference height. With refHeight 1080 it
		// becomes 1116 by 636 pixels.
		int bgw=GameUtils.refHeight*744/720;
		int bgh=GameUtils.refHeight*424/720;

		FrameLayout.LayoutParams background_reliLayout_params=(FrameLayout.LayoutParams)popupDialog.findViewById(R.id.background).getLayoutParams();
		background_reliLayout_params.width=bgw;
		background_reliLayout_params.height=bgh;

		TextView titletv=(TextView)popupDialog.findViewById(R.id.title);
		((FrameLayout.LayoutParams)titletv.getLayoutParams()).topMargin=GameUtils.refHeight*30/720;
		StringUtils.setScaledTextSize(displayScale,44.0F,titletv,0);
		titletv.setTypeface(FontLoader.gameFont);

		ImageView tempImage=(ImageView)popupDialog.findViewById(R.id.close);
		FrameLayout.LayoutParams imageParam=(FrameLayout.LayoutParams)tempImage.getLayoutParams();
		imageParam.height=imageParam.width=GameUtils.refHeight*74/720;
		imageParam.rightMargin=imageParam.topMargin=GameUtils.refHeight*24/720;

		FrameLayout.LayoutParams line_Param=(FrameLayout.LayoutParams)popupDialog.findViewById(R.id.center_linear).getLayoutParams();
		line_Param.height=GameUtils.refHeight*295/720;
		line_Param.topMargin=GameUtils.refHeight*100/720;

		TextView comment=(TextView)popupDialog.findViewById(R.id.msg);
		LinearLayout.LayoutParams commentLayoutParams=(LinearLayout.LayoutParams)comment.getLayoutParams();
		commentLayoutParams.height=GameUtils.refHeight*190/720;
		commentLayoutParams.width=GameUtils.refHeight*640/720;
		comment.setTextSize(0,GameUtils.scaleHeight(30));
		comment.setTypeface(FontLoader.gameFont);

		((LinearLayout.LayoutParams)popupDialog.findViewById(R.id.button_linear).getLayoutParams()).topMargin=GameUtils.refHeight*10/720;

		TextView yes=(TextView)popupDialog.findViewById(R.id.yes);
		LinearLayout.LayoutParams yesLayoutParams=(LinearLayout.LayoutParams)yes.getLayoutParams();
		yesLayoutParams.width=displayScale.scaleDesignWidth(156);
		yesLayoutParams.height=GameUtils.refHeight*77/720;
		yes.setTextSize(0,GameUtils.scaleHeight(34));
		yes.setTypeface(FontLoader.gameFont);

		TextView no=(TextView)popupDialog.findViewById(R.id.no);
		LinearLayout.LayoutParams noLayoutParams=(LinearLayout.LayoutParams)no.getLayoutParams();
		noLayoutParams.width=displayScale.scaleDesignWidth(200);
		noLayoutParams.height=GameUtils.refHeight*79/720;
		no.setTextSize(0,GameUtils.scaleHeight(34));
		no.setTypeface(FontLoader.gameFont);

		yes.setText(action);

		// "I Am Back" is drawn smaller, at 28 instead of 34, and every other action text uses the
		// normal size.
		if(action.equals("I Am Back")){
			yes.setTextSize(0,GameUtils.scaleHeight(28));
		}else{
			yes.setTextSize(0,GameUtils.scaleHeight(34));
		}

		yes.setOnClickListener(new ClickDispatcher(11,this,action));

		titletv.setText(tittle);
		comment.setText(msg);

		// Catches anything thrown by show, such as when the window is no longer able to host a
		// dialog, so a failed popup does not stop the activity.
		try{
			popupDialog.show();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Tab 0 shows the payout table and tab 1 shows the demo images. Only the selected tab gets the
	 * selected background.
	 */
	public final void update_tap(int position){
		for(int i=0;i<tap.length;i++){
			tap[i].setBackgroundResource(position==i?R.drawable.slot_select:R.drawable.slot_unselect);
		}
		demo.setVisibility(position==1?View.VISIBLE:View.GONE);
		table_rel.setVisibility(position==0?View.VISIBLE:View.GONE);
	}

	/**
	 * Stops the free-gold spinner and the countdown, and clears and nulls the handler so any
	 * pending reel steps are dropped. It then dismisses the loading dialog, sends message 1067 to
	 * the dashboard handler, and dismisses the other dialogs. isNotEnoughStoneShown, which
	 * onCreate set to true, is reset before the exit transition is applied.
	 */
	@Override
	public final void finish(){
		super.finish();
		if(spin_minigame_img.getAnimation()!=null){
			spin_minigame_img.clearAnimation();
		}

		if(mCountDownTimer!=null){
			mCountDownTimer.cancel();
		}

		if(mUIHandler!=null){
			mUIHandler.removeCallbacksAndMessages(null);
			mUIHandler=null;
		}

		progressHelper.dismiss();

		if(Dashboard.uiHandler!=null)
			Dashboard.uiHandler.sendEmptyMessage(1067);
		GameUtils.dismissAllDialogs(this,">>SLOT ");

		try{
			// Dismissing the booster dialog is wrapped so that a failure is reported through
			// SocketEvents instead of stopping the teardown.
			if(ActiveBoosterDialog.gameListener!=null)
				ActiveBoosterDialog.gameListener.dismiss();
		}catch(Exception ex){
			SocketEvents.reportError(this,ex,">>SLOT ","Method-FINISH");
			ex.printStackTrace();
		}

		if(popupDialog!=null&&popupDialog.isShowing()){
			popupDialog.dismiss();
		}
		GameUtils.isNotEnoughStoneShown=false;
		super.finish();
		overridePendingTransition(0,R.anim.transition_out);
	}

	/**
	 * Minus is disabled at index 0 and plus at the last index. A ladder with one entry disables
	 * both.
	 */
	public final void updateBetButtons(){
		minus_btn.setEnabled(bet_index!=0); plus_btn.setEnabled(bet_index!=bet_list.size()-1);
	}

	/**
	 * Builds three 200 ms linear animations per reel, keeps their end positions with fillAfter,
	 * starts the first scroll frame, then schedules the stop steps. With refHeight 1080 one reel
	 * height is 642 pixels: the visible strip moves up 642, and the spare strips come from 642 and
	 * 1284 below.
	 */
	public final void startSlotAnimation(){
		 int length=3;

		TranslateAnimation[] open=new TranslateAnimation[length];
		TranslateAnimation[] stop=new TranslateAnimation[length];
		TranslateAnimation[] hide=new TranslateAnimation[length];
		for(int i1=0;i1<length;i1++){
			open[i1]=new TranslateAnimation(0,0,0,(GameUtils.refHeight*-428/720));

			open[i1].setDuration(animTime);
			open[i1].setFillAfter(true);
			open[i1].setInterpolator(new LinearInterpolator());
			stop[i1]=new TranslateAnimation(0,0,(GameUtils.refHeight*428/720),0);

			stop[i1].setDuration(animTime);
			stop[i1].setFillAfter(true);
			stop[i1].setInterpolator(new LinearInterpolator());
			hide[i1]=new TranslateAnimation(0,0,(GameUtils.refHeight*856/720),0);

			hide[i1].setDuration(animTime);
			hide[i1].setFillAfter(true);
			hide[i1].setInterpolator(new LinearInterpolator());
		}
		// Only the third reel's last strip gets the SequenceAnimationListener, built with the same
		// three arrays. It is the last animation animateReels starts in each frame.
		hide[2].setAnimationListener(new SequenceAnimationListener(this,open,stop,hide,8));

		animateReels(open,stop,hide);

		soundController.playSlotMachine();
		// Steps 0, 1 and 2 run at 2500, 3500 and 4500 ms. Step 3 runs at 5500 ms only when the
		// spin won something.
		if(mUIHandler!=null){
			mUIHandler.postDelayed(new SlotMachineTask(this,0),timeOut);
			mUIHandler.postDelayed(new SlotMachineTask(this,1),timeOut+1000);
			mUIHandler.postDelayed(new SlotMachineTask(this,2),timeOut+2000);
			if(win!=0){
				mUIHandler.postDelayed(new SlotMachineTask(this,3),(timeOut)+3000);
			}
		}

	}

	/**
	 * Settles one reel. It clears the animations on the reel's three strips, shows only the main
	 * strip, and sets its top three images from the reel list: reel1 = 5 shows entries 4, 5 and 6.
	 * Names are turned into drawables with getIdentifier, so an unknown name gives id 0, which
	 * clears the background.
	 */
	public final void resetRow(int position){
		int length=show_lin.length;
		// True only for the last reel (index 2). Once it is set, animateReels stops starting new
		// frames for all reels.
		reelStopped=position==length-1;
		if(show_lin[position].getAnimation()!=null){
			show_lin[position].clearAnimation();
		}

		if(hide_lin[position].getAnimation()!=null){
			hide_lin[position].clearAnimation();
		}

		if(hide_lin_sec[position].getAnimation()!=null){
			hide_lin_sec[position].clearAnimation();
		}

		show_lin[position].setVisibility(View.VISIBLE);
		hide_lin[position].setVisibility(View.INVISIBLE);
		hide_lin_sec[position].setVisibility(View.INVISIBLE);

		switch(position){
			case 0:
				slot_img1[0].setBackgroundResource(getResources().getIdentifier(list_slot1.get(reel1-1),"drawable",getPackageName()));
				slot_img1[1].setBackgroundResource(getResources().getIdentifier(list_slot1.get(reel1),"drawable",getPackageName()));
				slot_img1[2].setBackgroundResource(getResources().getIdentifier(list_slot1.get(reel1+1),"drawable",getPackageName()));
				break;
			case 1:
				slot_img2[0].setBackgroundResource(getResources().getIdentifier(list_slot2.get(reel2-1),"drawable",getPackageName()));
				slot_img2[1].setBackgroundResource(getResources().getIdentifier(list_slot2.get(reel2),"drawable",getPackageName()));
				slot_img2[2].setBackgroundResource(getResources().getIdentifier(list_slot2.get(reel2+1),"drawable",getPackageName()));
				break;
			case 2:
				slot_img3[0].setBackgroundResource(getResources().getIdentifier(list_slot3.get(reel3-1),"drawable",getPackageName()));
				slot_img3[1].setBackgroundResource(getResources().getIdentifier(list_slot3.get(reel3),"drawable",getPackageName()));
				slot_img3[2].setBackgroundResource(getResources().getIdentifier(list_slot3.get(reel3+1),"drawable",getPackageName()));
				break;
		}


		// A spin that won nothing is finished once the third reel settles, so the controls are
		// re-enabled here. Winning spins leave this to the later steps.
		if(win==0&&position==2){
			clickable=false;
			spin_btn_frm.setEnabled(true);
			back_frm.setEnabled(true);
			bet_value.setEnabled(true);
			spin_btn.setEnabled(true);
		}
	}

	/**
	 * Uses the French text when the stored language is "fr" and the default text otherwise. Rows
	 * beyond the ten bound views cannot be shown.
	 */
	public final void showInfo(ArrayList<AvatarModel> infoList){
		boolean isFrench=PrefrenceManager.getLanguage().equals("fr");
		for(int i=0;i<infoList.size();i++){
			icon[i].setBackgroundResource(getResources().getIdentifier(infoList.get(i).getImg(),"drawable",getPackageName()));
			desc[i].setText(isFrench?infoList.get(i).getFrtxt():infoList.get(i).getTxt());
		}
	}

	/**
	 * The click sound plays before the switch, so it is heard even when a click is dropped by the
	 * debounce or is ignored.
	 */
	@Override
	public void onClick(View v){

		soundController.playClickSound();

		int id1=v.getId();

		switch(id1){
			case R.id.spin_btn_frm:
			case R.id.spin_btn:
			case R.id.bet_value:
				// Drops a spin click that comes within 1000 ms of the last accepted click.
				if(SystemClock.elapsedRealtime()-mLastClickTime<1000){
					return;
				}
				mLastClickTime=SystemClock.elapsedRealtime();
				// Resets the reel stop flag and both hold flags for the new spin before the gold
				// check. clickable stays true only if the spin goes ahead.
				reelStopped=false;hs=false;hs1=false;
				clickable=true;
				// A spin costs nine lines times the stake. With a stake of 250 and 2000 gold the
				// cost is 2250, so the purchase popup opens and no request is sent.
				if(bet_ammount*9>PrefrenceManager.getGold()){
					Animation popupInAnimation=AnimationUtils.loadAnimation(this,R.anim.popup_in);
					purchased_life_rel.startAnimation(popupInAnimation);
					purchased_life_rel.setVisibility(View.VISIBLE);
					clickable=false;
				}
				else{
					// These four controls stay disabled until resetRow (no win) or the win
					// handling turns them back on, which blocks overlapping spins.
					spin_btn_frm.setEnabled(false);
					back_frm.setEnabled(false);
					bet_value.setEnabled(false);
					spin_btn.setEnabled(false);

					progressHelper.show();
					progressHelper.setMessage("Please Wait.");
					// Sends {"en":"SMI","data":{"gold":total}} with the nine-line total. The
					// loading dialog is shown before the request is sent.
					long bet=bet_ammount*9;
					JSONObject request=new JSONObject();
					JSONObject data=new JSONObject();
					try{
						data.put("gold",bet);
						request.put("en","SMI");
						request.put("data",data);
						ActiveBoosterDialog.sendData("SMI",request);
					}catch(JSONException e){
						e.printStackTrace();
					}

					// Resets the second value field to "0" and hides all nine line images,
					// stopping their animations, so lines from the previous result do not stay on
					// screen.
					value[1].setText("0");
					for(int j=0;j<line.length;j++){
						if(line[j].getAnimation()!=null){
							line[j].clearAnimation();
						}
						line[j].setVisibility(View.GONE);
					}
				}
				break;

			case R.id.buy_btn_lin1:
				if(SystemClock.elapsedRealtime()-mLastClickTime<1000){
					return;
				}
				mLastClickTime=SystemClock.elapsedRealtime();
				// Buys offer 0 when the player holds at least its note price. The gold sent is the
				// note price times GameUtils.goldPerNote. If the player holds too few notes, the
				// bundle offer opens instead.
				if(PrefrenceManager.getNotes()>=toturiallist.get(0).getNotes()){
					progressHelper.setMessage("Please Wait...");
					progressHelper.show();
					SocketEvents.sendCurrencyUpdate(toturiallist.get(0).getNotes(),toturiallist.get(0).getNotes()*GameUtils.goldPerNote,0,true);
				}else{

					OfferDialogs.showBundleOffer(1,this,displayScale,soundController);
				}

				break;
			case R.id.buy_btn_lin2:
				if(SystemClock.elapsedRealtime()-mLastClickTime<1000){
					return;
				}
				mLastClickTime=SystemClock.elapsedRealtime();
				if(PrefrenceManager.getNotes()>=toturiallist.get(1).getNotes()){
					progressHelper.setMessage("Please Wait...");
					progressHelper.show();
					SocketEvents.sendCurrencyUpdate(toturiallist.get(1).getNotes(),toturiallist.get(1).getNotes()*GameUtils.goldPerNote,0,true);
				}else{
					OfferDialogs.showBundleOffer(1,this,displayScale,soundController);
				}
				break;
			case R.id.buy_btn_lin3:
				if(SystemClock.elapsedRealtime()-mLastClickTime<1000){
					return;
				}
				mLastClickTime=SystemClock.elapsedRealtime();
				if(PrefrenceManager.getNotes()>=toturiallist.get(2).getNotes()){
					progressHelper.setMessage("Please Wait...");
					progressHelper.show();
					SocketEvents.sendCurrencyUpdate(toturiallist.get(2).getNotes(),toturiallist.get(2).getNotes()*GameUtils.goldPerNote,0,true);
				}else{
					OfferDialogs.showBundleOffer(1,this,displayScale,soundController);
				}
				break;

			// Back is ignored while a spin is in flight, so the screen cannot close between the
			// request and the reels settling.
			case R.id.back_frm:
				if(clickable)
					return;
				finish();
				break;

			case R.id.ic_help:
			case R.id.rule_txt:
			case R.id.rule:
				// Opens the help panel on the payout-table tab each time.
				info.setVisibility(View.VISIBLE);
				update_tap(0);
				break;

			case R.id.close:
				info.setVisibility(View.GONE);
				break;

			// Moves one step down the ladder and updates both the stake and the nine-line total.
			// updateBetButtons runs even at index 0 so the button states stay correct.
			case R.id.minus_btn:
				if(bet_index!=0){
					bet_index=bet_index-1;
					bet_ammount=bet_list.get(bet_index);
					bet_amount_spin.setText(PrefrenceManager.formatAmount(bet_ammount));
					bet_value.setText(PrefrenceManager.formatAmount(bet_ammount*9));
				}
				updateBetButtons();
				break;
			// Moves one step up the ladder, stopping at the last entry, with the same display
			// updates as minus.
			case R.id.plus_btn:
				if(bet_index!=bet_list.size()-1){
					bet_index=bet_index+1;
					bet_ammount=bet_list.get(bet_index);
					bet_amount_spin.setText(PrefrenceManager.formatAmount(bet_ammount));
					bet_value.setText(PrefrenceManager.formatAmount(bet_ammount*9));
				}
				updateBetButtons();
				break;

			// Tapping the dimmed backdrop closes the purchase popup. popup_life_rel also has this
			// listener but no case here, so taps on the inner panel only play the click sound.
			case R.id.purchased_life_rel:
				Animation popOutAnimation=AnimationUtils.loadAnimation(this,R.anim.popup_out);
				purchased_life_rel.startAnimation(popOutAnimation);
				purchased_life_rel.setVisibility(View.GONE);
				break;

			case R.id.tap1:
				update_tap(0);
				break;
			case R.id.tap2:
				update_tap(1);
				break;

		}
	}

	/**
	 * Lays out the whole screen, creates the sound player, the loading dialog and the handler,
	 * parses the intent data, applies immersive mode, and starts the free-gold timer when it
	 * applies. updateBetButtons runs last so it sees the parsed ladder.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sevanslot_machine);

		// Installs CrashHandler2 as the default uncaught-exception handler for every thread in the
		// process, not only for this screen.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));

		// Set for as long as this screen is open. finish resets it to false.
		GameUtils.isNotEnoughStoneShown=true;

		soundController=SoundPlayer.getInstance(SevanslotMachine.this);
		progressHelper=new LoadingDialog(this);

		// Created on the main thread, so the posted reel steps run on the UI thread.
		mUIHandler = new Handler(new MessageDispatcher(this, 8));

		slot_chips_frm=(FrameLayout)findViewById(R.id.slot_chips_frm);
		slot_win_txt=(TextView)findViewById(R.id.slot_win_txt);

		back_frm=(ImageView)findViewById(R.id.back_frm);
		RelativeLayout.LayoutParams back_frmParam=(RelativeLayout.LayoutParams)back_frm.getLayoutParams();
		back_frmParam.height=back_frmParam.width=GameUtils.refHeight*84/720;
		back_frmParam.leftMargin=displayScale.scaleDesignWidth(10);
		back_frmParam.topMargin=GameUtils.refHeight*10/720;
		back_frm.setOnClickListener(this);

		RelativeLayout.LayoutParams gold_frmParam=(RelativeLayout.LayoutParams)findViewById(R.id.gold_frm).getLayoutParams();
		gold_frmParam.width=displayScale.scaleDesignWidth(164);
		gold_frmParam.height=GameUtils.refHeight*50/720;
		gold_frmParam.leftMargin=displayScale.scaleDesignWidth(10);
		gold_frmParam.topMargin=GameUtils.refHeight*30/720;

		chip_icon=(ImageView)findViewById(R.id.chip_icon);
		RelativeLayout.LayoutParams chip_iconParam=(RelativeLayout.LayoutParams)chip_icon.getLayoutParams();
		chip_iconParam.height=chip_iconParam.width=GameUtils.refHeight*36/720;
		chip_iconParam.leftMargin=displayScale.scaleDesignWidth(6);

		user_chips=(TextView)findViewById(R.id.user_chips);
		user_chips.setTextSize(0,GameUtils.scaleHeight(28));
		user_chips.setTypeface(FontLoader.gameFont);

		RelativeLayout.LayoutParams frame_frmParam=(RelativeLayout.LayoutParams)findViewById(R.id.slot).getLayoutParams();
		frame_frmParam.width=displayScale.scaleDesignWidth(930);
		frame_frmParam.height=GameUtils.refHeight*520/720;
		frame_frmParam.bottomMargin=GameUtils.refHeight*-20/720;

		// Nine left labels, right labels and line images, matched to ids by number. Labels 1, 4
		// and 7 get larger top margins (80, 40 and 28) that separate them into three groups of
		// three, and the others get 4.
		for(int i=0;i<l1.length;i++){
			l1[i]=(TextView)findViewById(getResources().getIdentifier("left"+(i+1),"id",getPackageName()));
			l1[i].setTypeface(FontLoader.gameFont);
			l1[i].setTextSize(0,GameUtils.scaleHeight(18));
			RelativeLayout.LayoutParams l1Param=(RelativeLayout.LayoutParams)l1[i].getLayoutParams();
			l1Param.width=displayScale.scaleDesignWidth(51);
			l1Param.height=GameUtils.refHeight*32/720;
			l1Param.leftMargin=displayScale.scaleDesignWidth(-10);
			switch(i){
				case 0:
					l1Param.topMargin=GameUtils.refHeight*80/720;
					break;
				case 3:
					l1Param.topMargin=GameUtils.refHeight*40/720;
					break;
				case 6:
					l1Param.topMargin=GameUtils.refHeight*28/720;
					break;
				case 1:
				case 2:
				case 4:
				case 5:
				case 7:
				case 8:
					l1Param.topMargin=GameUtils.refHeight*4/720;
					break;
			}
			r1[i]=(TextView)findViewById(getResources().getIdentifier("right"+(i+1),"id",getPackageName()));
			r1[i].setTypeface(FontLoader.gameFont);
			r1[i].setTextSize(0,GameUtils.scaleHeight(18));
			RelativeLayout.LayoutParams r1Param=(RelativeLayout.LayoutParams)r1[i].getLayoutParams();
			r1Param.width=displayScale.scaleDesignWidth(51);
			// scaleDp is the same refHeight*n/720 formula written out for the left labels, so both
			// sides get the same pixel sizes.
			r1Param.height=scaleDp(32);
			r1Param.rightMargin=displayScale.scaleDesignWidth(-10);
			switch(i){
				case 0:
					r1Param.topMargin=scaleDp(80);
					break;
				case 3:
					r1Param.topMargin=scaleDp(40);
					break;
				case 6:
					r1Param.topMargin=scaleDp(28);
					break;
				case 1:
				case 2:
				case 4:
				case 5:
				case 7:
				case 8:
					r1Param.topMargin=scaleDp(4);
					break;
			}
			line[i]=(ImageView)findViewById(getResources().getIdentifier("line"+(i+1),"id",getPackageName()));
			FrameLayout.LayoutParams lineParam=(FrameLayout.LayoutParams)line[i].getLayoutParams();
			lineParam.width=displayScale.scaleDesignWidth(886);
			line[i].setVisibility(View.GONE);
			// Each line image has its own height and margin. The first three are 16 high, and the
			// others are taller (199 to 332), so they span several rows.
			switch(i){
				case 0:
					lineParam.height=scaleDp(16);
					lineParam.topMargin=scaleDp(16);
					break;
				case 1:
					lineParam.height=scaleDp(16);
					lineParam.topMargin=scaleDp(124);
					break;
				case 2:
					lineParam.height=scaleDp(16);
					lineParam.bottomMargin=scaleDp(104);
					break;
				case 3:
					lineParam.height=scaleDp(332);
					lineParam.topMargin=scaleDp(88);
					break;
				case 4:
					lineParam.height=scaleDp(332);
					lineParam.bottomMargin=scaleDp(66);
					break;
				case 5:
					lineParam.height=scaleDp(199);
					lineParam.bottomMargin=scaleDp(90);
					break;
				case 6:
					lineParam.height=scaleDp(201);
					lineParam.bottomMargin=scaleDp(38);
					break;
				case 7:
					lineParam.height=scaleDp(222);
					lineParam.topMargin=scaleDp(12);
					break;
				case 8:
					lineParam.height=scaleDp(221);
					lineParam.topMargin=scaleDp(10);
					break;
			}
		}

		RelativeLayout.LayoutParams slot_hdrParam=(RelativeLayout.LayoutParams)findViewById(R.id.slot_hdr).getLayoutParams();
		slot_hdrParam.width=displayScale.scaleDesignWidth(506);
		slot_hdrParam.height=GameUtils.refHeight*96/720;
		slot_hdrParam.bottomMargin=GameUtils.refHeight*-36/720;

		RelativeLayout.LayoutParams slot_bottomParam=(RelativeLayout.LayoutParams)findViewById(R.id.slot_bottom).getLayoutParams();
		slot_bottomParam.width=displayScale.scaleDesignWidth(1194);
		slot_bottomParam.height=GameUtils.refHeight*140/720;

		rule=(LinearLayout)findViewById(R.id.rule);
		RelativeLayout.LayoutParams ruleParam=(RelativeLayout.LayoutParams)rule.getLayoutParams();
		ruleParam.width=GameUtils.refHeight*134/720;
		ruleParam.height=GameUtils.refHeight*118/720;
		ruleParam.leftMargin=displayScale.scaleDesignWidth(70);

		ImageView ic_help=(ImageView)findViewById(R.id.ic_help);
		LinearLayout.LayoutParams ic_helpParam=(LinearLayout.LayoutParams)ic_help.getLayoutParams();
		ic_helpParam.width=GameUtils.refHeight*39/720;
		ic_helpParam.height=GameUtils.refHeight*39/720;

		LinearLayout.LayoutParams rule_txtParam=(LinearLayout.LayoutParams)findViewById(R.id.rule_txt).getLayoutParams();
		rule_txtParam.width=displayScale.scaleDesignWidth(90);
		rule_txtParam.height=GameUtils.refHeight*32/720;

		RelativeLayout.LayoutParams data_linearParam=(RelativeLayout.LayoutParams)findViewById(R.id.data_linear).getLayoutParams();
		data_linearParam.bottomMargin=GameUtils.refHeight*26/720;

		TextView[] titles=new TextView[2];
		// Three reel frames, each 428 reference pixels high, which is the distance the scroll
		// animations move. The first frame sits 56 from the edge and the others 20 apart. Only the
		// first two have a title and a value field.
		for(int i=0;i<base.length;i++){
			base[i]=(RelativeLayout)findViewById(getResources().getIdentifier("base"+(i+1),"id",getPackageName()));
			RelativeLayout.LayoutParams baseParam=(RelativeLayout.LayoutParams)base[i].getLayoutParams();
			baseParam.width=displayScale.scaleDesignWidth(259);
			baseParam.height=GameUtils.refHeight*428/720;
			baseParam.bottomMargin=GameUtils.refHeight*24/720;
			baseParam.leftMargin=displayScale.scaleDesignWidth(i==0?56:20);
			base[i].setPadding(0,scaleDp(24),0,scaleDp(24));
			LinearLayout.LayoutParams tableParam=(LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("rl"+(i+1),"id",getPackageName()))
					.getLayoutParams();
			tableParam.width=displayScale.scaleDesignWidth(204);
			tableParam.height=scaleDp(74);
			tableParam.leftMargin=displayScale.scaleDesignWidth(i==0?0:20);

			if(i<2){
				titles[i]=(TextView)findViewById(getResources().getIdentifier("title"+(i+1),"id",getPackageName()));
				((RelativeLayout.LayoutParams)titles[i].getLayoutParams()).topMargin=scaleDp(6);
				titles[i].setTextSize(0,GameUtils.scaleHeight(24));
				titles[i].setTypeface(FontLoader.gameFont);
				value[i]=(TextView)findViewById(getResources().getIdentifier("value"+(i+1),"id",getPackageName()));
				value[i].setTextSize(0,GameUtils.scaleHeight(24));
				value[i].setTypeface(FontLoader.gameFont);
			}
		}

		spin_btn_frm=(LinearLayout)findViewById(R.id.spin_btn_frm);
		RelativeLayout.LayoutParams spin_btn_frmLayoutParams=(RelativeLayout.LayoutParams)spin_btn_frm.getLayoutParams();
		spin_btn_frmLayoutParams.width=GameUtils.refHeight*134/720;
		spin_btn_frmLayoutParams.height=GameUtils.refHeight*118/720;
		spin_btn_frmLayoutParams.rightMargin=displayScale.scaleDesignWidth(70);

		spin_btn=(ImageView)findViewById(R.id.spin_btn);
		LinearLayout.LayoutParams spin_btnParam=(LinearLayout.LayoutParams)spin_btn.getLayoutParams();
		spin_btnParam.width=displayScale.scaleDesignWidth(115);
		spin_btnParam.height=GameUtils.refHeight*18/720;

		bet_value=(TextView)findViewById(R.id.bet_value);
		LinearLayout.LayoutParams bet_valueParam=(LinearLayout.LayoutParams)bet_value.getLayoutParams();
		bet_valueParam.topMargin=GameUtils.refHeight*4/720;
		bet_value.setTextSize(0,GameUtils.scaleHeight(22));
		bet_value.setTypeface(FontLoader.gameFont);

		spin_btn_frm.setOnClickListener(this);
		rule.setOnClickListener(this);
		ic_help.setOnClickListener(this);
		spin_btn.setOnClickListener(this);
		bet_value.setOnClickListener(this);

		minus_btn=(ImageView)findViewById(R.id.minus_btn);
		RelativeLayout.LayoutParams minus_btnParam=(RelativeLayout.LayoutParams)minus_btn.getLayoutParams();
		minus_btnParam.width=displayScale.scaleDesignWidth(44);
		minus_btnParam.height=GameUtils.refHeight*66/720;
		minus_btnParam.leftMargin=displayScale.scaleDesignWidth(4);
		bet_amount_spin=(TextView)findViewById(R.id.bet_amount_spin);
		bet_amount_spin.setTextSize(0,GameUtils.scaleHeight(22));
		bet_amount_spin.setTypeface(FontLoader.gameFont);
		plus_btn=(ImageView)findViewById(R.id.plus_btn);
		RelativeLayout.LayoutParams plus_btnParam=(RelativeLayout.LayoutParams)plus_btn.getLayoutParams();
		plus_btnParam.width=displayScale.scaleDesignWidth(44);
		plus_btnParam.height=GameUtils.refHeight*66/720;
		plus_btnParam.rightMargin=displayScale.scaleDesignWidth(4);

		minus_btn.setOnClickListener(this);
		plus_btn.setOnClickListener(this);

		info=(RelativeLayout)findViewById(R.id.info);
		RelativeLayout.LayoutParams positionParam=(RelativeLayout.LayoutParams)findViewById(R.id.tap_selector).getLayoutParams();
		positionParam.width=displayScale.scaleDesignWidth(270);
		positionParam.height=GameUtils.refHeight*52/720;
		positionParam.topMargin=GameUtils.refHeight*30/720;

		// Two tab labels for the help panel, the second offset by 4. Both use this activity as
		// their click listener.
		for(int i=0;i<tap.length;i++){
			tap[i]=(TextView)findViewById(getResources().getIdentifier("tap"+(i+1),"id",getPackageName()));
			RelativeLayout.LayoutParams d3Param=(RelativeLayout.LayoutParams)tap[i].getLayoutParams();
			d3Param.width=displayScale.scaleDesignWidth(130);
			d3Param.height=scaleDp(44);
			d3Param.leftMargin=displayScale.scaleDesignWidth(i==0?0:4);
			tap[i].setTextSize(0,GameUtils.scaleHeight(24));
			tap[i].setTypeface(FontLoader.gameFont);
			tap[i].setOnClickListener(this);
		}

		RelativeLayout.LayoutParams titleParam=(RelativeLayout.LayoutParams)findViewById(R.id.title).getLayoutParams();
		titleParam.width=displayScale.scaleDesignWidth(604);
		titleParam.height=scaleDp(150);

		close=(ImageView)findViewById(R.id.close);
		RelativeLayout.LayoutParams rel2LayoutParams=(RelativeLayout.LayoutParams)close.getLayoutParams();
		rel2LayoutParams.height=rel2LayoutParams.width=scaleDp(80);
		rel2LayoutParams.topMargin=scaleDp(20);
		rel2LayoutParams.rightMargin=displayScale.scaleDesignWidth(20);

		table_rel=(RelativeLayout)findViewById(R.id.table_rel);
		RelativeLayout.LayoutParams table_relParam=(RelativeLayout.LayoutParams)table_rel.getLayoutParams();
		table_relParam.width=displayScale.scaleDesignWidth(1188);
		table_relParam.height=scaleDp(548);
		table_rel.setPadding(0,scaleDp(10),0,0);

		// Ten help rows of icon and description. The first five row containers get fixed heights
		// of 100, 108 or 110.
		for(int i=0;i<icon.length;i++){
			icon[i]=(ImageView)findViewById(getResources().getIdentifier("icon"+(i+1),"id",getPackageName()));
			LinearLayout.LayoutParams icon1Param=(LinearLayout.LayoutParams)icon[i].getLayoutParams();
			icon1Param.width=scaleDp(115);
			icon1Param.height=scaleDp(84);
			icon1Param.leftMargin=displayScale.scaleDesignWidth(10);

			desc[i]=(TextView)findViewById(getResources().getIdentifier("desc"+(i+1),"id",getPackageName()));
			desc[i].setTextSize(0,GameUtils.scaleHeight(32));
			desc[i].setTypeface(FontLoader.gameFont);

			if(i<5){
				RelativeLayout.LayoutParams td8Param=(RelativeLayout.LayoutParams)findViewById(getResources().getIdentifier("ll"+(i+1),"id",getPackageName()))
						.getLayoutParams();
				switch(i){
					case 0:
						td8Param.height=scaleDp(100);
						break;
					case 1:
					case 2:
						td8Param.height=scaleDp(108);
						break;
					case 3:
					case 4:
						td8Param.height=scaleDp(110);
						break;
				}

			}

		}
		demo=(RelativeLayout)findViewById(R.id.img_demo);

		ImageView[] tiles=new ImageView[9];

		// Nine demo tiles, each 189 reference pixels square. Every tile except the first gets a
		// left margin of 40.
		for(int tilePosition=0;tilePosition<9;tilePosition++){
			tiles[tilePosition]=(ImageView)findViewById(getResources().getIdentifier("t"+(tilePosition+1),"id",getPackageName()));
			LinearLayout.LayoutParams iParam=(LinearLayout.LayoutParams)tiles[tilePosition].getLayoutParams();
			iParam.width=iParam.height=scaleDp(189);

			if(tilePosition<5&&tilePosition!=0){
				iParam.leftMargin=displayScale.scaleDesignWidth(40);
			}else if(tilePosition!=0){
				iParam.leftMargin=displayScale.scaleDesignWidth(40);
			}
		}

		RelativeLayout.LayoutParams rel2Param=((RelativeLayout.LayoutParams)findViewById(R.id.rel2).getLayoutParams());
		rel2Param.topMargin=scaleDp(40);

		info.setOnClickListener(this);
		close.setOnClickListener(this);

		for(int i=0;i<show_lin.length;i++){
			show_lin[i]=(LinearLayout)findViewById(getResources().getIdentifier("show_lin"+(i+1),"id",getPackageName()));
			RelativeLayout.LayoutParams showParam=(RelativeLayout.LayoutParams)show_lin[i].getLayoutParams();
			showParam.width=displayScale.scaleDesignWidth(259);

			hide_lin[i]=(LinearLayout)findViewById(getResources().getIdentifier("hide_lin"+(i+1),"id",getPackageName()));
			RelativeLayout.LayoutParams showParam1=(RelativeLayout.LayoutParams)hide_lin[i].getLayoutParams();
			showParam1.width=displayScale.scaleDesignWidth(259);

			hide_lin_sec[i]=(LinearLayout)findViewById(getResources().getIdentifier("hide_lin_sec"+(i+1),"id",getPackageName()));
			RelativeLayout.LayoutParams hide_lin_secParam=(RelativeLayout.LayoutParams)hide_lin_sec[i].getLayoutParams();
			hide_lin_secParam.width=displayScale.scaleDesignWidth(259);
		}

		// Nine symbol images per reel strip, each 115 high with an 18 gap below. resetRow sets the
		// top three in each strip.
		for(int i=0;i<slot_img1.length;i++){
			slot_img1[i]=(ImageView)findViewById(getResources().getIdentifier("img1_"+(i+1),"id",getPackageName()));
			LinearLayout.LayoutParams slot_img1Param=(LinearLayout.LayoutParams)slot_img1[i].getLayoutParams();
			if(i==2||i==5||i==8){
				slot_img1Param.bottomMargin=scaleDp(0);
			}
			slot_img1Param.width=displayScale.scaleDesignWidth(156);
			slot_img1Param.height=scaleDp(115);
			slot_img1Param.bottomMargin=scaleDp(18);
		}

		for(int i=0;i<slot_img2.length;i++){
			slot_img2[i]=(ImageView)findViewById(getResources().getIdentifier("img2_"+(i+1),"id",getPackageName()));
			LinearLayout.LayoutParams slot_img2Param=(LinearLayout.LayoutParams)slot_img2[i].getLayoutParams();
			if(i==2||i==5||i==8){
				slot_img2Param.bottomMargin=scaleDp(0);
			}
			slot_img2Param.width=displayScale.scaleDesignWidth(156);
			slot_img2Param.height=scaleDp(115);
			slot_img2Param.bottomMargin=scaleDp(18);
		}

		for(int i=0;i<slot_img3.length;i++){
			slot_img3[i]=(ImageView)findViewById(getResources().getIdentifier("img3_"+(i+1),"id",getPackageName()));
			LinearLayout.LayoutParams slot_img3Param=(LinearLayout.LayoutParams)slot_img3[i].getLayoutParams();
			if(i==2||i==5||i==8){
				slot_img3Param.bottomMargin=scaleDp(0);
			}
			slot_img3Param.width=displayScale.scaleDesignWidth(156);
			slot_img3Param.height=scaleDp(115);
			slot_img3Param.bottomMargin=scaleDp(18);
		}

		purchased_life_rel=(RelativeLayout)findViewById(R.id.purchased_life_rel);
		popup_life_rel=(RelativeLayout)findViewById(R.id.popup_life_rel);
		RelativeLayout.LayoutParams popup_life_relParam=(RelativeLayout.LayoutParams)popup_life_rel.getLayoutParams();
		popup_life_relParam.width=displayScale.scaleDesignWidth(672);
		popup_life_relParam.height=scaleDp(358);

		RelativeLayout.LayoutParams inner_relParam=(RelativeLayout.LayoutParams)findViewById(R.id.inner_rel).getLayoutParams();
		inner_relParam.leftMargin=displayScale.scaleDesignWidth(80);
		inner_relParam.rightMargin=displayScale.scaleDesignWidth(20);

		RelativeLayout.LayoutParams life_txt_imgParam=(RelativeLayout.LayoutParams)findViewById(R.id.life_txt_img).getLayoutParams();
		life_txt_imgParam.width=displayScale.scaleDesignWidth(159);
		life_txt_imgParam.height=scaleDp(33);
		life_txt_imgParam.topMargin=scaleDp(14);

		TextView desc_txt=(TextView)findViewById(R.id.desc_txt);
		((RelativeLayout.LayoutParams)desc_txt.getLayoutParams()).topMargin=scaleDp(10);
		desc_txt.setTextSize(0,GameUtils.scaleHeight(23));
		desc_txt.setTypeface(FontLoader.gameFont);

		// Three offer boxes, each with a picture, a heart count, a note price and a buy button.
		// The first box is 20 from the edge and the others are 40 apart.
		for(int i=0;i<life_txt.length;i++){
			RelativeLayout.LayoutParams boxParam=(RelativeLayout.LayoutParams)findViewById(getResources().getIdentifier("box"+(i+1),"id",getPackageName()))
					.getLayoutParams();
			boxParam.width=displayScale.scaleDesignWidth(150);
			boxParam.height=scaleDp(200);
			boxParam.topMargin=scaleDp(20);
			boxParam.leftMargin=displayScale.scaleDesignWidth(i==0?20:40);

			RelativeLayout.LayoutParams life_purchase_imgParam=(RelativeLayout.LayoutParams)findViewById(getResources().getIdentifier("life_purchase_img"+(i+1),
					"id",getPackageName())).getLayoutParams();
			life_purchase_imgParam.width=displayScale.scaleDesignWidth(181);
			life_purchase_imgParam.height=scaleDp(120);
			life_purchase_imgParam.topMargin=scaleDp(16);

			life_txt[i]=(TextView)findViewById(getResources().getIdentifier("life_txt"+(i+1),"id",getPackageName()));
			life_txt[i].setTypeface(FontLoader.gameFont);
			life_txt[i].setTextSize(0,GameUtils.scaleHeight(28));
			buy_btn_lin[i]=(LinearLayout)findViewById(getResources().getIdentifier("buy_btn_lin"+(i+1),"id",getPackageName()));
			RelativeLayout.LayoutParams buy_btn_linParam=(RelativeLayout.LayoutParams)buy_btn_lin[i].getLayoutParams();
			buy_btn_linParam.width=displayScale.scaleDesignWidth(140);
			buy_btn_linParam.height=scaleDp(66);
			buy_btn_linParam.bottomMargin=scaleDp(6);
			LinearLayout.LayoutParams note_imgParam=(LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("note_img"+(i+1),"id",getPackageName()))
					.getLayoutParams();
			note_imgParam.width=displayScale.scaleDesignWidth(50);
			note_imgParam.height=scaleDp(38);
			note_value[i]=(TextView)findViewById(getResources().getIdentifier("note_value"+(i+1),"id",getPackageName()));
			note_value[i].setTypeface(FontLoader.gameFont);
			note_value[i].setTextSize(0,GameUtils.scaleHeight(25));
			buy_btn_lin[i].setOnClickListener(this);
		}

		RelativeLayout.LayoutParams girlParam=(RelativeLayout.LayoutParams)findViewById(R.id.girl).getLayoutParams();
		girlParam.width=displayScale.scaleDesignWidth(310);
		girlParam.height=scaleDp(378);
		girlParam.leftMargin=displayScale.scaleDesignWidth(90);

		purchased_life_rel.setOnClickListener(this);
		popup_life_rel.setOnClickListener(this);

		//Timer
		frm_free_minigame=(FrameLayout)findViewById(R.id.frm_free_minigame);
		RelativeLayout.LayoutParams frm_free_minigameParam=(RelativeLayout.LayoutParams)frm_free_minigame.getLayoutParams();
		frm_free_minigameParam.leftMargin=displayScale.scaleDesignWidth(20);
		frm_free_minigameParam.topMargin=scaleDp(10);
		frm_free_minigame.setVisibility(View.GONE);

		LinearLayout ll_timer=(LinearLayout)findViewById(R.id.ll_timer);
		FrameLayout.LayoutParams ll_timerParam=(FrameLayout.LayoutParams)ll_timer.getLayoutParams();
		ll_timerParam.width=displayScale.scaleDesignWidth(122);
		ll_timerParam.height=scaleDp(56);
		ll_timerParam.leftMargin=displayScale.scaleDesignWidth(44);
		ll_timer.setPadding(scaleDp(16),0,scaleDp(20),0);

		TextView txt_free_minigame=(TextView)findViewById(R.id.txt_free_minigame);
		((LinearLayout.LayoutParams)txt_free_minigame.getLayoutParams()).topMargin=scaleDp(8);
		txt_free_minigame.setTextSize(0,GameUtils.scaleHeight(16));
		txt_free_minigame.setTypeface(FontLoader.gameFont);

		LinearLayout ll_timer_minigame_ll=(LinearLayout)findViewById(R.id.ll_timer_minigame);
		LinearLayout.LayoutParams ll_timer_minigame_llParam=(LinearLayout.LayoutParams)ll_timer_minigame_ll.getLayoutParams();
		ll_timer_minigame_llParam.width=displayScale.scaleDesignWidth(60);
		ll_timer_minigame_llParam.height=scaleDp(14);

		ImageView ic_timer_minigame=(ImageView)findViewById(R.id.ic_timer_minigame);
		LinearLayout.LayoutParams ic_timer_minigame_iParam=(LinearLayout.LayoutParams)ic_timer_minigame.getLayoutParams();
		ic_timer_minigame_iParam.width=displayScale.scaleDesignWidth(10);
		ic_timer_minigame_iParam.height=scaleDp(11);

		txt_timer_minigame=(TextView)findViewById(R.id.txt_timer_minigame);
		((LinearLayout.LayoutParams)txt_timer_minigame.getLayoutParams()).leftMargin=displayScale.scaleDesignWidth(5);
		txt_timer_minigame.setTextSize(0,GameUtils.scaleHeight(10));
		txt_timer_minigame.setTypeface(FontLoader.gameFont);

		spin_minigame_img=(ImageView)findViewById(R.id.img_spin_minigame);
		FrameLayout.LayoutParams spin_minigame_imgParam=(FrameLayout.LayoutParams)spin_minigame_img.getLayoutParams();
		spin_minigame_imgParam.height=spin_minigame_imgParam.width=scaleDp(56);

		// Without a "data" extra the string is null and parseInitData gets nothing to parse.
		Intent intent = getIntent();
		if(intent!=null){
			parseInitData(intent.getStringExtra("data"));
		}

		StringUtils.showGold(user_chips);

		sdkVersion = Build.VERSION.SDK_INT;
		// Hides the status and navigation bars in sticky immersive mode. onWindowFocusChanged
		// applies the same flags again whenever focus returns.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(24, getWindow().getDecorView()));

		long freeGoldSeconds;
		// The free-gold badge appears only in league 3 with time left. The seconds are copied to a
		// local once, so later changes to the dashboard field do not affect this screen.
		if(Dashboard.activeLeague==3&&(freeGoldSeconds=Dashboard.freeGoldSeconds)>0){

			if(mCountDownTimer!=null){
				mCountDownTimer.cancel();
			}

			// Spins the badge icon about its centre once every 3.6 seconds, repeating with no end,
			// until finish clears it.
			RotateAnimation set=new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f
			);
			set.setInterpolator(new LinearInterpolator());
			set.setDuration(3600);
			set.setFillAfter(false);
			set.setRepeatCount(Animation.INFINITE);
			spin_minigame_img.setAnimation(set);

			// Above one day the text shows whole days plus one: 90000 seconds gives 90000/86400 =
			// 1, then 2 days. Exactly 86400 seconds is not above a day, so no text is set here.
			if(freeGoldSeconds>(24*3600)){
				txt_timer_minigame.setText(((freeGoldSeconds/(24*3600))+1)+" "+getString(R.string.day));
			}

			frm_free_minigame.setVisibility(View.VISIBLE);

			// The countdown gets milliseconds, so the seconds are multiplied by 1000 first.
			mCountDownTimer=new CountdownTimer(this,1000*freeGoldSeconds,10).start();

		}
		else{
			frm_free_minigame.setVisibility(View.GONE);
		}

		updateBetButtons();
	}

	/**
	 * Publishes this screen and its handler to the shared GameUtils and ActiveBoosterDialog fields
	 * and marks the app as in the background. If any running task's top activity is from this
	 * package, resumedFromBackground is set. The sound pool is paused last.
	 */
	@Override
	public final void onPause(){
		super.onPause();
		GameUtils.uiHandler=mUIHandler;
		ActiveBoosterDialog.gameActivity=this;
		ActiveBoosterDialog.currentActivity2=this;

		PrefrenceManager.isAppInForeground =false;

		boolean isActivityFound=false;
		Context context=getApplication();
		ActivityManager mActivityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

		// getRunningTasks is asked for every task. On newer Android versions it returns only the
		// caller's own tasks.
		List<ActivityManager.RunningTaskInfo> mActivityRunning=mActivityManager
				.getRunningTasks(Integer.MAX_VALUE);
		for(int i=0;i<mActivityRunning.size();i++){
			if(mActivityRunning.get(i).topActivity.getPackageName().toString()
					.equalsIgnoreCase(
							context.getPackageName().toString())){
				isActivityFound=true;
				break;
			}
		}

		if(isActivityFound){
			resumedFromBackground =true;
		}

		SoundPlayer.soundPool.autoPause();
	}

	/**
	 * Publishes this screen and its handler again and marks the app as in the foreground.
	 * resumedFromBackground is cleared, so it stays true only between onPause and onResume.
	 */
	@Override
	public final void onResume(){
		super.onResume();
		PrefrenceManager.isAppInForeground =true;
		GameUtils.uiHandler=mUIHandler;
		ActiveBoosterDialog.gameActivity=this;
		ActiveBoosterDialog.currentActivity2=this;
		if(resumedFromBackground){
			resumedFromBackground =false;
		}
	}

	/**
	 * Focus changes can bring the system bars back, so the immersive flags are applied again on
	 * API 19 and above whenever the window gains focus.
	 */
	@Override
	public final void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		if(sdkVersion>=19&&hasFocus){
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN
					|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}

	/**
	 * Integer scaling from the 720-pixel design height. With refHeight 1080, an input of 80 gives
	 * 120, and an input of 7 gives 10 because 10.5 is truncated.
	 */
	public static int scaleDp(int input){
		return (GameUtils.refHeight*input)/720;
	}

	/**
	 * Wraps the base context with LocaleWrapper so resources load in the app's chosen language.
	 */
	@Override
	public final void attachBaseContext(Context newBase){
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	/**
	 * The system back key does nothing. Only the on-screen back button closes the screen, and it
	 * does so only when no spin is in flight.
	 */
	@Override
	public final void onBackPressed(){

	}

}
