/*
 * Plays short game sound effects through one static SoundPool, with the sample IDs, volume, pool
 * and call flag all held in static fields shared by every caller. The constructor builds the pool,
 * starts a background task, and takes the volume from the music stream; getInstance hands out a
 * single lazily created instance. Every play method follows the same gate: the sound setting must
 * be on and isAppInForeground must report the app on top with no call in progress, then the given
 * sample plays once at the shared volume. Exceptions are caught in each method, and some also
 * report them through SocketEvents.reportError.
 */
package app.state;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.drarirel.beloteonline.activity.MultiActionRunnable;
import app.challenge.SocketEvents;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SoundPlayer implements SoundPool.OnLoadCompleteListener {

    /**
     * Sample IDs handed to soundPool.play; as static ints they are 0 until assigned, and the play
     * methods use them without checking.
     */
    public static int soundA, soundC, soundD, soundE, soundK, soundM, soundO, soundP, soundQ, soundQuestReward, soundS, offerComeSound;
    public static int questReward2Sound, convertToChipsSound, progressIncreasedSound, questClaimedSound, slotMachineSound;
    public static int slotStopSound, soundI, buttonClickSound, soundH, soundJ, soundR, soundV, soundL, soundW, soundU;
    public static int soundF2, challengeSound, soundM2, soundE2, soundG2, cardOpenMiningSound, hollywoodCardOpenSound, missionTimerSound, giveUpSound;
    public static int miningCardSound, multiplierDecreaseSound, userTurnSound, magicCollectSound, miniGameWonSound, cardDealSound;
    public static int spinnerSound, loseSound, converterStartSound, beloteRebeloteSound, cardSwapSound;
    public static int stayMultiplierSound, searchCompleteSound, multiplierDropSound, multiplierIncreaseSound, dailySpinSound;
    public static int convertChipsSound, playerSearchCompleteSound, itemOpenSound, chestAddSound, highlightManiaSound;
    public static int cardOpenSound, chestOpenSoundId, slotSound, leagueBrokenSound, effectSoundId;
    /**
     * Left and right volume for every play call, from 0 to 1; the constructor replaces this
     * default with the stream level as a fraction of its maximum.
     */
    public static float volume = 0.99f;
    /**
     * Created on first use by getInstance and returned afterwards.
     */
    public static SoundPlayer instance;

    /**
     * Static, so each constructor call replaces the pool all play methods use.
     */
    public static SoundPool soundPool;
    public static AudioManager audioManager;
    /**
     * Set by CallStateListener on ringing or off-hook and cleared on idle; while true,
     * isAppInForeground returns false and every play method stays silent.
     */
    public static boolean inCall;
    /**
     * Used for the foreground check and for error reports.
     */
    public final Context context;

    public SoundPlayer(Context context) {
        this.context = context;
        // Allows at most two streams at once on the music stream; every play call uses priority 1.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
        soundPool.setOnLoadCompleteListener(this);
        // shutdown after execute lets the queued task still run and then ends the thread, so
        // nothing else can be submitted to this executor.
        ExecutorService soundExecutor = Executors.newSingleThreadExecutor();
        // Run initialization task on a background thread
        soundExecutor.execute( new MultiActionRunnable(this, 9));
        soundExecutor.shutdown();

        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // The ratio is taken once here, e.g. level 7 of a maximum 15 gives about 0.467; later
        // changes to the stream level do not update it.
        float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume = actualVolume / maxVolume;

        new CallStateListener();
    }


    /**
     * Returns the existing instance when both it and the pool are set; builds one only when
     * instance is null, so an existing instance is returned as is even if the pool is null.
     */
    public static SoundPlayer getInstance(Context context) {
        if (instance != null && soundPool != null)
            return instance;
        else if (instance == null)
            instance = new SoundPlayer(context);
        return instance;
    }

    /**
     * The result gates every play method: true only when no call is flagged and the top activity
     * of the first running task belongs to this package, compared ignoring case.
     */
    public static boolean isAppInForeground(Context context) {
        // App don't play sounds if a call is in progress
        if (inCall) return false;

        // Check foreground state of the app
        boolean returnValue = false;
        // A null context skips the check and yields false.
        if (context != null) {
            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // An empty list makes get(0) throw; the exception reaches the caller's catch block.
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(Integer.MAX_VALUE);

            // Ringer mode is read but not used
            AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.getRingerMode();

            if (runningTaskInfo.get(0) != null) {
                ComponentName componentName = runningTaskInfo.get(0).topActivity;
                if (componentName != null) {
                    String packageName = componentName.getPackageName();
                    if (packageName.equalsIgnoreCase(context.getPackageName())) {
                        returnValue = true;
                    }
                }
            }
        }

        return returnValue;
    }

    /**
     * Runs the same sound-setting and foreground checks as the play methods; any exception from
     * them is only printed.
     */
    public final void refresh() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays missionTimerSound once at normal rate; the play arguments are volume for both
     * channels, priority 1, loop 0 for a single pass and rate 1.0.
     */
    public final void playMissionTimer() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(missionTimerSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            // The tag ">>>SOUND" and the label identify the failing sound in the report.
            SocketEvents.reportError(context, e, ">>>SOUND", "MissionTimer");
            e.printStackTrace();
        }
    }

    /**
     * Plays progressIncreasedSound, reporting failures as "ProgressIncreased".
     */
    public final void playPointsSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(progressIncreasedSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>>SOUND", "ProgressIncreased");
            e.printStackTrace();
        }
    }

    /**
     * Plays questClaimedSound, reporting failures as "QuestClaim".
     */
    public final void playClaimSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(questClaimedSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>>SOUND", "QuestClaim");
            e.printStackTrace();
        }
    }

    /**
     * Plays soundQuestReward, reporting failures as "QuestReward".
     */
    public final void playRewardSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundQuestReward, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>>SOUND", "QuestReward");
            e.printStackTrace();
        }
    }

    /**
     * Plays questReward2Sound; failures are reported under the same "QuestReward" label as
     * playRewardSound, so the two can't be told apart in reports.
     */
    public final void playQuestReward2() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(questReward2Sound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>>SOUND", "QuestReward");
            e.printStackTrace();
        }
    }

    /**
     * Plays convertToChipsSound, reporting failures as "ConvertChips".
     */
    public final void playConvertChips() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(convertToChipsSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>>SOUND", "ConvertChips");
            e.printStackTrace();
        }
    }

    /**
     * Plays slotMachineSound once, reporting failures as "SlotMachineSound".
     */
    public final void playSlotMachine() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(slotMachineSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>>SOUND", "SlotMachineSound");
            e.printStackTrace();
        }
    }

    /**
     * Plays slotStopSound, reporting failures as "SlotStopSound".
     */
    public final void playReelStop() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(slotStopSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>>SOUND", "SlotStopSound");
            e.printStackTrace();
        }
    }

    /**
     * Plays giveUpSound, reporting failures as "GiveUpSound".
     */
    public final void playGiveUp() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(giveUpSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>>SOUND", "GiveUpSound");
            e.printStackTrace();
        }
    }

    /**
     * Plays cardOpenMiningSound, reporting failures as "CardOpenMining".
     */
    public final void playCardOpenMining() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(cardOpenMiningSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>>SOUND", "CardOpenMining");
            e.printStackTrace();
        }
    }

    /**
     * Plays hollywoodCardOpenSound, reporting failures as "HollywoodCardOpen".
     */
    public final void playHollywoodCardOpen() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(hollywoodCardOpenSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, ">>>SOUND", "HollywoodCardOpen");
            e.printStackTrace();
        }
    }

    /**
     * Plays soundA; from here on most methods only print exceptions and send no report.
     */
    public final void playSoundA() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundA, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays soundG2, not soundC.
     */
    public final void playSoundC() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundG2, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays soundF2, not soundD.
     */
    public final void playSoundD() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundF2, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays buttonClickSound under the usual setting and foreground gate.
     */
    public final void playClickSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(buttonClickSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays soundE.
     */
    public final void playSoundE() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundE, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays soundH.
     */
    public final void playSoundH() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundH, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays soundI.
     */
    public final void playSoundI() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundI, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays soundJ.
     */
    public final void playSoundJ() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundJ, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays challengeSound, not soundK.
     */
    public final void playSoundK() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(challengeSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Plays soundL.
     */
    public final void playSoundL() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundL, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Plays soundP.
     */
    public final void playSoundP() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundP, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Plays soundQ.
     */
    public final void playSoundQ() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundQ, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Plays soundR.
     */
    public final void playSoundR() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundR, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Plays soundS.
     */
    public final void playSoundS() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundS, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Plays offerComeSound.
     */
    public final void playPopupSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(offerComeSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Plays soundV.
     */
    public final void playSoundV() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(soundV, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pauses every stream the pool is playing.
     */
    public final void stopAll() {
        // Paused streams stay paused until autoResume is called; if no instance was ever built,
        // soundPool is null and the exception is printed.
        try {
            soundPool.autoPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays spinnerSound.
     */
    public final void playSpinSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(spinnerSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays magicCollectSound.
     */
    public final void playCollectSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(magicCollectSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays miniGameWonSound.
     */
    public final void playCorrectSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(miniGameWonSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays highlightManiaSound.
     */
    public final void playGlowSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(highlightManiaSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays questReward2Sound, the same sample as playWinSound and playQuestReward2.
     */
    public final void playResultSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(questReward2Sound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays questReward2Sound, the same sample as playResultSound.
     */
    public final void playWinSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(questReward2Sound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays loseSound.
     */
    public final void playLossSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(loseSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays multiplierIncreaseSound.
     */
    public final void playMultiplierUp() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(multiplierIncreaseSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays multiplierDecreaseSound.
     */
    public final void playMultiplierDown() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(multiplierDecreaseSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays cardDealSound.
     */
    public final void playCardSound() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(cardDealSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays cardOpenSound.
     */
    public final void playCardFlip() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(cardOpenSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays itemOpenSound.
     */
    public final void playStartEffect() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(itemOpenSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays chestAddSound.
     */
    public final void playEndEffect() {
        try {
            if (PrefrenceManager.isSoundEnabled()) {
                if (isAppInForeground(context)) {
                    soundPool.play(chestAddSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered in the constructor, so load events arrive here, but none are acted on and no play
     * call waits for them.
     */
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }

}
