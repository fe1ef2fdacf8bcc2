package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScreenCountdownTimer;
import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.MsgModel;
import com.drarirel.beloteonline.model.NotificationItemmodel;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs three different lists from one adapter class; the viewType given at construction picks
 * messages (0), notifications (1) or offers (anything else) for every count, holder and bind.
 */
public final class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewType;
    public final MessageScreen screen;
    public final Context context;

    /**
     * Returns the size of whichever list this adapter's viewType selects, so the bind positions
     * always index into that same list.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return screen.msgList.size();
            case 1:
                return screen.notiList.size();
        }
        return GameUtils.offerList.size();
    }


    /**
     * The holder type is chosen by this.viewType, not by the parameter of the same name. All three
     * holder classes are built on the same item_notification_layout resource.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType){
            case 0:
                return new RequestViewHolder(this,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_layout, parent, false));
            case 1:
                return new OfferViewHolder(this,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_layout, parent, false));
        }
        return new OfferViewHolder2(this,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_layout, parent, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 1:
                OfferViewHolder viewHolder = (OfferViewHolder) holder;
        }
    }
    /**
     * Fills a recycled holder for the list picked by viewType. Holders keep their view state
     * between items, so each branch must set every view it depends on.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final OfferViewHolder offerHolder;

        Context context = this.context;
        MessageScreen screen = this.screen;
        switch (this.viewType) {
            case 0:
                final RequestViewHolder viewHolder = (RequestViewHolder) holder;
                // The position indexes msgList, the list that the count for viewType 0 reports.
                final MsgModel msgModel = (MsgModel) screen.msgList.get(position);
                viewHolder.lastMessageText.setText(msgModel.getLastMsgBody());

                msgModel.getPp();
                Glide.with(context).load(msgModel.getPp()).placeholder(R.drawable.bg_userw).into(viewHolder.userImage);

                viewHolder.userNameText.setText(msgModel.getPn());
                viewHolder.replyText.setText(screen.getString(R.string.reply));
                viewHolder.deleteText.setText(screen.getString(R.string.delete));
                // Listeners are replaced on every bind so a recycled row acts on its current
                // message, not the one it showed before.
                viewHolder.replyText.setOnClickListener(new ClickActionListener2(this, msgModel, position, 2));
                viewHolder.deleteText.setOnClickListener(new ActionClickListener(8, this, msgModel));
                return;
            case 1:
                offerHolder = (OfferViewHolder) holder;
                NotificationItemmodel offerItem = (NotificationItemmodel) screen.notiList.get(position);
                // collectButton and specialOfferFrame are reset before the type switch. Other
                // views keep whatever an earlier item left unless the matching case sets them, and
                // a type with no case changes nothing.
                offerHolder.collectButton.setVisibility(View.GONE);

                Glide.with(context).load(GameUtils.buildUrl(offerItem.getPp())).placeholder(R.drawable.bg_user).into(offerHolder.userImage);

                boolean isNotiType;
                // getT() is compared with equals(), so a null type throws here. Only "lotto_noti"
                // and "quest" take their icon from getImg(); every other type uses the profile
                // picture.
                if (offerItem.getT().equals("lotto_noti")) {
                    isNotiType = true;
                } else {
                    isNotiType = offerItem.getT().equals("quest");
                }
                if (isNotiType) {
                    Glide.with(context).load(GameUtils.buildUrl(offerItem.getImg())).into(offerHolder.iconImage);
                } else {
                    Glide.with(context).load(GameUtils.buildUrl(offerItem.getPp())).into(offerHolder.iconImage);
                }

                // Seven-day notifications get their own header background
                if (offerItem.getDay() == 7) {
                    offerHolder.headerBack.setBackgroundResource(R.drawable.bg_message_7day);
                } else {
                    offerHolder.headerBack.setBackgroundResource(R.drawable.message_patti);
                }

                offerHolder.chipsOfferText.setText(screen.getString(R.string.get_gold_noti, PrefrenceManager.formatAmount(offerItem.getGold())));
                offerHolder.earnPointText.setText(screen.getString(R.string.earn_gold_noti, PrefrenceManager.formatAmount(offerItem.getGold())));
                offerHolder.offerValueText.setText(PrefrenceManager.formatAmount(offerItem.getGold()));
                // Only the bonus types start the infinite glow and bob animations. They must be
                // cleared here, or a recycled row would keep them running for an unrelated type.
                if (offerHolder.videoIcon.getAnimation() != null)
                    offerHolder.videoIcon.clearAnimation();
                if (offerHolder.videoGlow.getAnimation() != null)
                    offerHolder.videoGlow.clearAnimation();
                // "InviteToPlaying" skips the HTML message because its case sets the plain
                // getMsg() text instead.
                if (!offerItem.getT().equals("InviteToPlaying")) {
                    // API 24 and later use a separate conversion path; older devices fall back to
                    // Html.fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        offerHolder.messageText.setText(Html.fromHtml(offerItem.getHmsg(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        offerHolder.messageText.setText(Html.fromHtml(offerItem.getHmsg()));
                    }
                }
                offerHolder.specialOfferFrame.setVisibility(View.GONE);
                switch (offerItem.getT()) {
                    // Invitation row: join and decline buttons, the table details row, and no
                    // icon.
                    case "InviteToPlaying":
                        offerHolder.actionRejectFrame.setVisibility(View.VISIBLE);
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.collectButton.setVisibility(View.GONE);
                        offerHolder.messageText.setText(offerItem.getMsg());
                        // French text is set at 20 design units instead of 22, scaled by screen
                        // height.
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 20 : 22));
                        offerHolder.acceptButton.setText(screen.getString(R.string.join));
                        offerHolder.rejectButton.setText(screen.getString(R.string.decline));
                         offerHolder.rejectButton.setVisibility(View.VISIBLE);
                         offerHolder.acceptButton.setVisibility(View.VISIBLE);
                        offerHolder.bootLinear.setVisibility(View.VISIBLE);
                        // A gems value of 0 shows only the boot value. Otherwise " + ", the
                        // formatted gems and the localized gems label are appended.
                        offerHolder.bootAmountValue.setText(PrefrenceManager.formatAmount(offerItem.getBv()) + (offerItem.getGems() == 0 ? "" : " + " + PrefrenceManager.formatAmount(offerItem.getGems()) + " " + screen.getString(R.string.gems)));
                        offerHolder.tableTypeValue.setText(offerItem.getMode());
                        offerHolder.pointValue.setText(offerItem.getPoint() + "");
                        offerHolder.iconImage.setVisibility(View.GONE);
                        offerHolder.actionAcceptFrame.setVisibility(View.VISIBLE);
                        offerHolder.actionAcceptFrame.setVisibility(View.VISIBLE);
                        break;
                    // This is the only type that shows specialOfferFrame, used for the played-game
                    // progress.
                    case "Playing":
                        offerHolder.actionRejectFrame.setVisibility(View.VISIBLE);
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.collectButton.setVisibility(View.GONE);
                        offerHolder.iconImage.setVisibility(View.VISIBLE);
                        offerHolder.actionAcceptFrame.setVisibility(View.GONE);
                        offerHolder.rejectButton.setVisibility(View.GONE);
                        offerHolder.acceptButton.setText(screen.getString(R.string.play));
                        offerHolder.specialOfferFrame.setVisibility(View.VISIBLE);
                        // Max is set before progress because ProgressBar clamps progress to the
                        // current max; the reverse order could cut the value short.
                        offerHolder.offerProgressBar.setMax(offerItem.getTotalgame());
                        offerHolder.offerProgressBar.setProgress(offerItem.getPlaygame());
                        // Label reads the total-games text followed by "played/total", e.g.
                        // "3/10".
                        offerHolder.limitedOfferText.setText(screen.getString(R.string.total_game) + offerItem.getPlaygame() + "/" + offerItem.getTotalgame());
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        break;
                    case "Mini Game":
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.actionRejectFrame.setVisibility(View.GONE);
                        offerHolder.collectButton.setVisibility(View.VISIBLE);
                        offerHolder.iconImage.setVisibility(View.VISIBLE);
                        offerHolder.actionAcceptFrame.setVisibility(View.GONE);
                        offerHolder.chipsOfferText.setText(screen.getString(R.string.play_game));
                        // Gold of 0 means the reward is gems, so the gems icon and getGems() are
                        // shown. The icon is sized from refHeight/720 with integer division: at
                        // refHeight 1080, gems are 57x51 px and coins 45x46 px (1080*31/720 =
                        // 46.5, truncated).
                        offerHolder.goldIcon.setBackgroundResource(offerItem.getGold() == 0 ? R.drawable.reward_gems : R.drawable.coin);
                        ((LinearLayout.LayoutParams) offerHolder.goldIcon.getLayoutParams()).width = (GameUtils.refHeight * (offerItem.getGold() == 0 ? 38 : 30)) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.goldIcon.getLayoutParams()).height = (GameUtils.refHeight * (offerItem.getGold() == 0 ? 34 : 31)) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.goldIcon.getLayoutParams()).leftMargin = screen.sizer.scaleDesignWidth(8);
                        offerHolder.offerValueText.setText(PrefrenceManager.formatAmount(offerItem.getGold() == 0 ? offerItem.getGems() : offerItem.getGold()));
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        break;
                    // Both friend types show only a delete button.
                    case "Invite to Friend Bonus":
                    case "friend_res":
                        offerHolder.actionRejectFrame.setVisibility(View.VISIBLE);
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.collectButton.setVisibility(View.GONE);
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        offerHolder.iconImage.setVisibility(View.GONE);
                        offerHolder.actionAcceptFrame.setVisibility(View.VISIBLE);
                        offerHolder.rejectButton.setText(screen.getString(R.string.delete));
                        offerHolder.acceptButton.setVisibility(View.GONE);
                        offerHolder.rejectButton.setVisibility(View.VISIBLE);
                        offerHolder.bootLinear.setVisibility(View.GONE);
                        break;
                    case "quest":
                        offerHolder.actionRejectFrame.setVisibility(View.GONE);
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.collectButton.setVisibility(View.VISIBLE);
                        offerHolder.chipsOfferText.setText(screen.getString(R.string.collect_reward));
                        offerHolder.iconImage.setVisibility(View.VISIBLE);
                        offerHolder.actionAcceptFrame.setVisibility(View.GONE);
                        offerHolder.goldIcon.setBackgroundResource(offerItem.getGold() == 0 ? R.drawable.reward_gems : R.drawable.coin);
                        ((LinearLayout.LayoutParams) offerHolder.goldIcon.getLayoutParams()).width = (GameUtils.refHeight * (offerItem.getGold() == 0 ? 38 : 30)) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.goldIcon.getLayoutParams()).height = (GameUtils.refHeight * (offerItem.getGold() == 0 ? 34 : 31)) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.goldIcon.getLayoutParams()).leftMargin = screen.sizer.scaleDesignWidth(8);
                        offerHolder.offerValueText.setText(PrefrenceManager.formatAmount(offerItem.getGold() == 0 ? offerItem.getGems() : offerItem.getGold()));
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        break;
                    case "admin":
                        offerHolder.actionRejectFrame.setVisibility(View.VISIBLE);
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.collectButton.setVisibility(View.GONE);
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        offerHolder.iconImage.setVisibility(View.GONE);
                        offerHolder.actionAcceptFrame.setVisibility(View.VISIBLE);
                        offerHolder.rejectButton.setVisibility(View.VISIBLE);
                        // "info_noty" admin messages can only be deleted. Any other rtype offers
                        // update and cancel.
                        if (offerItem.getRtype().equals("info_noty")) {
                            offerHolder.acceptButton.setVisibility(View.GONE);
                            offerHolder.rejectButton.setText(screen.getString(R.string.delete));
                        } else {
                            offerHolder.acceptButton.setVisibility(View.VISIBLE);
                            offerHolder.acceptButton.setText(screen.getString(R.string.update));
                            offerHolder.rejectButton.setText(screen.getString(R.string.cancel));
                        }
                        offerHolder.bootLinear.setVisibility(View.GONE);
                        break;
                    case "league_noti":
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        // Gold of 0 makes this an information row closed with "got it"; a nonzero
                        // amount shows the collect button instead.
                        offerHolder.actionRejectFrame.setVisibility(offerItem.getGold() == 0 ? View.VISIBLE : View.GONE);
                        offerHolder.collectButton.setVisibility(offerItem.getGold() == 0 ? View.GONE : View.VISIBLE);
                        offerHolder.chipsOfferText.setText(screen.getString(R.string.collect_reward));
                        offerHolder.iconImage.setVisibility(View.VISIBLE);
                        offerHolder.actionAcceptFrame.setVisibility(View.GONE);
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        if (offerItem.getGold() == 0) {
                            offerHolder.rejectButton.setText(screen.getString(R.string.got_it));
                            offerHolder.acceptButton.setVisibility(View.GONE);
                        }
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.goldIcon.setBackgroundResource(R.drawable.coin);
                        ((LinearLayout.LayoutParams) offerHolder.goldIcon.getLayoutParams()).width = (GameUtils.refHeight * 30) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.goldIcon.getLayoutParams()).height = (GameUtils.refHeight * 31) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.goldIcon.getLayoutParams()).leftMargin = screen.sizer.scaleDesignWidth(8);
                        offerHolder.offerValueText.setText(PrefrenceManager.formatAmount(offerItem.getGold()));
                        break;
                    // Bonus types show the watch-video frame with two infinite animations that the
                    // clearing above stops on rebind.
                    case "daily bonus":
                    case "levelUP":
                    case "Magic bonus":
                    case "Hourly Bonus":
                        offerHolder.watchVideoFrame.setVisibility(View.VISIBLE);
                        offerHolder.actionRejectFrame.setVisibility(View.GONE);
                        offerHolder.collectButton.setVisibility(View.GONE);
                        // Full turn around the glow's own center every 2000 ms, at constant speed.
                        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f);
                        rotateAnimation.setDuration(2000);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        rotateAnimation.setFillAfter(false);
                        offerHolder.videoGlow.startAnimation(rotateAnimation);
                        // The icon rises 10 design units (10 px at refHeight 720, 15 px at 1080)
                        // over 500 ms, then REVERSE brings it back down.
                        TranslateAnimation anim = new TranslateAnimation(0, 0,
                                0, (-10 * GameUtils.refHeight) / 720);
                        anim.setInterpolator(new LinearInterpolator());
                        anim.setFillAfter(false);
                        anim.setDuration(500);
                        anim.setRepeatCount(Animation.INFINITE);
                        anim.setRepeatMode(Animation.REVERSE);
                        offerHolder.videoIcon.startAnimation(anim);
                        offerHolder.iconImage.setVisibility(View.VISIBLE);
                        offerHolder.actionAcceptFrame.setVisibility(View.GONE);
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        break;
                    // Information rows closed with a single "got it" button.
                    case "lotto_noti":
                    case "VIPPASS":
                        offerHolder.actionRejectFrame.setVisibility(View.VISIBLE);
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.collectButton.setVisibility(View.GONE);
                        offerHolder.iconImage.setVisibility(View.VISIBLE);
                        offerHolder.actionAcceptFrame.setVisibility(View.GONE);
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        offerHolder.bootLinear.setVisibility(View.GONE);
                        offerHolder.rejectButton.setText(screen.getString(R.string.got_it));
                        offerHolder.acceptButton.setVisibility(View.GONE);
                        break;
                    case "luckey_Spin":
                        offerHolder.actionRejectFrame.setVisibility(View.VISIBLE);
                        offerHolder.collectButton.setVisibility(View.GONE);
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.iconImage.setVisibility(View.VISIBLE);
                        offerHolder.userImage.setVisibility(View.GONE);
                        offerHolder.acceptButton.setText("Claim Now");
                        offerHolder.rejectButton.setVisibility(View.GONE);
                        break;
                    case "unlockprivate":
                        offerHolder.actionRejectFrame.setVisibility(View.VISIBLE);
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.collectButton.setVisibility(View.GONE);
                        offerHolder.iconImage.setVisibility(View.VISIBLE);
                        offerHolder.actionAcceptFrame.setVisibility(View.GONE);
                        offerHolder.bootLinear.setVisibility(View.GONE);
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        offerHolder.rejectButton.setText(screen.getString(R.string.delete));
                        offerHolder.acceptButton.setVisibility(View.GONE);
                        offerHolder.rejectButton.setVisibility(View.VISIBLE);
                        break;
                    // Friend request rows offer both accept and reject, with no icon.
                    case "friend_req":
                        offerHolder.actionRejectFrame.setVisibility(View.VISIBLE);
                        offerHolder.collectButton.setVisibility(View.GONE);
                        offerHolder.watchVideoFrame.setVisibility(View.GONE);
                        offerHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        offerHolder.bootLinear.setVisibility(View.GONE);
                        offerHolder.acceptButton.setVisibility(View.VISIBLE);
                        offerHolder.rejectButton.setVisibility(View.VISIBLE);
                        offerHolder.iconImage.setVisibility(View.GONE);
                        offerHolder.actionAcceptFrame.setVisibility(View.VISIBLE);
                        offerHolder.acceptButton.setText(screen.getString(R.string.accept));
                        offerHolder.rejectButton.setText(screen.getString(R.string.reject));
                        break;
                }
                // Codes 0 to 3 tell the listener which control was tapped: watch video, accept,
                // reject, collect. All four are bound even when hidden, and they are rebound so
                // recycled rows act on the current item.
                offerHolder.watchVideoFrame.setOnClickListener(new NotificationClickListener(this, offerItem, 0));
                offerHolder.acceptButton.setOnClickListener(new NotificationClickListener(this, offerItem, 1));
                offerHolder.rejectButton.setOnClickListener(new NotificationClickListener(this, offerItem, 2));
                offerHolder.collectButton.setOnClickListener(new NotificationClickListener(this, offerItem, 3));
                return;
            default:
                OfferViewHolder2 offerHolder2 = (OfferViewHolder2) holder;

                // The position indexes GameUtils.offerList, the list the count reports for this
                // viewType.
                Offerdata emojiModel = (Offerdata) GameUtils.offerList.get(position);

                try{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // French users get the French HTML message; every other language gets the
                        // default one.
                        offerHolder2.messageView.setText(Html.fromHtml(PrefrenceManager.getLanguage().equals("fr") ? emojiModel.getFrHmsg() : emojiModel.getHmsg(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        offerHolder2.messageView.setText(Html.fromHtml(PrefrenceManager.getLanguage().equals("fr") ? emojiModel.getFrHmsg() : emojiModel.getHmsg()));
                    }
                }catch(Exception e){
                    // Report the offer list when its message can't be shown
                    JSONObject objTrendNew = new JSONObject();
                    try {
                        // This relies on the list's toString() producing JSON array text. If it
                        // does not, the JSONException is only printed and nothing is sent.
                        JSONArray jsonArray = new JSONArray(GameUtils.offerList.toString());

                        objTrendNew.put("model", jsonArray);
                        SocketEvents.sendInBackground(objTrendNew, screen);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }

                }



                // An offer value with no case leaves specialOfferFrame as the previous item set
                // it.
                switch (emojiModel.getOffer()) {
                    case "Stock":

                        offerHolder2.limitedOfferFrame.setVisibility(View.VISIBLE);
                        offerHolder2.timerText.setVisibility(View.GONE);
                        // Max is set first so the used-stock progress is not clamped to an older
                        // max.
                        offerHolder2.offerSeekBar.setMax(emojiModel.getStock());
                        offerHolder2.offerSeekBar.setProgress(emojiModel.getUsestock());
                        offerHolder2.limitedOfferText.setText(screen.getString(R.string.offer_quality_out_of, emojiModel.getUsestock(), emojiModel.getStock()));
                        offerHolder2.specialOfferFrame.setVisibility(View.VISIBLE);
                        break;
                    case "Timer":

                        offerHolder2.limitedOfferFrame.setVisibility(View.GONE);
                        offerHolder2.timerText.setVisibility(View.VISIBLE);
                        // Only one countdown is kept, on screen.listHolder. Each "Timer" bind
                        // cancels the previous one, so only the most recently bound timer row
                        // ticks.
                        if(screen.listHolder!=null)
                            screen.listHolder.cancel();

                        // 1000L keeps the product in long arithmetic, e.g. 90 becomes 90000.
                        screen.listHolder = new ScreenCountdownTimer(this,1000L * Dashboard.lastShownTime, offerHolder2, 5);

                        screen.listHolder.start();

                        offerHolder2.specialOfferFrame.setVisibility(View.VISIBLE);
                        break;
                    case "Normal":

                        offerHolder2.specialOfferFrame.setVisibility(View.GONE);
                        break;
                }
                // The price is shown after a euro sign, e.g. "€ 4.99".
                offerHolder2.offerValue.setText("€ " + emojiModel.getPrice());
                offerHolder2.chipsOffer.setText(screen.getString(R.string.grabnow, PrefrenceManager.formatAmount(emojiModel.getGold())));


                Glide.with(context).load(GameUtils.buildUrl(emojiModel.getPp()))
                        .into(offerHolder2.icon);
                offerHolder2.collectButton.setOnClickListener(new ClickActionListener2(this, position, emojiModel, 3));
                return;
        }
    }

    /**
     * viewType 0 lists messages, 1 lists notifications, and any other value lists offers.
     */
    public MessageListAdapter(MessageScreen screen, Context context, int viewType) {
        this.viewType = viewType;
        this.screen = screen;
        this.context = context;
    }
}
