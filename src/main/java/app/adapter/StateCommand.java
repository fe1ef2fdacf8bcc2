package app.adapter;

import com.drarirel.beloteonline.model.ThemeModel;

import app.challenge.SocketEvents;
import app.dialogs.InteractionCallback;

/**
 * Told when a theme's archive is unpacked: target is the ThemeAdapter and value the theme's
 * index, whose preview is then asked for.
 */
public final class StateCommand implements InteractionCallback {
    public final int action;
    public final int value;
    public final Object target;

    public StateCommand(int value, int action, Object target) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onFinished() {
        SocketEvents.sendPreviewTheme((ThemeModel) ((ThemeAdapter) this.target).themes.get(this.value), -1);
    }
}
