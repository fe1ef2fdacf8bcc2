/*
 * Runs one of three deferred steps, chosen by kind. Kind 0 shows a one-time highlight intro over
 * an anchor view on the Dashboard. Kind 1 continues a chain of slide-in layouts. Any other kind
 * updates a museum card on StarPlayer once an animation reports that it is not finished. The
 * target and payload are typed per kind and cast in run, so a mismatched pair throws
 * ClassCastException.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.MuesumModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.UiHelper;
import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.shape.RectShape;

public final class DeferredDashboardAction implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * Slide-in chain step; the kind is always 1.
     */
    public DeferredDashboardAction(AnimationStepListener target, int index, FrameLayout[] layouts) {
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.payload = layouts;
    }

    /**
     * General form; note that payload comes before index here, unlike in the other constructor.
     */
    public DeferredDashboardAction(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    public final void run() {
        switch(this.kind) {
            case 0: {
                Dashboard dashboard = (Dashboard)this.target;
                View anchor = (View)this.payload;
                // The flag is set before showing, so repeated runs on the same Dashboard show the
                // highlight only once unless something clears the flag.
                if(!dashboard.introShowing) {
                    dashboard.introShowing = true;
                    ViewGroup root = (ViewGroup)dashboard.findViewById(R.id.background);
                    if(root == null) {
                        throw new NullPointerException("You can not show a highlight view on a null root view.");
                    }

                    // The tip view combines a drawable with the point_gap_intro text filled with
                    // the user name, and the dismiss listener carries this index.
                    Lighter.with(root)
                            .setBackgroundColor(-1291845632)
                            .setOnLighterListener(new DashboardDismissListener(dashboard, this.index, 2))
                            .addHighlight(new LighterParameter.Builder()
                                    .setHighlightedView(anchor)
                                    .setTipView(UiHelper.createTipView(dashboard, R.drawable.buk_buk_girl_right,
                                            dashboard.getString(R.string.point_gap_intro, PrefrenceManager.getUserName())))
                                    .setTipViewRelativeDirection(1)
                                    .setLighterShape(new RectShape())
                                    .build())
                            .show();
                }

                return;
            }
            case 1: {
                AnimationStepListener listener = (AnimationStepListener)this.target;
                FrameLayout[] layouts = (FrameLayout[])this.payload;
                int nextIndex = this.index + 1;
                // Slides in the next layout until the array ends. With three layouts, index 1
                // slides in layout 2, and index 2 stops because 3 equals the length.
                if(nextIndex != layouts.length) {
                    Dashboard d = (Dashboard)listener.target;
                    String message = Dashboard.pendingMessage;
                    d.slideInLayout(nextIndex, layouts);
                }

                return;
            }
            default: {
                BoardAnimationListener listener = (BoardAnimationListener)this.target;
                Boolean finished = (Boolean)this.payload;
                // The payload is unboxed, so it must be a non-null Boolean. When it is false, the
                // card item is hidden for an empty museum entry and shown otherwise, and the card
                // gets the open candy image.
                if(!finished) {
                    StarPlayer player = listener.player;
                    player.cardItems[this.index].setVisibility(((MuesumModel)player.museumList.get(this.index)).isEmpty()?View.GONE:View.VISIBLE);
                    player.cardViews[this.index].setBackgroundResource(R.drawable.open_card_candy);
                }

            }
       }
   }
}
