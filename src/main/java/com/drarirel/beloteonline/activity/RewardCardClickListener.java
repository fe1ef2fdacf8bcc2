/*
 * Handles a tap on one of the dashboard's reward slots. It finds which slot was tapped, swaps the
 * dashboard's selected card into that slot in cardList2, and animates selectedLayout from the slot
 * into place. It then fills in the reward's picture and amount and sends the choice through
 * ActiveBoosterDialog.sendData as a CRH event. Only the first tap counts: once selectedReward is
 * set, later taps return at once. The views are passed in at construction, while the card list,
 * selected card, stone payload and hol amount are read from the Dashboard.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

import app.state.GameUtils;
import app.challenge.ActiveBoosterDialog;
import com.drarirel.beloteonline.util.ViewUtils;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardCardClickListener implements View.OnClickListener
{
    public final Dashboard dashboard;
    /**
     * Disabled once a slot has been picked.
     */
    public final ImageView cardButton;
    public final FrameLayout overlayLayout;
    public final ImageView cardImage;
    public final FrameLayout selectedLayout;
    public final ImageView hintImage;
    public final ImageView secondImage;
    public final TextView amountText;
    public final TextView titleText;
    public final ImageView rewardImage;
    /**
     * Positions 0, 1 and 2 pair with rewardLabels and show the r, g and b counts of a stone
     * reward.
     */
    public final ImageView[] rewardIcons;
    public final TextView[] rewardLabels;

    public RewardCardClickListener(Dashboard dashboard, ImageView cardButton,
                            FrameLayout overlayLayout, ImageView cardImage,
                            FrameLayout selectedLayout, ImageView hintImage,
                            ImageView secondImage, TextView amountText,
                            TextView titleText, ImageView rewardImage,
                            ImageView[] rewardIcons, TextView[] rewardLabels)
    {
        this.dashboard = dashboard;
        this.cardButton = cardButton;
        this.overlayLayout = overlayLayout;
        this.cardImage = cardImage;
        this.selectedLayout = selectedLayout;
        this.hintImage = hintImage;
        this.secondImage = secondImage;
        this.amountText = amountText;
        this.titleText = titleText;
        this.rewardImage = rewardImage;
        this.rewardIcons = rewardIcons;
        this.rewardLabels = rewardLabels;
    }

    public final void onClick(View v)
    {
        // Finds the slot by reference; a view not in rewardFrames leaves idx at -1 and the tap is
        // ignored.
        int idx = -1;
        for (int i = 0; i < dashboard.rewardFrames.length; i++)
        {
            if (v == dashboard.rewardFrames[i]) { idx = i; break; }
        }
        // selectedReward is -1 until a pick; it is set below, so any later tap stops here.
        if (idx == -1 || dashboard.selectedReward != -1) return;

        // Move the card matching the selected reward into the tapped slot
        for (int k = 0; k < dashboard.cardList2.size(); k++)
        {
            // Matches on type, reward name and value, and swaps the first equal card into idx so
            // the tapped slot holds the selected card. For example, a match at k = 4 with a tap on
            // slot 1 swaps positions 4 and 1. With no match, the list is unchanged.
            if (dashboard.selectedCard.getType().equals(dashboard.cardList2.get(k).getType())
                    && dashboard.selectedCard.getReward().equals(dashboard.cardList2.get(k).getReward())
                    && dashboard.selectedCard.getValue() == dashboard.cardList2.get(k).getValue())
            {
                Collections.swap(dashboard.cardList2, k, idx);
                break;
            }
        }

        dashboard.updateCardRewards();
        // Reset here; only the coupon branch, or a stone with a non-empty payload, sets it true
        // again.
        dashboard.rewardAssigned = false;
        dashboard.activeBoosterButton.setVisibility(View.GONE);
        cardButton.setEnabled(false);
        dashboard.selectedReward = idx;
        dashboard.soundPlayer.playClickSound();

        FrameLayout frame = dashboard.rewardFrames[idx];
        dashboard.cardSelectable = false;
        FrameLayout heart = selectedLayout;

        // Offset from the tapped frame to selectedLayout in absolute coordinates. The translate
        // runs from minus this offset to 0, so the layout starts over the frame. For example, a
        // layout left of 400 and a frame left of 100 give tX = 300, and the layout starts 300 px
        // to the left. Adding half the height makes it start half its height above the frame's
        // top.
        int tX = dashboard.getAbsoluteLeft(heart) - dashboard.getAbsoluteLeft(frame);
        int tY = dashboard.getAbsoluteTop(heart) - dashboard.getAbsoluteTop(frame);
        tY += heart.getHeight() / 2;

        Animation translateAnimation = new TranslateAnimation(-tX, 0, -tY, 0);
        translateAnimation.setFillAfter(false);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new LinearInterpolator());

        // Tilts to -45 degrees over 500 ms and back once, through repeat count 1 with REVERSE,
        // matching the 1000 ms of the translate and scale.
        Animation rAnimation = new RotateAnimation(0f, -45f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rAnimation.setInterpolator(new LinearInterpolator());
        rAnimation.setDuration(500);
        rAnimation.setFillAfter(false);
        rAnimation.setRepeatCount(1);
        rAnimation.setRepeatMode(Animation.REVERSE);

        ScaleAnimation scalingAnimation2 = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scalingAnimation2.setInterpolator(new LinearInterpolator());
        scalingAnimation2.setDuration(1000);
        scalingAnimation2.setFillAfter(false);

        // With shareInterpolator true, the children run with the set's interpolator instead of
        // their own.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(rAnimation);
        set.addAnimation(scalingAnimation2);
        set.addAnimation(translateAnimation);

        // The tapped slot and the reward views are hidden while selectedLayout animates in.
        frame.setVisibility(View.INVISIBLE);
        hintImage.setVisibility(View.INVISIBLE);
        secondImage.setVisibility(View.INVISIBLE);
        amountText.setVisibility(View.INVISIBLE);
        overlayLayout.setVisibility(View.VISIBLE);
        heart.setVisibility(View.VISIBLE);
        heart.startAnimation(set);
        heart.setBackgroundResource(R.drawable.hos_close_peti);

        // One full turn every 3600 ms, repeated forever; it is handed to the last listener in the
        // chain together with the endless 1 to 1.1 pulse below.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3600);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        ScaleAnimation scalingAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scalingAnimation.setDuration(500);
        scalingAnimation.setFillAfter(false);
        scalingAnimation.setRepeatMode(Animation.REVERSE);
        scalingAnimation.setInterpolator(new LinearInterpolator());
        scalingAnimation.setRepeatCount(Animation.INFINITE);

        // A lift of 40 on a 720 reference height, scaled by GameUtils.refHeight in integer maths;
        // for example, refHeight 1080 gives -40 * 1080 / 720 = -60 px.
        TranslateAnimation bounceAnimation5 = new TranslateAnimation(0, 0, 0, -40 * GameUtils.refHeight / 720);
        bounceAnimation5.setFillAfter(false);
        bounceAnimation5.setRepeatMode(Animation.REVERSE);
        bounceAnimation5.setDuration(1000);
        bounceAnimation5.setInterpolator(new BounceInterpolator());

        ScaleAnimation scalingAnimation3 = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scalingAnimation3.setInterpolator(new LinearInterpolator());
        scalingAnimation3.setDuration(300);
        scalingAnimation3.setFillAfter(false);

        // Index 2 is the translate, the third animation added to the set. Each listener receives
        // the animation that follows it in the sequence translate, bounce, scalingAnimation3, then
        // rotate with pulse.
        set.getAnimations().get(2).setAnimationListener(new PopupAnimationListener2(dashboard, frame, cardImage, heart, bounceAnimation5));
        bounceAnimation5.setAnimationListener(new PopupAnimationListener2(dashboard, heart, amountText, secondImage, scalingAnimation3));
        scalingAnimation3.setAnimationListener(new PopupAnimationListener2(dashboard, hintImage, rotateAnimation, titleText, scalingAnimation, 2));

        // The amount reads "x " followed by the card's value, as formatted by
        // ViewUtils.setAmountText.
        StringBuilder stringBuilder = new StringBuilder("x ");
        ViewUtils.setAmountText(dashboard.cardList2.get(idx).getValue(), stringBuilder, amountText);

        // Sets the icon and its size by card type. Sizes are pixels at a 720 reference height
        // scaled by refHeight, so gold's width of 50 becomes 75 at 1080. An unlisted type leaves
        // secondImage as it was, and a null type throws NullPointerException in the String switch.
        switch (dashboard.cardList2.get(idx).getType())
        {
            case "coupon":
                // The drawable is looked up by the card's reward name; getIdentifier returns 0
                // when no such drawable exists.
                secondImage.setBackgroundResource(dashboard.getResources().getIdentifier(dashboard.cardList2.get(idx).getReward(), "drawable", dashboard.getPackageName()));
                FrameLayout.LayoutParams lyImage = (FrameLayout.LayoutParams) secondImage.getLayoutParams();
                lyImage.width = 54*GameUtils.refHeight/720;
                lyImage.height = 74*GameUtils.refHeight/720;
                rewardImage.setBackgroundResource(dashboard.getResources().getIdentifier(dashboard.cardList2.get(idx).getReward(), "drawable", dashboard.getPackageName()));
                // A coupon hides the first two icon and label pairs and the third icon, leaving
                // only the third label with fixed text.
                rewardIcons[0].setVisibility(View.GONE);
                rewardLabels[0].setVisibility(View.GONE);
                rewardIcons[1].setVisibility(View.GONE);
                rewardLabels[1].setVisibility(View.GONE);
                rewardIcons[2].setVisibility(View.GONE);
                rewardLabels[2].setText("Hol Reward");
                dashboard.rewardAssigned = true;
                break;

            case "xp":
                secondImage.setBackgroundResource(R.drawable.xp_hol);
                lyImage = (FrameLayout.LayoutParams) secondImage.getLayoutParams();
                lyImage.width = 60*GameUtils.refHeight/720;
                lyImage.height = 60*GameUtils.refHeight/720;
                break;

            case "vip":
                secondImage.setBackgroundResource(R.drawable.vip_hol);
                lyImage = (FrameLayout.LayoutParams) secondImage.getLayoutParams();
                lyImage.width = 68*GameUtils.refHeight/720;
                lyImage.height = 54*GameUtils.refHeight/720;
                break;

            case "stone":
                secondImage.setBackgroundResource(dashboard.getResources().getIdentifier(dashboard.cardList2.get(idx).getReward(), "drawable", dashboard.getPackageName()));
                lyImage = (FrameLayout.LayoutParams) secondImage.getLayoutParams();
                lyImage.width = 110*GameUtils.refHeight/720;
                lyImage.height = 110*GameUtils.refHeight/720;

                // The stone details are used only when pendingJsonPayload has keys. Its name gives
                // the drawable, and r, g and b fill the three labels, each icon and label pair
                // hidden when its count is 0. A missing key throws, is caught below, and leaves
                // the later views unset while rewardAssigned stays true.
                if (dashboard.pendingJsonPayload.length() != 0)
                {
                    dashboard.rewardAssigned = true;
                    try
                    {
                        rewardImage.setBackgroundResource(dashboard.getResources().getIdentifier(dashboard.pendingJsonPayload.getString("name"), "drawable", dashboard.getPackageName()));
                        rewardIcons[0].setVisibility(dashboard.pendingJsonPayload.getInt("r") == 0 ? View.GONE : View.VISIBLE);
                        rewardLabels[0].setVisibility(dashboard.pendingJsonPayload.getInt("r") == 0 ? View.GONE : View.VISIBLE);
                        rewardLabels[0].setText(""+dashboard.pendingJsonPayload.getInt("r"));
                        rewardIcons[1].setVisibility(dashboard.pendingJsonPayload.getInt("g") == 0 ? View.GONE : View.VISIBLE);
                        rewardLabels[1].setVisibility(dashboard.pendingJsonPayload.getInt("g") == 0 ? View.GONE : View.VISIBLE);
                        rewardLabels[1].setText(""+dashboard.pendingJsonPayload.getInt("g"));
                        rewardIcons[2].setVisibility(dashboard.pendingJsonPayload.getInt("b") == 0 ? View.GONE : View.VISIBLE);
                        rewardLabels[2].setVisibility(dashboard.pendingJsonPayload.getInt("b") == 0 ? View.GONE : View.VISIBLE);
                        rewardLabels[2].setText(""+dashboard.pendingJsonPayload.getInt("b"));
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                break;

            case "notes":
                secondImage.setBackgroundResource(R.drawable.notes_stone_winner);
                lyImage = (FrameLayout.LayoutParams) secondImage.getLayoutParams();
                lyImage.width = 100*GameUtils.refHeight/720;
                lyImage.height = 95*GameUtils.refHeight/720;
                break;

            case "gold":
                secondImage.setBackgroundResource(R.drawable.coin);
                lyImage = (FrameLayout.LayoutParams) secondImage.getLayoutParams();
                lyImage.width = 50*GameUtils.refHeight/720;
                lyImage.height = 53*GameUtils.refHeight/720;
                break;

            case "candy":
                secondImage.setBackgroundResource(R.drawable.ic_candy);
                lyImage = (FrameLayout.LayoutParams) secondImage.getLayoutParams();
                lyImage.width = 55*GameUtils.refHeight/720;
                lyImage.height = 78*GameUtils.refHeight/720;
                break;

            case "gems":
                secondImage.setBackgroundResource(R.drawable.reward_gems);
                lyImage = (FrameLayout.LayoutParams) secondImage.getLayoutParams();
                lyImage.width = 61*GameUtils.refHeight/720;
                lyImage.height = 51*GameUtils.refHeight/720;
                break;

            default: break;
        }

        // Read after the switch; the card at idx is the one moved in by the swap above.
        String type = dashboard.cardList2.get(idx).getType();
        String reward = dashboard.cardList2.get(idx).getReward();
        long value = dashboard.cardList2.get(idx).getValue();
        int holamt = dashboard.holAmount;

        // Sends {"en":"CRH","data":{"reward":{"type","reward","value"},"holamt"}}; if building the
        // JSON fails, the error is only logged and nothing is sent.
        JSONObject jsonBody = new JSONObject();
        try
        {
            JSONObject data = new JSONObject();
            JSONObject cardReward = new JSONObject();
            cardReward.put("type", type);
            cardReward.put("reward", reward);
            cardReward.put("value", value);
            data.put("reward", cardReward);
            data.put("holamt", holamt);
            jsonBody.put("en", "CRH");
            jsonBody.put("data", data);
            ActiveBoosterDialog.sendData("CRH", jsonBody);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
