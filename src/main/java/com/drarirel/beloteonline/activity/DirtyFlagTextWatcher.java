/*
 * A text watcher that sets GameUtils.isNotEnoughStoneShown to true before each change to the
 * watched text. Its other two callbacks do nothing.
 */
package com.drarirel.beloteonline.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.state.GameUtils;

public final class DirtyFlagTextWatcher implements TextWatcher {
    public DirtyFlagTextWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        GameUtils.isNotEnoughStoneShown = true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
