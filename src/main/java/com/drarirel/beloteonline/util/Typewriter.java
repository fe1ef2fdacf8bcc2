package com.drarirel.beloteonline.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import app.state.DialogCallback;

/**
 * A TextView that writes its text one character at a time, characterDelay ms apart.
 */
public class Typewriter extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence fullText = "";
    private int index;
    private long characterDelay = 50;

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            setText(fullText.subSequence(0, index++));
            if (index <= fullText.length()) {
                handler.postDelayed(characterAdder, characterDelay);
            } else if (getContext() instanceof DialogCallback) {
                // The text is written: the screen showing it goes on (DialogCallback).
                ((DialogCallback) getContext()).onDialogCallback();
            }
        }
    };

    public Typewriter(Context context) {
        super(context);
    }

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts writing text from its first character; a text still being written is dropped. */
    public void animateText(CharSequence text) {
        fullText = text;
        index = 0;
        setText("");
        handler.removeCallbacks(characterAdder);
        handler.postDelayed(characterAdder, characterDelay);
    }

    public void setCharacterDelay(long millis) {
        characterDelay = millis;
    }
}
