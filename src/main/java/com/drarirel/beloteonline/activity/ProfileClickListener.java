/*
 * Handles taps on the profile screen's picture and league options: index 0 opens an image picker,
 * index 1 starts the camera writing to a FileProvider URI, and index 2 shows the loader and sends
 * a league acceptance through SocketEvents. actionType only chooses between two near-identical
 * branches; in the actionType 0 branch, index 1 also dismisses picDialog first. Both branches
 * share the screen's lastClickTime, so taps under a second apart are dropped after the click sound
 * plays.
 */
package com.drarirel.beloteonline.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import app.challenge.SocketEvents;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.io.File;
import java.util.Objects;

public final class ProfileClickListener implements View.OnClickListener {
    public final int actionType;
    public final ProfileScreen screen;
    public final int index;

    public ProfileClickListener(ProfileScreen screen, int index, int actionType) {
        this.actionType = actionType;
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                screen.soundController.playClickSound();
                long currentTime = SystemClock.elapsedRealtime();
                // With the debounce, a tap 800 ms after the last accepted one returns here, while
                // one 1000 ms later goes ahead and becomes the new reference.
                if (currentTime - screen.lastClickTime < 1000) return;
                // The stamp comes before the index switch, so an index outside 0 to 2 still
                // restarts the one-second window.
                screen.lastClickTime = SystemClock.elapsedRealtime();
                switch (index) {
                    case 0:
                        Intent pickIntent = new Intent();
                        pickIntent.setType("image/*");
                        pickIntent.setAction("android.intent.action.PICK");
                        // Request code 1001 marks gallery results and 1002 marks camera results
                        // when they come back to the screen's onActivityResult.
                        screen.startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"), 1001);
                        break;
                    case 1:
                        PrefrenceManager.dismissDialog(screen.picDialog);
                        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        String packageName = screen.getPackageName();
                        File imageFile = ProfileScreen.getImageFile(screen);
                        // The authority is the package name, so a FileProvider must be registered
                        // under exactly that authority and cover the file's directory, or
                        // getUriForFile throws.
                        Uri capturedUri = FileProvider.getUriForFile(screen, packageName, imageFile);
                        // Kept on the screen so the URI is still there after this listener returns
                        // and the camera finishes.
                        screen.imageUri = capturedUri;
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
                        Objects.toString(screen.imageUri);
                        screen.startActivityForResult(captureIntent, 1002);
                        break;
                    case 2:
                        PrefrenceManager.dismissDialog(screen.picDialog);
                        screen.loader.dismiss();
                        screen.loader.show(screen.getString(R.string.loader_msg));
                        SocketEvents.sendAcceptLeague();
                        break;
                }
                break;
            default:
                screen.soundController.playClickSound();
                long clickTime = SystemClock.elapsedRealtime();
                if (clickTime - screen.lastClickTime < 1000) return;
                screen.lastClickTime = SystemClock.elapsedRealtime();
                switch (index) {
                    case 0:
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction("android.intent.action.PICK");
                        screen.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1001);
                        break;
                    case 1:
                        // Unlike the actionType 0 branch, this one leaves picDialog open when the
                        // camera starts.
                        Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
                        String packageName2 = screen.getPackageName();
                        File imageFile2 = ProfileScreen.getImageFile(screen);
                        Uri uri = FileProvider.getUriForFile(screen, packageName2, imageFile2);
                        screen.imageUri = uri;
                        Objects.toString(uri);
                        // Tell the camera to save the image at this URI
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, screen.imageUri);
                        screen.startActivityForResult(intent2, 1002);
                        break;
                    case 2:
                        PrefrenceManager.dismissDialog(screen.picDialog);
                        screen.loader.dismiss();
                        screen.loader.show(screen.getString(R.string.loader_msg));
                        SocketEvents.sendAcceptLeague();
                        break;
                }
                break;
        }
    }
}
