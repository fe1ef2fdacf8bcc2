/*
 * Routes a click from one of several list adapters, or from one activity, to the action chosen by
 * an integer type fixed at construction. onClick casts the stored object to the class that type's
 * branch expects. Most branches then apply a one-second tap debounce kept in a static or adapter
 * field, play a click sound, and post a message code to a static UI handler, send a socket event,
 * start a billing flow or open an activity. The largest branch builds, sizes and fills the lotto
 * scratch-ticket dialog, storing its views in LottoLand static fields so code outside onClick can
 * reach them. Because every branch casts without checking, the object and the type must agree.
 */
package app.adapter;

import java.util.ArrayList;
import com.drarirel.beloteonline.model.MuesumModel;
import com.drarirel.beloteonline.model.StoreData;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.AlertButtonListener;
import com.drarirel.beloteonline.activity.ChipsBootListAdapter;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.GemsConverter;
import com.drarirel.beloteonline.activity.LottoLand;
import com.drarirel.beloteonline.activity.MiniGame;
import com.drarirel.beloteonline.activity.ListEndRunnable;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.PrivateTable;
import com.drarirel.beloteonline.activity.TicketClickListener;
import com.drarirel.beloteonline.model.BootSelect;
import com.drarirel.beloteonline.util.MagicTextView;
import com.drarirel.beloteonline.util.PrefrenceManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one clickable view and holds only the three final fields. All other state
 * it reads or writes lives in static fields of other classes or in the adapter or activity it was
 * given.
 */
public final class ScratchTicketClickListener implements View.OnClickListener {

    /**
     * The adapter or activity that the type selects. onClick casts it to the concrete class its
     * branch needs, so a wrong pairing throws ClassCastException at click time, not at
     * construction.
     */
    public final Object data;
    /**
     * For most types this is the row index in the adapter's list. For types 1 and 7 it picks which
     * sub-action runs, and for type 8 it is the index passed to sendFetchGameStatus.
     */
    public final int position;
    /**
     * Selects the branch in onClick. Values 0 to 10 have their own cases, and any other value
     * falls to the default branch, which expects a MixedItemAdapter whose activity is a
     * PrivateTable.
     */
    public final int type;

    /**
     * Used for adapter-backed rows. The adapter is kept as a plain Object, so the caller must pass
     * the adapter class that the given type's branch casts to.
     */
    public ScratchTicketClickListener(RecyclerView.Adapter holder, int position, int type) {
        this.data = holder;
        this.position = position;
        this.type = type;
    }

    /**
     * Activity-backed variant that always fixes the type to 8, so a click fetches game status for
     * index instead of reading an adapter row.
     */
    public ScratchTicketClickListener(Activity activity,int index) {
        this.type = 8;
        this.position = index;
        this.data = activity;
    }

