/*
 * Runs when an emoji's entry animation ends: it clears the container and reveals the image view.
 * For a static image, Glide loads path into the view, and an EmojiDelayTask for the seat's target
 * view runs three seconds later. For a GIF, the GIF and sound file names come from Playing's emoji
 * lists at soundIndex. Both are resolved to local external paths, the GIF is loaded, the sound
 * plays and Playing's view timer starts.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.challenge.EmojiDelayTask;
import app.state.GameUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

// Shows the emoji image once the entry animation has ended
public final class EmojiAnimationListener implements Animation.AnimationListener {
    public final Playing playing;
    public final FrameLayout container;
    public final ImageView imageView;
    public final boolean isGif;
    public final String path;
    public final int position;
    /**
     * A numeric string; in the GIF branch it is parsed as an index into both emojiGifList and
     * emojiSoundList, so it must be valid for both lists.
     */
    public final String soundIndex;

    public EmojiAnimationListener(Playing playing, FrameLayout container, ImageView imageView, 
           boolean isGif, String path, int position, String soundIndex) {
        this.playing = playing;
        this.container = container;
        this.imageView = imageView;
        this.isGif = isGif;
        this.path = path;
        this.position = position;
        this.soundIndex = soundIndex;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // Removes the entry-animation views before the final image is shown.
        container.removeAllViews();
        imageView.setVisibility(View.VISIBLE);
        imageView.bringToFront();

        if (!isGif) {
            RequestManager glideContext = Glide.with(playing.getApplicationContext());
            // Inside this branch isGif is false, so the source is the path string.
            Object source = isGif ? new File(path) : path;
            glideContext.asDrawable().load(source).into(imageView);

            // The seat picks the view handed to the delayed task: SEAT_BOTTOM, SEAT_RIGHT and
            // SEAT_TOP each map to one view, and any other seat gets giftIconC.
            ImageView targetView = position == Playing.SEAT_BOTTOM ? playing.avatarLeftIcon
                                 : position == Playing.SEAT_RIGHT ? playing.bottomChip
                                 : position == Playing.SEAT_TOP ? playing.avatarLeft
                                 : playing.giftIconC;

            // With no static handler, the delayed task is not scheduled.
            if (Playing.uiHandler != null) {
                Playing.uiHandler.postDelayed(new EmojiDelayTask(this, position, targetView, imageView, soundIndex), 3000);
            }
        } else {
            // The GIF branch ties Glide to the activity, while the static branch uses the
            // application context.
            RequestManager glideContext = Glide.with(playing);
            
            // Load GIF
            String gifPath = "Emoji/Gif/" + playing.emojiGifList.get(Integer.parseInt(soundIndex));
            // GameUtils resolves the relative name to a local file path, e.g. soundIndex "2" reads
            // entry 2 of emojiGifList under Emoji/Gif/.
            String gifLocalPath = GameUtils.getExternalPath(playing, gifPath);
            glideContext.load(new File(gifLocalPath)).into(imageView);

            // Load Sound
            String soundPath = "Emoji/Sound/" + playing.emojiSoundList.get(Integer.parseInt(soundIndex));
            String soundLocalPath = GameUtils.getExternalPath(playing, soundPath);
            // Plays the sound from the absolute path of the same index's entry in emojiSoundList.
            playing.playSound(new File(soundLocalPath).getAbsolutePath());

            playing.startViewTimer(imageView);
        }
    }
}
