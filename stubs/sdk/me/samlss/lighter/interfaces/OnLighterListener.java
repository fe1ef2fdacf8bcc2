// Replacement for the Lighter highlight-guide library (me.samlss:lighter, not served): told which
// highlight is shown, and when the guide is dismissed.
package me.samlss.lighter.interfaces;

public interface OnLighterListener {
    void onShow(int index);

    void onDismiss();
}
