// Replacement for the Lighter highlight-guide library (me.samlss:lighter, not served): one
// highlighted view, its shape and the tip view shown beside it.
package me.samlss.lighter.parameter;

import android.view.View;
import android.view.animation.Animation;

import me.samlss.lighter.shape.BaseLighterShape;
import me.samlss.lighter.shape.RectShape;

public final class LighterParameter {
    View highlightedView;
    int highlightedViewId;
    View tipView;
    BaseLighterShape shape = new RectShape();
    int direction = Direction.BOTTOM;
    MarginOffset offset = new MarginOffset(0, 0, 0, 0);
    Animation tipAnimation;

    public View getHighlightedView() {
        return highlightedView;
    }

    public int getHighlightedViewId() {
        return highlightedViewId;
    }

    public View getTipView() {
        return tipView;
    }

    public BaseLighterShape getLighterShape() {
        return shape;
    }

    public int getTipViewRelativeDirection() {
        return direction;
    }

    public MarginOffset getTipViewRelativeOffset() {
        return offset;
    }

    public Animation getTipViewDisplayAnimation() {
        return tipAnimation;
    }

    public static final class Builder {
        private final LighterParameter parameter = new LighterParameter();

        public Builder setHighlightedView(View view) {
            parameter.highlightedView = view;
            return this;
        }

        public Builder setHighlightedViewId(int id) {
            parameter.highlightedViewId = id;
            return this;
        }

        public Builder setTipView(View view) {
            parameter.tipView = view;
            return this;
        }

        public Builder setLighterShape(BaseLighterShape shape) {
            parameter.shape = shape;
            return this;
        }

        public Builder setTipViewRelativeDirection(int direction) {
            parameter.direction = direction;
            return this;
        }

        public Builder setTipViewRelativeOffset(MarginOffset offset) {
            parameter.offset = offset;
            return this;
        }

        public Builder setTipViewDisplayAnimation(Animation animation) {
            parameter.tipAnimation = animation;
            return this;
        }

        public LighterParameter build() {
            return parameter;
        }
    }
}
