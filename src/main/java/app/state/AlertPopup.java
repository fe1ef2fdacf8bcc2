/*
 * Builds the leave-table confirmation on Playing with the DailogTheme style and fills in its title
 * and message. Yes gets PlayingButtonListener kind 1, and both no and close get kind 0, so closing
 * counts as refusing.
 */
package app.state;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.ClickDispatcher;
import com.drarirel.beloteonline.activity.Playing;

/**
 * The yes/no alert Playing shows before leaving the table; its buttons are PlayingButtonListener.
 */
public final class AlertPopup extends Dialog {
    public final ClickDispatcher dispatcher;
    public final Dialog parentDialog;

    public AlertPopup(Playing playing, String title, String message, ClickDispatcher dispatcher) {
        super(playing, R.style.DailogTheme);
        this.dispatcher = dispatcher;
        // Read once, when the popup is built; a later change to playing.backMenuDialog is not seen
        // here.
        this.parentDialog = playing.backMenuDialog;
        // Android requires this call before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_popup);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.msg)).setText(message);
        findViewById(R.id.yes).setOnClickListener(new PlayingButtonListener(this, 1));
        findViewById(R.id.no).setOnClickListener(new PlayingButtonListener(this, 0));
        findViewById(R.id.close).setOnClickListener(new PlayingButtonListener(this, 0));
    }
}
