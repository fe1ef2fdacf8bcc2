/*
 * Snackbar subclass that adds two public style attribute ids, a touch-paused flag and the platform
 * accessibility service. The constructor passes its arguments to the superclass unchanged and then
 * looks up that service.
 */
package app.snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

public final class CustomSnackbar extends TransientSnackbar {
    public static final int[] STYLE_ATTRS =
            new int[] {
                R.attr.snackbarButtonStyle,
                com.drarirel.beloteonline.R.attr.snackbarTextViewStyle
            };
    public final AccessibilityManager accessibilityManager;
    public boolean touchPaused;

    public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content,
            SnackbarContentLayout contentCallback) {
        super(context, parent, content, contentCallback);
        // The service comes from the parent view's context, not from the context argument.
        accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

}
