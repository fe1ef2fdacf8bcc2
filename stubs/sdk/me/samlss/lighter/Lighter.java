// Replacement for the Lighter highlight-guide library (me.samlss:lighter, not served): dims the
// screen over a root view, cuts each highlighted view out of the dim with its shape and shows its
// tip view beside it; a tap moves to the next highlight and, after the last one, dismisses the
// guide and tells the listener.
package me.samlss.lighter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.interfaces.OnLighterListener;
import me.samlss.lighter.parameter.Direction;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;

public final class Lighter {
    private final ViewGroup root;
    private final List<LighterParameter[]> steps = new ArrayList<>();
    private int backgroundColor = 0xB2000000;
    private OnLighterListener listener;
    private Overlay overlay;
    private int step;

    private Lighter(ViewGroup root) {
        this.root = root;
    }

    public static Lighter with(Activity activity) {
        return with((ViewGroup) activity.getWindow().getDecorView());
    }

    public static Lighter with(ViewGroup root) {
        if (root == null) {
            throw new NullPointerException("The root view is null.");
        }
        return new Lighter(root);
    }

    public Lighter setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public Lighter setOnLighterListener(OnLighterListener listener) {
        this.listener = listener;
        return this;
    }

    public Lighter addHighlight(LighterParameter... parameters) {
        steps.add(parameters);
        return this;
    }

    public boolean isShowing() {
        return overlay != null;
    }

    public void show() {
        if (overlay != null || steps.isEmpty()) {
            return;
        }
        overlay = new Overlay(root.getContext());
        overlay.setOnClickListener(view -> next());
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showStep(0);
    }

    public void dismiss() {
        if (overlay == null) {
            return;
        }
        root.removeView(overlay);
        overlay = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private void next() {
        if (step + 1 < steps.size()) {
            showStep(step + 1);
        } else {
            dismiss();
        }
    }

    private void showStep(int index) {
        step = index;
        overlay.removeAllViews();
        for (LighterParameter parameter : steps.get(index)) {
            View tip = parameter.getTipView();
            if (tip == null) {
                continue;
            }
            if (tip.getParent() instanceof ViewGroup) {
                ((ViewGroup) tip.getParent()).removeView(tip);
            }
            overlay.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (parameter.getTipViewDisplayAnimation() != null) {
                tip.startAnimation(parameter.getTipViewDisplayAnimation());
            }
        }
        overlay.invalidate();
        if (listener != null) {
            listener.onShow(index);
        }
    }

    private final class Overlay extends FrameLayout {
        private final Paint cut = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        private RectF bounds(LighterParameter parameter) {
            View view = parameter.getHighlightedView() != null
                    ? parameter.getHighlightedView() : root.findViewById(parameter.getHighlightedViewId());
            if (view == null) {
                return null;
            }
            int[] at = new int[2];
            int[] origin = new int[2];
            view.getLocationInWindow(at);
            getLocationInWindow(origin);
            float left = at[0] - origin[0];
            float top = at[1] - origin[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(backgroundColor);
            for (LighterParameter parameter : steps.get(step)) {
                RectF bounds = bounds(parameter);
                if (bounds != null) {
                    parameter.getLighterShape().draw(canvas, bounds, cut);
                }
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            for (LighterParameter parameter : steps.get(step)) {
                View tip = parameter.getTipView();
                RectF box = bounds(parameter);
                if (tip == null || box == null) {
                    continue;
                }
                float x;
                float y;
                switch (parameter.getTipViewRelativeDirection()) {
                    case Direction.LEFT:
                        x = box.left - tip.getMeasuredWidth();
                        y = box.top;
                        break;
                    case Direction.TOP:
                        x = box.left;
                        y = box.top - tip.getMeasuredHeight();
                        break;
                    case Direction.RIGHT:
                        x = box.right;
                        y = box.top;
                        break;
                    default:
                        x = box.left;
                        y = box.bottom;
                        break;
                }
                MarginOffset offset = parameter.getTipViewRelativeOffset();
                x += offset.left - offset.right;
                y += offset.top - offset.bottom;
                tip.layout((int) x, (int) y, (int) x + tip.getMeasuredWidth(), (int) y + tip.getMeasuredHeight());
            }
        }
    }
}
