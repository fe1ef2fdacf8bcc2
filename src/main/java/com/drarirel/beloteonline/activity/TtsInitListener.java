package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.speech.tts.TextToSpeech;

/**
 * The init status is ignored, so success and failure are handled alike.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public void onInit(int status) {
        // Only reads the shared handler; the engine needs no further setup here.
        Handler handler = Playing.uiHandler;
    }
}
