package app.adapter;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.drarirel.beloteonline.model.ThemeModel;

import app.accessibility.AccessibilityCommand;
import app.challenge.SocketEvents;
import app.dialogs.InteractionCallback;
import app.sheet.AdMessage;
import com.drarirel.beloteonline.util.ViewUtils;
import app.view.ViewAttachHelper;
import app.view.ViewCompatHelper;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

/**
 * The two callbacks read the fields differently. `performStateChange` treats `target` as a
 * `SideSheetBehavior` and `value` as a state. `runAction` treats `target` as a `ThemeAdapter` and
 * `value` as a theme index.
 */
public final class StateCommand implements InteractionCallback, AccessibilityCommand {
    public final int action;
    public final int value;
    public final Object target;

    public StateCommand(int value, int action, Object target) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public boolean performStateChange(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        final int state = this.value;
        // States 1 (dragging) and 2 (settling) are rejected with an exception. Every other state
        // returns true.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(ViewUtils.append(new StringBuilder("STATE_"), (state == 1) ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference viewRef = sideSheetBehavior.o;
        final boolean handled = true;
        if (viewRef != null && viewRef.get() != null) {
            View view2 = (View) sideSheetBehavior.o.get();
            AdMessage adMessage = new AdMessage(state, 1, sideSheetBehavior);
            ViewParent parent = view2.getParent();
            boolean layoutPending = parent != null && parent.isLayoutRequested();
            WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
            // Wait for the pending layout before settling an attached view
            if (layoutPending && ViewAttachHelper.isAttachedToWindow(view2)) {
                view2.post(adMessage);
            } else {
                adMessage.run();
            }
        } else {
            sideSheetBehavior.r(state);
        }
        return handled;
    }

    @Override
    public void runAction() {
        SocketEvents.sendPreviewTheme((ThemeModel) ((ThemeAdapter) this.target).themes.get(this.value), -1);
    }
}