    /**
     * Dispatches on type, and each branch returns early on a throttled tap, so at most one action
     * runs per accepted click. Most branches compare SystemClock.elapsedRealtime, which keeps
     * counting in deep sleep and ignores wall-clock changes, with a stored stamp. For example, a
     * last tap at 5000 ms and a new one at 5600 ms differ by 600, which is under 1000, so the tap
     * is ignored. A tap at 6100 ms passes and stores 6100.
     */
    @Override
    public void onClick(View v) {

        switch(type){
            case 0:
                // Promo row. The debounce uses the adapter's own baseTime, so each promo adapter
                // throttles on its own. Taps are also dropped while Dashboard.isBiddingPhase is
                // set.
                PromoAdapter adapter0  = (PromoAdapter) data;
                if (SystemClock.elapsedRealtime() - adapter0.baseTime < 1000 || Dashboard.isBiddingPhase) {
                    return;
                }
                // The stamp is stored only after both checks pass, so a tap refused during the
                // bidding phase does not extend the wait.
                adapter0.baseTime = SystemClock.elapsedRealtime();
                adapter0.soundPlayer.playClickSound();
                // The tapped row item is serialized with Gson and posted to the Dashboard handler
                // as message 1207, so the receiver gets a JSON string rather than the object
                // itself.
                Message msg = new Message();
                msg.what = 1207;
                msg.obj = new Gson().toJson(((ArrayList) adapter0.data).get(position));
                Dashboard.uiHandler.sendMessage(msg);
            break;
            case 1:
                RewardIntroAdapter adapter1  = (RewardIntroAdapter) data;
                // Dashboard.lastTapTime is shared with type 9, so a
                // tap on either one blocks both for a second.
                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime < 1000) {
                    return;
                }
                Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                adapter1.soundPlayer.playClickSound();
                // Message 1172 is posted before the position switch, so it goes out for every
                // position, including positions that have no case below.
                Dashboard.uiHandler.sendEmptyMessage(1172);
                // Positions 0 and 3 open an activity with the transition_in animation. Positions
                // 1, 2 and 4 show the adapter's data dialog with a wait text and then send one
                // socket request. Any other position only plays the sound and posts 1172.
                switch (position) {
                    case 0:
                        // The intent is built from adapter1.activity but started through
                        // adapter1.context. overridePendingTransition must run right after
                        // startActivity to apply to this launch.
                        adapter1.context.startActivity(new Intent(adapter1.activity, MiniGame.class));
                        adapter1.activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                        break;

                    case 1:
                        adapter1.data.show();
                        adapter1.data.setMessage("Please Wait...");
                        SocketEvents.sendSetHandGame();
                        break;
                    case 2:
                        adapter1.data.show();
                        adapter1.data.setMessage("Please Wait...");
                        SocketEvents.sendDeviceDetails();
                        break;
                    case 3:
                        adapter1.context.startActivity(new Intent(adapter1.activity, GemsConverter.class));
                        adapter1.activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                        break;
                    case 4:
                        adapter1.data.show();
                        adapter1.data.setMessage("Please Wait...");
                        SocketEvents.sendGetLeagueList();
                        break;

                }
            break;
            case 2:
                // Chat opponent row. The debounce stamp is a static on ChatOppoAdapter, shared by
                // all its instances.
                ChatOppoAdapter adapter2  =(ChatOppoAdapter) data;
                // A row whose uid equals the current user's id is ignored before any stamp is
                // taken, so tapping one's own entry never starts the one-second window. getUserId
                // must not return null, since equals is called on it.
                if (SystemClock.elapsedRealtime() - ChatOppoAdapter.lastUpdate < 1000 || (PrefrenceManager.getUserId().equals(adapter2.messages.get(position).getUid()))) {
                    return;
                }
                // The stamp is stored before the sorted check, so a tap answered with the Join
                // First toast still starts the one-second window.
                ChatOppoAdapter.lastUpdate = SystemClock.elapsedRealtime();
                // While the adapter's sorted flag is false, the user only sees a toast and no
                // request is sent.
                if (!adapter2.sorted) {
                    Toast.makeText(adapter2.activity, "Join First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The sound plays only for taps that pass all three checks.
                adapter2.soundPlayer.playClickSound();
                adapter2.listener.show();
                adapter2.listener.setMessage(adapter2.context.getString(R.string.loader_msg));
                // Sends the tapped row's uid with an empty string as the second argument.
                SocketEvents.sendOpponentUpdateCard(adapter2.messages.get(position).getUid(), "");
            break;
            case 3:
                // Museum row. The static lastClickTime throttles across every MuseumAdapter
                // instance.
                MuseumAdapter adapter3  = (MuseumAdapter) data;
                if (SystemClock.elapsedRealtime() - MuseumAdapter.lastClickTime < 1000) {
                    return;
                }
                MuseumAdapter.lastClickTime = SystemClock.elapsedRealtime();
                adapter3.soundPlayer.playClickSound();
                // The try covers the dialog calls and the nested casts. Each items entry is
                // expected to be an ArrayList whose first element is a MuesumModel. Any failure,
                // such as an empty inner list or a wrong element type, dismisses the dialog just
                // shown and prints the trace instead of crashing the click.
                try {
                    adapter3.progressDialog.setMessage(adapter3.context.getString(R.string.loader_msg));
                    adapter3.progressDialog.show();
                    // Tier and reward both come from element 0 of the row's inner list, so any
                    // further elements of that list do not affect the claim.
                    SocketEvents.sendClaimMissionReward(((MuesumModel) ((ArrayList) adapter3.items.get(position)).get(0)).getTier(), ((MuesumModel) ((ArrayList) adapter3.items.get(position)).get(0)).getReward());

                } catch (Exception e) {
                    adapter3.progressDialog.dismiss();
                    e.printStackTrace();
                }
            break;
            case 4:
                // Quick-chat row with no debounce, so every tap sends a message.
                MessageListAdapter adapter4  =(MessageListAdapter) data;
                adapter4.soundPlayer.playClickSound();
                String msg2 = (String) adapter4.messages.get(position);
                // Sends the adapter's variant, the row position and the row's text together.
                SocketEvents.sendChatMessage(adapter4.variant, position, msg2);
                // Message 1083 is posted only when Playing.uiHandler is set. The chat message
                // above is sent either way.
                if (Playing.uiHandler != null) {
                    Playing.uiHandler.sendEmptyMessage(1083);
                }
            break;
            case 5:
                // Emoji row with no debounce. The event targets the table in Playing.gameTableId.
                EmojiAdapter adapter5  =(EmojiAdapter) data;
                String emojiTableId = Playing.gameTableId;
                // The emoji code is the decimal concatenation of setIndex and the 1-based
                // position. For example, setIndex 2 at position 4 gives the string "25", which
                // parses to 25, and setIndex 12 at position 0 gives 121.
                String customId = adapter5.setIndex + "" + (position + 1);
                JSONObject emojiEvent = new JSONObject();
                JSONObject emojiData = new JSONObject();
                try {
                    emojiData.put("type", Integer.parseInt(customId));
                    emojiData.put("tbid", emojiTableId);
                    emojiData.put("sid", Playing.SEAT_BOTTOM);
                    // The envelope pairs the name under en with a data object holding type, tbid
                    // and sid. The same name is also passed to sendData as its own argument.
                    emojiEvent.put("en", "SGIF");
                    emojiEvent.put("data", emojiData);
                    // sendData sits inside the try, so if any put throws, nothing is sent. The
                    // sound and the handler message below still run.
                    ActiveBoosterDialog.sendData("SGIF", emojiEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter5.soundPlayer.playClickSound();
                if (Playing.uiHandler != null) {
                    Playing.uiHandler.sendEmptyMessage(1083);
                }
            break;
            case 6:
                // Purchase row for the notes store. Its debounce stamp is kept per adapter
                // instance.
                PlayingNotesAdapter adapter6  =(PlayingNotesAdapter) data;
                if (SystemClock.elapsedRealtime() - adapter6.lastClickTime < 1000) {
                    return;
                }

                // The stamp is stored before the empty check, so even a tap that only reports an
                // error blocks the next second.
                adapter6.lastClickTime = SystemClock.elapsedRealtime();
                adapter6.soundPlayer.playClickSound();

                // An empty titles list means no ProductDetails are available to buy. The error is
                // reported under the onclick-NotesStore tag, message 1247 is posted, and no
                // purchase starts.
                if (adapter6.titles.size() == 0) {
                    SocketEvents.reportError(adapter6.activity, null, adapter6.logTag, "onclick-NotesStore");
                    Playing.uiHandler.sendEmptyMessage(1247);
                    return;
                }

                // Builds a one-product purchase from the ProductDetails at this position. titles
                // and items must share ordering, because items at the same position supplies the
                // store id saved below.
                BillingFlowParams purchaseFlowParams =
                        BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                List.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails((ProductDetails) adapter6.titles.get(position))
                                                .build())).build();


                // launchBillingFlow returns a BillingResult. A code of 0 is
                // BillingResponseCode.OK, which means the purchase screen launched, not that
                // payment completed.
                int responseCode = Dashboard.billingClient.launchBillingFlow(adapter6.activity, purchaseFlowParams).getResponseCode();
                // Any other code posts 1247, and no id is stored.
                if (responseCode != 0) {
                    Playing.uiHandler.sendEmptyMessage(1247);

                } else {
                    // After a successful launch, the store item's id goes into
                    // GameUtils.currentRoomId and is persisted through PrefrenceManager, so it
                    // outlives this click.
                    GameUtils.currentRoomId = ((StoreData) adapter6.items.get(position)).getId();
                    PrefrenceManager.savePurchaseId(GameUtils.currentRoomId);
                }
            break;

            case 7 :
                // Menu row with no debounce. Position picks one action, and the adapter's dialog
                // is dismissed after every position, including ones with no case.
                SpadesMasterAdapter adapter7  = (SpadesMasterAdapter) data;
                switch (position) {
                    case 0:
                        // Position 0 only posts 1149 to Dashboard when that handler exists, and
                        // shows no loader.
                        if (Dashboard.uiHandler != null) {
                            Dashboard.uiHandler.sendEmptyMessage(1149);
                        }
                        break;
                    case 1:
                        // Positions 1 to 4 share one pattern: show the listener dialog, set the
                        // pleasewait text, then send a single socket request.
                        adapter7.listener.show();
                        adapter7.listener.setMessage(adapter7.context.getString(R.string.pleasewait));
                        SocketEvents.sendLoadTournament();
                        break;
                    case 2:
                        adapter7.listener.show();
                        adapter7.listener.setMessage(adapter7.context.getString(R.string.pleasewait));
                        SocketEvents.sendQuestDetails();
                        break;
                    case 3:
                        adapter7.listener.show();
                        adapter7.listener.setMessage(adapter7.context.getString(R.string.pleasewait));
                        SocketEvents.sendLeaveDeal();
                        break;
                    case 4:
                        adapter7.listener.show();
                        adapter7.listener.setMessage(adapter7.context.getString(R.string.pleasewait));
                        SocketEvents.sendGetLeagueList();
                        break;
                }
                adapter7.dialog.dismiss();
            break;
            case 8 :

                // The activity is used only as the context for the error report below.
                Activity activity = (Activity) data;
                // Message 1092 is posted only if GameUtils.uiHandler exists. The fetch request and
                // the dialog dismissal below happen either way.
                if(GameUtils.uiHandler != null) GameUtils.uiHandler.sendEmptyMessage(1092);
                SocketEvents.sendFetchGameStatus(position);
                // ActiveBoosterDialog.privateDialog is dismissed without a null check, so this
                // branch expects that dialog to exist.
                ActiveBoosterDialog.privateDialog.dismiss();
                // Only the click sound is guarded. A failure there is reported with the
                // BuyGold-Sound tag and otherwise ignored, after the request has already gone out.
                try {
                    ActiveBoosterDialog.retryTask.playClickSound();
                } catch (Exception e){
                    SocketEvents.reportError(activity, e, ">>SOCKET ", "BuyGold-Sound");
                    e.printStackTrace();
                }
            break;

            case 9 :

                // Boot selection row on the Dashboard. Its debounce below shares
                // Dashboard.lastTapTime with type 1.
                ChipsBootListAdapter adapter9  = (ChipsBootListAdapter) data;
                BootSelect boot = ((ArrayList<BootSelect>) adapter9.items).get(position);

                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime < 1000) {
                    return;
                }
                Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                // The adapter's activity must be a Dashboard. Its soundPlayer, loader, scaler,
                // bootMode and bootDialog are all used below.
                Dashboard activity9 = (Dashboard) adapter9.activity;
                activity9.soundPlayer.playClickSound();

                // Gold must cover twice the boot value. With bv 500 the player needs at least 1000
                // gold: 999 opens the not-enough-gold offer and 1000 passes. The offer receives bv
                // itself, not the doubled amount.
                if ((boot.getBv() * 2) > PrefrenceManager.getGold()) {
                    OfferDialogs.showNotEnoughGold(activity9, activity9.loader, activity9.scaler, activity9.soundPlayer, boot.getBv(), "MBV");
                } else if (boot.getGems() > PrefrenceManager.getGems()) {
                    String title = activity9.getString(R.string.not_enough_gems);
                    String desc = activity9.getString(R.string.not_enough_gems_desc);
                    // The gems prompt is hosted by the static Dashboard.instance rather than
                    // activity9.
                    ActiveBoosterDialog.showPrivateChallenge(1, Dashboard.instance, title, desc);
                } else {
                    // On success two requests go out. First a UENG event carrying only bv, then
                    // sendPlayGameSlot with bv, gems, the activity's bootMode and the slot name. A
                    // JSON failure skips only the first.
                    long bootValue = boot.getBv();
                    JSONObject bootEvent = new JSONObject();
                    JSONObject bootData = new JSONObject();
                    try {
                        bootData.put("bv", bootValue);
                        bootEvent.put("en", "UENG");
                        bootEvent.put("data", bootData);
                        ActiveBoosterDialog.sendData("UENG", bootEvent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The loader is shown before the play request. The boot dialog is closed only
                    // when it exists and is currently showing.
                    activity9.loader.show();
                    activity9.loader.setMessage("Please Wait...");
                    SocketEvents.sendPlayGameSlot(boot.getBv(),
                            boot.getGems(),
                            activity9.bootMode, boot.getName());
                    if (activity9.bootDialog != null && activity9.bootDialog.isShowing()) {
                        activity9.bootDialog.dismiss();
                    }
                }
            break;

            case 10:

                // Lotto ticket row. The adapter's activity must be a LottoLand, and the debounce
                // uses that activity's own lastClickTime.
                com.drarirel.beloteonline.activity.MixedItemAdapter adapter10  = (com.drarirel.beloteonline.activity.MixedItemAdapter) data;

                LottoLand activity10 = (LottoLand) adapter10.activity;
                if ((SystemClock.elapsedRealtime() - activity10.lastClickTime) < 1000) {
                    return;
                }
                activity10.lastClickTime = SystemClock.elapsedRealtime();
                // When enabledFlag is false, purchases are closed: the else branch plays a sound
                // and shows the lt_purchase_over toast.
                if (activity10.enabledFlag) {

                    // adapter10.extra is treated as an ArrayList. When it holds exactly 5 entries,
                    // the user gets the ticket-exceed alert naming the current lotto, and nothing
                    // else happens.
                    if (((ArrayList) adapter10.extra).size() == 5) {
                        activity10.justok(activity10.getString(R.string.alert), activity10.getString(R.string.lotto_ticker_exceed_msg, LottoLand.currentLotto.getName()), activity10.getString(R.string.btn_ok));
                        return;
                    }
                    // With couponActive, the scratch dialog is built here directly. Without it,
                    // the lotto price is checked against gold and LottoLand.showScratchCard opens
                    // the card.
                    if (activity10.couponActive) {
                        // selectedIndex is set before the showing check, so a tap that finds the
                        // dialog already open still updates it.
                        LottoLand.selectedIndex = position;
                        // A new dialog is built only when none exists or the stored one is not
                        // showing. Otherwise the tap returns.
                        if (LottoLand.scratchDialog == null || !LottoLand.scratchDialog.isShowing()) {

                            // The dialog and many of its child views are stored in LottoLand
                            // static fields so that code outside this method can reach them after
                            // it returns.
                            LottoLand.scratchDialog = new Dialog(activity10, R.style.DailogTheme);
                            LottoLand.scratchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                            LottoLand.scratchDialog.setContentView(R.layout.lotto_scratch_ticket);
                            // The dialog is not cancelable, so back presses and outside taps do
                            // not close it. Closing is left to the listeners attached at the end.
                            LottoLand.scratchDialog.setCancelable(false);
                            LottoLand.scratchDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                            // These two static flags are reset each time a new dialog is built.
                            GameUtils.rewardClaimed = true;
                            LottoLand.useAltList = false;

                            // The close view is stored as LottoLand.videoButton and receives
                            // AlertButtonListener type 12 once layout is done.
                            LottoLand.videoButton = LottoLand.scratchDialog.findViewById(R.id.close);
                            // Sizing pattern used throughout: widths go through
                            // screenConfig.scaleDesignWidth, and heights scale GameUtils.refHeight
                            // against a 720 design height with integer math. With refHeight 1080,
                            // a 90-unit height becomes 1080*90/720 = 135 px. Multiplying before
                            // dividing keeps precision until the final truncation.
                            FrameLayout.LayoutParams exit_parms = (FrameLayout.LayoutParams) LottoLand.videoButton.getLayoutParams();
                            exit_parms.width = activity10.screenConfig.scaleDesignWidth(90);
                            exit_parms.height = GameUtils.refHeight * 90 / 720;
                            exit_parms.rightMargin = activity10.screenConfig.scaleDesignWidth(20);
                            exit_parms.topMargin = GameUtils.refHeight * 20 / 720;

                            RelativeLayout scratchRel = LottoLand.scratchDialog.findViewById(R.id.scrach_rel);
                            FrameLayout.LayoutParams scratch_rel_parms = (FrameLayout.LayoutParams) scratchRel.getLayoutParams();
                            scratch_rel_parms.width = activity10.screenConfig.scaleDesignWidth(806);
                            scratch_rel_parms.height = GameUtils.refHeight * 573 / 720;

                            TextView ticket_text = LottoLand.scratchDialog.findViewById(R.id.ticket_text);
                            RelativeLayout.LayoutParams ticket_text_parms = (RelativeLayout.LayoutParams) ticket_text.getLayoutParams();
                            ticket_text_parms.topMargin = GameUtils.refHeight * 6 / 720;
                            // Text sizes are given in raw pixels through COMPLEX_UNIT_PX, so
                            // GameUtils.scaleHeight supplies the final size and the system
                            // font-scale setting is not applied.
                            ticket_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34f));
                            ticket_text.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));

                            View gems = LottoLand.scratchDialog.findViewById(R.id.gems_ln);
                            RelativeLayout.LayoutParams gems_parms = (RelativeLayout.LayoutParams) gems.getLayoutParams();
                            gems_parms.width = activity10.screenConfig.scaleDesignWidth(140);
                            gems_parms.height = GameUtils.refHeight * 40 / 720;
                            gems_parms.leftMargin = GameUtils.scaleWidth(140);
                            gems_parms.topMargin = GameUtils.refHeight * 40 / 720;

                            View gemsIc = LottoLand.scratchDialog.findViewById(R.id.gems_ic);
                            LinearLayout.LayoutParams gemsIc_parms = (LinearLayout.LayoutParams) gemsIc.getLayoutParams();
                            gemsIc_parms.width = activity10.screenConfig.scaleDesignWidth(42);
                            gemsIc_parms.height = GameUtils.refHeight * 34 / 720;
                            gemsIc_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(2);
                            gemsIc_parms.topMargin = GameUtils.refHeight * 4 / 720;


                            activity10.balanceText = LottoLand.scratchDialog.findViewById(R.id.user_Gems);
                            activity10.balanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26f));
                            activity10.balanceText.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));

                            View scratchLn = LottoLand.scratchDialog.findViewById(R.id.scratch_ln);
                            RelativeLayout.LayoutParams scratchLn_parms = (RelativeLayout.LayoutParams) scratchLn.getLayoutParams();
                            scratchLn_parms.width = activity10.screenConfig.scaleDesignWidth(276);
                            scratchLn_parms.height = GameUtils.refHeight * 276 / 720;
                            scratchLn_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(60);
                            scratchLn_parms.topMargin = GameUtils.refHeight * 14 / 720;

                            LinearLayout scratch_img = LottoLand.scratchDialog.findViewById(R.id.scratch_img);
                            FrameLayout.LayoutParams scratchImg_parms = (FrameLayout.LayoutParams) scratch_img.getLayoutParams();
                            // Width and height take the same height-based value, so the scratch
                            // image stays square on any screen width.
                            scratchImg_parms.width = scratchImg_parms.height = GameUtils.refHeight * 245 / 720;

                            ImageView lotto_type = LottoLand.scratchDialog.findViewById(R.id.lotto_type1);
                            LinearLayout.LayoutParams texw_parms = (LinearLayout.LayoutParams) lotto_type.getLayoutParams();
                            texw_parms.width = activity10.screenConfig.scaleDesignWidth(175);
                            texw_parms.height = GameUtils.refHeight * 76 / 720;
                            texw_parms.topMargin = GameUtils.refHeight * 20 / 720;

                            ImageView congo = LottoLand.scratchDialog.findViewById(R.id.congo_txt1);
                            LinearLayout.LayoutParams congo_parms = (LinearLayout.LayoutParams) congo.getLayoutParams();
                            congo_parms.width = GameUtils.refHeight * 220 / 720;
                            congo_parms.height = GameUtils.refHeight * 35 / 720;

                            View chipsLn = LottoLand.scratchDialog.findViewById(R.id.chips_linear1);
                            LinearLayout.LayoutParams chip_ln_parms = (LinearLayout.LayoutParams) chipsLn.getLayoutParams();
                            chip_ln_parms.topMargin = GameUtils.refHeight * 8 / 720;

                            MagicTextView ticket_number_txt = LottoLand.scratchDialog.findViewById(R.id.ticket_number_lbl1);
                            ticket_number_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30f));
                            ticket_number_txt.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));

                            LottoLand.ticketNumber = LottoLand.scratchDialog.findViewById(R.id.ticket_number1);
                            LinearLayout.LayoutParams ticket_number_parms = (LinearLayout.LayoutParams) LottoLand.ticketNumber.getLayoutParams();
                            ticket_number_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(10);
                            LottoLand.ticketNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40f));
                            LottoLand.ticketNumber.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));
                            // The ticket number starts hidden. LottoLand.showTicketNumber is
                            // called further down, after this view reference is stored.
                            LottoLand.ticketNumber.setVisibility(View.GONE);

                            LottoLand.scratchFrame = LottoLand.scratchDialog.findViewById(R.id.scratch_frm2);
                            FrameLayout.LayoutParams scrach_parms = (FrameLayout.LayoutParams) LottoLand.scratchFrame.getLayoutParams();
                            scrach_parms.rightMargin = activity10.screenConfig.scaleDesignWidth(206);
                            // Negative values here and below pull views past their parent's edge.
                            // Integer division truncates toward zero, so with refHeight 1000 this
                            // gives -12000/720 = -16, not -17.
                            scrach_parms.topMargin = GameUtils.refHeight * -12 / 720;

                            // A single-thread executor runs ListEndRunnable(10, ...) off the
                            // calling thread. It passes a Handler bound to the thread running
                            // onClick. shutdown lets the queued task finish and then releases the
                            // thread.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            Handler handler = new Handler();
                            executor.execute(new ListEndRunnable(10, activity10, handler));
                            executor.shutdown();

                            TextView out_of_ticket = LottoLand.scratchDialog.findViewById(R.id.outOfTicket_text);
                            RelativeLayout.LayoutParams outOfTicket_parms = (RelativeLayout.LayoutParams) out_of_ticket.getLayoutParams();
                            outOfTicket_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(80);
                            outOfTicket_parms.topMargin = GameUtils.refHeight * 24 / 720;
                            out_of_ticket.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22f));
                            out_of_ticket.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));

                            // Five slots are always laid out, whatever the number of ticket
                            // numbers, so activity10.ticketTexts must have at least five entries.
                            TextView[] chances = new TextView[5];

                            for (int i = 0; i < chances.length; i++) {
                                // Slot views are found by building ids ln1..ln5, t_text1..t_text5
                                // and possibility_txt1..possibility_txt5 through getIdentifier. A
                                // missing name yields 0, findViewById then returns null, and the
                                // layout-params call throws.
                                View ln = LottoLand.scratchDialog.findViewById(activity10.getResources().getIdentifier("ln" + (i + 1), "id", activity10.getPackageName()));
                                LinearLayout.LayoutParams ln_pm = (LinearLayout.LayoutParams) ln.getLayoutParams();
                                ln_pm.width = activity10.screenConfig.scaleDesignWidth(67);
                                ln_pm.height = GameUtils.refHeight * 50 / 720;
                                // Only the first slot has no left margin, so the five slots sit 8
                                // design units apart.
                                ln_pm.leftMargin = activity10.screenConfig.scaleDesignWidth(i == 0 ? 0 : 8);

                                activity10.ticketTexts[i] = LottoLand.scratchDialog.findViewById(activity10.getResources().getIdentifier("t_text" + (i + 1), "id", activity10.getPackageName()));
                                FrameLayout.LayoutParams text = (FrameLayout.LayoutParams) activity10.ticketTexts[i].getLayoutParams();
                                text.width = activity10.screenConfig.scaleDesignWidth(56);
                                text.height = GameUtils.refHeight * 38 / 720;

                                activity10.ticketTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20f));
                                activity10.ticketTexts[i].setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));
                                // Ticket texts start INVISIBLE, keeping their space, while chance
                                // labels start GONE. The fill loop further down reveals the ones
                                // that apply.
                                activity10.ticketTexts[i].setVisibility(View.INVISIBLE);

                                chances[i] = LottoLand.scratchDialog.findViewById(activity10.getResources().getIdentifier("possibility_txt" + (i + 1), "id", activity10.getPackageName()));
                                FrameLayout.LayoutParams possibilty_parms = (FrameLayout.LayoutParams) chances[i].getLayoutParams();
                                possibilty_parms.width = activity10.screenConfig.scaleDesignWidth(34);
                                possibilty_parms.height = GameUtils.refHeight * 22 / 720;
                                possibilty_parms.topMargin = GameUtils.refHeight * -5 / 720;

                                ViewUtils.setScaledPadding(GameUtils.refHeight, 2, 720, chances[i], 0, 0, 0);
                                chances[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(14f));
                                chances[i].setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));
                                chances[i].setVisibility(View.GONE);
                            }

                            View right_rel = LottoLand.scratchDialog.findViewById(R.id.right_rel);
                            FrameLayout.LayoutParams rightRel_parms = (FrameLayout.LayoutParams) right_rel.getLayoutParams();
                            rightRel_parms.width = activity10.screenConfig.scaleDesignWidth(336);
                            rightRel_parms.height = GameUtils.refHeight * 444 / 720;
                            rightRel_parms.topMargin = GameUtils.refHeight * 20 / 720;
                            rightRel_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(210);

                            TextView winText = LottoLand.scratchDialog.findViewById(R.id.win_text);
                            RelativeLayout.LayoutParams winText_parms = (RelativeLayout.LayoutParams) winText.getLayoutParams();
                            winText_parms.topMargin = GameUtils.refHeight * 8 / 720;
                            winText.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));
                            winText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22f));

                            View bottom_ln2 = LottoLand.scratchDialog.findViewById(R.id.bottom_ln2);
                            RelativeLayout.LayoutParams bottomLn2_parms = (RelativeLayout.LayoutParams) bottom_ln2.getLayoutParams();
                            bottomLn2_parms.width = activity10.screenConfig.scaleDesignWidth(244);
                            bottomLn2_parms.height = GameUtils.refHeight * 66 / 720;
                            bottomLn2_parms.bottomMargin = GameUtils.refHeight * 20 / 720;

                            activity10.extraIcon = LottoLand.scratchDialog.findViewById(R.id.ticket_name_img);
                            LinearLayout.LayoutParams ticket_image_parms = (LinearLayout.LayoutParams) activity10.extraIcon.getLayoutParams();
                            ticket_image_parms.width = activity10.screenConfig.scaleDesignWidth(81);
                            ticket_image_parms.height = GameUtils.refHeight * 56 / 720;
                            ticket_image_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(4);

                            TextView left_text = LottoLand.scratchDialog.findViewById(R.id.left_t_text);
                            left_text.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));
                            left_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(18f));

                            View bottom_ln3 = LottoLand.scratchDialog.findViewById(R.id.bottom_ln3);
                            RelativeLayout.LayoutParams bottomLn3_parms = (RelativeLayout.LayoutParams) bottom_ln3.getLayoutParams();
                            bottomLn3_parms.bottomMargin = GameUtils.refHeight * 10 / 720;

                            // The pay button is stored as LottoLand.videoButtonFrame, and the
                            // TicketClickListener is attached to it at the end.
                            LottoLand.videoButtonFrame = LottoLand.scratchDialog.findViewById(R.id.pay_btn);
                            LinearLayout.LayoutParams videoButtonFrame_parms = (LinearLayout.LayoutParams) LottoLand.videoButtonFrame.getLayoutParams();
                            videoButtonFrame_parms.width = activity10.screenConfig.scaleDesignWidth(64);
                            videoButtonFrame_parms.height = GameUtils.refHeight * 64 / 720;
                            videoButtonFrame_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(24);

                            ImageView gemsImg = LottoLand.scratchDialog.findViewById(R.id.gems_Img);
                            FrameLayout.LayoutParams gemsImg_parms = (FrameLayout.LayoutParams) gemsImg.getLayoutParams();
                            gemsImg_parms.width = activity10.screenConfig.scaleDesignWidth(44);
                            gemsImg_parms.height = GameUtils.refHeight * 33 / 720;

                            TextView multipliyText = LottoLand.scratchDialog.findViewById(R.id.multiplie_text);
                            LinearLayout.LayoutParams multipliyTextHeight_parms = (LinearLayout.LayoutParams) multipliyText.getLayoutParams();
                            multipliyTextHeight_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(44);
                            multipliyText.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));
                            multipliyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16f));

                            TextView possibilityText = LottoLand.scratchDialog.findViewById(R.id.possibility_text);
                            LinearLayout.LayoutParams posiblityText_parms = (LinearLayout.LayoutParams) possibilityText.getLayoutParams();
                            posiblityText_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(20);
                            posiblityText_parms.topMargin = GameUtils.refHeight * 4 / 720;
                            possibilityText.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));
                            possibilityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(18f));

                            View progress_bg_frm = LottoLand.scratchDialog.findViewById(R.id.progress_bg_frm);
                            RelativeLayout.LayoutParams progress_bg_parms = (RelativeLayout.LayoutParams) progress_bg_frm.getLayoutParams();
                            progress_bg_parms.topMargin = GameUtils.refHeight * -10 / 720;

                            ImageView ring_image = LottoLand.scratchDialog.findViewById(R.id.progress_img);
                            FrameLayout.LayoutParams ring_image_parms = (FrameLayout.LayoutParams) ring_image.getLayoutParams();
                            ring_image_parms.width = ring_image_parms.height = GameUtils.refHeight * 204 / 720;

                            TextView winPossible_text = LottoLand.scratchDialog.findViewById(R.id.winPossible_text);
                            FrameLayout.LayoutParams text_parms = (FrameLayout.LayoutParams) winPossible_text.getLayoutParams();
                            text_parms.width = text_parms.height = GameUtils.refHeight * 160 / 720;
                            winPossible_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20f));
                            winPossible_text.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));


                            activity10.progressBar = LottoLand.scratchDialog.findViewById(R.id.progressBar);
                            FrameLayout.LayoutParams progressBar_parms = (FrameLayout.LayoutParams) activity10.progressBar.getLayoutParams();
                            progressBar_parms.width = progressBar_parms.height = GameUtils.refHeight * 234 / 720;

                            // Header art, scratch-area color and the small icon are chosen by the
                            // lotto's display name. A name outside these five leaves the layout's
                            // default backgrounds.
                            switch (LottoLand.currentLotto.getName()) {
                                case "JACKPOT POOL":
                                    lotto_type.setBackgroundResource(R.drawable.txt_jackpot_pool);
                                    scratch_img.setBackgroundResource(R.drawable.scrach_red);
                                    activity10.extraIcon.setBackgroundResource(R.drawable.small_jackpot);
                                    break;
                                case "LOTTO TEXAS":
                                    lotto_type.setBackgroundResource(R.drawable.txt_lotto_texas);
                                    scratch_img.setBackgroundResource(R.drawable.scrach_purple);
                                    activity10.extraIcon.setBackgroundResource(R.drawable.small_lotto);
                                    break;
                                case "MEGA MILLION":
                                    lotto_type.setBackgroundResource(R.drawable.txt_mega_win);
                                    scratch_img.setBackgroundResource(R.drawable.scrach_pink);
                                    activity10.extraIcon.setBackgroundResource(R.drawable.small_mega);
                                    break;
                                case "DAILY GRAND":
                                    lotto_type.setBackgroundResource(R.drawable.txt_daily_grand);
                                    scratch_img.setBackgroundResource(R.drawable.scrach_green);
                                    activity10.extraIcon.setBackgroundResource(R.drawable.small_daily);
                                    break;
                                case "BUMPER DRAW":
                                    lotto_type.setBackgroundResource(R.drawable.txt_bumper_draw);
                                    scratch_img.setBackgroundResource(R.drawable.scrach_bule);
                                    activity10.extraIcon.setBackgroundResource(R.drawable.small_bumper);
                                    break;
                            }
                            // The header and the gem balance take their values at the moment the
                            // dialog opens.
                            ticket_text.setText(activity10.lottoName);
                            activity10.balanceText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));

                            LottoLand.showTicketNumber();

                            // The out_ticket string is formatted with the count of
                            // maxTicketNumbers.
                            out_of_ticket.setText(activity10.getString(R.string.out_ticket, LottoLand.maxTicketNumbers.size()));
                            left_text.setText(activity10.getString(R.string.coupon_is_active));
                            winText.setText(activity10.getString(R.string.win_prize, PrefrenceManager.formatNumber(activity10.winPrizeAmount)));
                            // The gems image starts with the ic_gems_dis drawable.
                            gemsImg.setBackgroundResource(R.drawable.ic_gems_dis);

                            // adIcon, videoLabel and spinIcon make up the tutorial hint that the
                            // visit check further down shows or hides. glowIcon and coinIcon
                            // always start hidden.
                            LottoLand.adIcon = LottoLand.scratchDialog.findViewById(R.id.girl_right);
                            FrameLayout.LayoutParams ad_image_parms = (FrameLayout.LayoutParams) LottoLand.adIcon.getLayoutParams();
                            ad_image_parms.width = activity10.screenConfig.scaleDesignWidth(232);
                            ad_image_parms.height = GameUtils.refHeight * 351 / 720;

                            LottoLand.videoLabel = LottoLand.scratchDialog.findViewById(R.id.tool_tip_left);
                            FrameLayout.LayoutParams video_lebal_parms = (FrameLayout.LayoutParams) LottoLand.videoLabel.getLayoutParams();
                            video_lebal_parms.width = activity10.screenConfig.scaleDesignWidth(380);
                            video_lebal_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(200);
                            video_lebal_parms.topMargin = GameUtils.refHeight * 120 / 720;

                            ViewUtils.setScaledPadding(GameUtils.refHeight, 10, 720, LottoLand.videoLabel, activity10.screenConfig.scaleDesignWidth(30),
                                    GameUtils.refHeight * 10 / 720, activity10.screenConfig.scaleDesignWidth(10));
                            LottoLand.videoLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22f));
                            LottoLand.videoLabel.setTypeface(FontLoader.getTypeface(activity10.getApplicationContext()));

                            LottoLand.spinIcon = LottoLand.scratchDialog.findViewById(R.id.pot_arrow);
                            FrameLayout.LayoutParams spin_icon_parms = (FrameLayout.LayoutParams) LottoLand.spinIcon.getLayoutParams();
                            spin_icon_parms.width = activity10.screenConfig.scaleDesignWidth(74);
                            spin_icon_parms.height = GameUtils.refHeight * 134 / 720;
                            spin_icon_parms.leftMargin = activity10.screenConfig.scaleDesignWidth(100);
                            spin_icon_parms.topMargin = GameUtils.refHeight * 200 / 720;

                            LottoLand.glowIcon = LottoLand.scratchDialog.findViewById(R.id.posiblity_arrow);
                            FrameLayout.LayoutParams glow_icon_parms = (FrameLayout.LayoutParams) LottoLand.glowIcon.getLayoutParams();
                            glow_icon_parms.width = activity10.screenConfig.scaleDesignWidth(74);
                            glow_icon_parms.height = GameUtils.refHeight * 134 / 720;
                            glow_icon_parms.rightMargin = activity10.screenConfig.scaleDesignWidth(200);
                            glow_icon_parms.topMargin = GameUtils.refHeight * -60 / 720;
                            LottoLand.glowIcon.setVisibility(View.GONE);

                            // Progress values set below are percentages out of this maximum of
                            // 100.
                            activity10.progressBar.setMax(100);

                            LottoLand.coinIcon = LottoLand.scratchDialog.findViewById(R.id.scrach_arrow);
                            FrameLayout.LayoutParams coin_icon_parms = (FrameLayout.LayoutParams) LottoLand.coinIcon.getLayoutParams();
                            coin_icon_parms.width = activity10.screenConfig.scaleDesignWidth(74);
                            coin_icon_parms.height = GameUtils.refHeight * 134 / 720;
                            coin_icon_parms.rightMargin = activity10.screenConfig.scaleDesignWidth(600);
                            coin_icon_parms.topMargin = GameUtils.refHeight * -60 / 720;
                            LottoLand.coinIcon.setVisibility(View.GONE);

                            // ptLen indexes two lists offset by one: percentages uses ptLen-1 and
                            // gemList uses ptLen. With ptLen 3, the text and bar show
                            // percentages[2] and the multiplier shows gemList[3]. With ptLen 0,
                            // the zero text, 0 progress and gemList[0] are used. So gemList needs
                            // ptLen+1 entries and percentages needs ptLen.
                            if (LottoLand.ptLen != 0) {
                                winPossible_text.setText(activity10.getString(R.string.win_possibility, (Integer) activity10.percentages.get(LottoLand.ptLen - 1) + "% "));
                                activity10.progressBar.setProgress( (Integer) activity10.percentages.get(LottoLand.ptLen - 1));
                                multipliyText.setText("x " + ((Integer) LottoLand.gemList.get(LottoLand.ptLen)));
                            } else {
                                winPossible_text.setText(activity10.getString(R.string.win_possiblity_zero));
                                activity10.progressBar.setProgress(0);
                                multipliyText.setText("x " + ((Integer) LottoLand.gemList.get(0)));
                            }

                            // sui counts only tickets found in potNumbers, so chance labels take
                            // percentages in the order of matching tickets, not by ticket index.
                            // If tickets 0 and 2 match, ticket 0 shows percentages[0] and ticket 2
                            // shows percentages[1].
                            int sui = 0;
                            for (int i = 0; i < activity10.ticketTexts.length; i++) {
                                // Slots past the number of ticket numbers are hidden. With 3
                                // numbers, slots 3 and 4 become invisible and their chance labels
                                // gone.
                                if (i < LottoLand.maxTicketNumbers.size()) {
                                    switch (LottoLand.currentLotto.getName()) {
                                        case "JACKPOT POOL":
                                            activity10.ticketTexts[i].setBackgroundResource(R.drawable.ticket_red);
                                            break;
                                        case "LOTTO TEXAS":
                                            activity10.ticketTexts[i].setBackgroundResource(R.drawable.ticket_purple);
                                            break;
                                        case "MEGA MILLION":
                                            activity10.ticketTexts[i].setBackgroundResource(R.drawable.ticket_pink);
                                            break;
                                        case "DAILY GRAND":
                                            activity10.ticketTexts[i].setBackgroundResource(R.drawable.ticket_green);
                                            break;
                                        case "BUMPER DRAW":
                                            activity10.ticketTexts[i].setBackgroundResource(R.drawable.ticket_blue);
                                            break;
                                    }
                                    activity10.ticketTexts[i].setVisibility(View.VISIBLE);
                                    activity10.ticketTexts[i].setText(PrefrenceManager.formatNumber((Integer) LottoLand.maxTicketNumbers.get(i)));
                                    // contains receives a boxed Integer, so membership is tested
                                    // by value through equals.
                                    if (activity10.potNumbers.contains((Integer) LottoLand.maxTicketNumbers.get(i))) {
                                        chances[i].setVisibility(View.VISIBLE);
                                        chances[i].setText(activity10.percentages.get(sui) + "%");
                                        sui++;
                                    }
                                } else {
                                    chances[i].setVisibility(View.GONE);
                                    activity10.ticketTexts[i].setVisibility(View.INVISIBLE);
                                }
                            }
                            // getGems uses the same ptLen index as the multiplier text and is
                            // handed to the pay-button listener.
                            int getGems = (Integer) LottoLand.gemList.get(LottoLand.ptLen);
                            // The tutorial hints are shown for the first few visits only
                            if (PrefrenceManager.preferences.getInt("LOTTOLANDTUTORIAL", 0) <= 5) {
                                LottoLand.adIcon.setVisibility(View.VISIBLE);
                                LottoLand.videoLabel.setVisibility(View.VISIBLE);
                                LottoLand.spinIcon.setVisibility(View.VISIBLE);
                                // The arrow moves down 50 design units and back. REVERSE mode with
                                // a repeat count of -1 (Animation.INFINITE) and 500 ms per leg
                                // gives a one-second cycle that runs until the view is hidden or
                                // cleared.
                                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, GameUtils.refHeight * 50 / 720);
                                anim.setDuration(500);
                                anim.setRepeatCount(-1);
                                anim.setRepeatMode(Animation.REVERSE);
                                anim.setFillAfter(false);
                                anim.setInterpolator(new LinearInterpolator());
                                LottoLand.spinIcon.startAnimation(anim);
                            } else {
                                LottoLand.adIcon.setVisibility(View.GONE);
                                LottoLand.videoLabel.setVisibility(View.GONE);
                                LottoLand.spinIcon.setVisibility(View.GONE);
                            }

                            // Listeners are attached only after every view is configured, and show
                            // is the final step.
                            LottoLand.videoButton.setOnClickListener(new AlertButtonListener(activity10, 12));
                            // Taps on the card area are consumed, so they do not reach the dialog behind it.
                            scratchRel.setOnClickListener(tapped -> { });
                            // TicketClickListener is given the gem amount, the gems image, the
                            // win-possibility text and this row's position.
                            LottoLand.videoButtonFrame.setOnClickListener(new TicketClickListener(activity10, getGems, gemsImg, winPossible_text, position));
                            LottoLand.scratchDialog.show();
                        } else return;
                    } else {
                        // Without a coupon, the lotto price must be at most half the gold. With
                        // 1000 gold the limit is 500, so an amount of 500 passes and 501 opens the
                        // not-enough-gold offer tagged LottoLand.
                        if (LottoLand.currentLotto.getAmt() > PrefrenceManager.getGold() / 2) {
                            OfferDialogs.showNotEnoughGold(activity10, activity10.loadingDialog, activity10.screenConfig, activity10.gameHelper, LottoLand.currentLotto.getAmt(), "LottoLand");
                        } else {
                            LottoLand.selectedIndex = position;
                            // The last argument to showScratchCard is true only when the extra
                            // list holds more than one entry.
                            int size = ((ArrayList) adapter10.extra).size();
                            Objects.toString(adapter10.items.get(position));
                            // The row item is cast to Integer and passed on. A non-Integer item
                            // throws ClassCastException here.
                            LottoLand.showScratchCard(activity10, (Integer) adapter10.items.get(position), size > 1);
                        }
                    }
                } else {
                    // Unlike the other lotto paths, this one plays its sound before the toast. The
                    // accepted paths above play none in this branch.
                    activity10.gameHelper.playClickSound();
                    Toast.makeText(activity10, activity10.getString(R.string.lt_purchase_over), Toast.LENGTH_SHORT).show();
                }
            break;

            default:
                // Private-table boot row. Any type not listed above lands here, and the adapter's
                // activity must be a PrivateTable.
                com.drarirel.beloteonline.activity.MixedItemAdapter adapter  = (com.drarirel.beloteonline.activity.MixedItemAdapter) data;
                // The debounce uses the static PrivateTable.lastTapTime, shared across all rows of
                // that screen.
                if (SystemClock.elapsedRealtime() - PrivateTable.lastTapTime < 1000) {
                    return;
                }
                PrivateTable.lastTapTime = SystemClock.elapsedRealtime();
                PrivateTable activity11 = (PrivateTable) adapter.activity;
                activity11.audioController.playClickSound();

                // Same funds rule as type 9: gold must be at least twice bv, and then gems must
                // cover the row's gems. The first failing check shows its prompt and nothing is
                // sent.
                if ((((BootSelect) adapter.items.get(position)).getBv() * 2) > PrefrenceManager.getGold()) {
                    OfferDialogs.showNotEnoughGold(activity11, activity11.helper, activity11.screenUtil, activity11.audioController, ((BootSelect) adapter.items.get(position)).getBv(), "Private-Table");
                } else if (((BootSelect) adapter.items.get(position)).getGems() > PrefrenceManager.getGems()) {
                    ActiveBoosterDialog.showPrivateChallenge(1, activity11, activity11.getString(R.string.not_enough_gems), activity11.getString(R.string.not_enough_gems_desc));
                } else {
                    // The loader is shown before the JSON is built. If a put throws, the CPT event
                    // is not sent and nothing in this branch hides the loader.
                    activity11.helper.show();
                    activity11.helper.setMessage("Please Wait...");
                    String mode = activity11.gameType;
                    long tableBootValue = ((BootSelect) adapter.items.get(position)).getBv();
                    long tableGems = ((BootSelect) adapter.items.get(position)).getGems();
                    String slot = ((BootSelect) adapter.items.get(position)).getName();
                    JSONObject tableEvent = new JSONObject();
                    JSONObject tableData = new JSONObject();
                    try {
                        // Unlike type 9, all four values (bv, gems, the activity's gameType as
                        // mode, and the slot name) travel in a single CPT event with no separate
                        // socket call.
                        tableData.put("bv", tableBootValue);
                        tableData.put("gems", tableGems);
                        tableData.put("mode", mode);
                        tableData.put("slot", slot);
                        tableEvent.put("en", "CPT");
                        tableEvent.put("data", tableData);
                        ActiveBoosterDialog.sendData("CPT", tableEvent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
    }
}
