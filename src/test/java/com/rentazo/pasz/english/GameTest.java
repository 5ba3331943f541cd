/*
 * Robolectric tests of the picture game. Each test opens the second category from the game grid
 * and drives GameFirstFragment by tapping its pictures. They check the spoken word, scoring, the
 * yes and no sounds, the score dialog after ten taps with its buttons, and that leaving releases
 * speech and sounds. The game's timer hands its steps to the main thread from elsewhere, so
 * waitForTimer polls the main looper before idling it. MainActivityTest supplies the helpers for
 * starting, drawer choices and sound pools.
 */
package com.rentazo.pasz.english;

import static com.rentazo.pasz.english.MainActivityTest.choose;
import static com.rentazo.pasz.english.MainActivityTest.container;
import static com.rentazo.pasz.english.MainActivityTest.idle;
import static com.rentazo.pasz.english.MainActivityTest.played;
import static com.rentazo.pasz.english.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    MainActivity activity;

    @Test
    public void pickingACategoryOpensTheGameOnItsCardsAndSaysTheShownWord() {
        GameFirstFragment game = openSupernatural();
        // The words are compared as a set, so the test does not depend on which picture holds
        // which word.
        HashSet<String> shown = new HashSet<>(Arrays.asList(game.tx1, game.tx2, game.tx3, game.tx4));
        assertEquals(new HashSet<>(Arrays.asList(activity.getString(R.string.unicorn), activity.getString(R.string.bigfoot),
                activity.getString(R.string.dinosaur), activity.getString(R.string.easter_bunny))), shown);
        String word = game.text1.getText().toString();
        assertTrue(shown.contains(word));
        assertEquals(word, shadowOf(game.t1).getLastSpokenText());
    }

    @Test
    public void rightTapSaysYesScoresOnceAndMovesOn() throws InterruptedException {
        GameFirstFragment game = openSupernatural();
        // Tapping right twice before the timer moves on still leaves a score of 1 and a count of
        // 1, so one word scores only once.
        tap(game, true);
        tap(game, true);
        assertEquals("1", game.points.getText().toString());
        assertEquals(1, game.count);
        // played is true if any one of these pools played its yes sound, so the test does not fix
        // which pool is used.
        assertTrue(played(game, "mSoundPool1", R.raw.yes, "mSoundPool2", R.raw.yes2, "mSoundPool3", R.raw.yes3,
                "mSoundPool4", R.raw.yes4, "mSoundPool5", R.raw.yes5, "mSoundPool6", R.raw.yes6, "mSoundPool8", R.raw.yes8));
        waitForTimer();
        assertEquals(2, shadowOf(game.t1).getSpokenTextList().size());
    }

    @Test
    public void wrongTapsSayNoThenTenTapsShowTheScoreAndChangeGoesBackToCategories() throws InterruptedException {
        GameFirstFragment game = openSupernatural();
        // Nine wrong taps and then the right one below make ten taps, which the test expects to
        // end the round with the score dialog.
        for (int i = 0; i < 9; i++) {
            tap(game, false);
        }
        assertTrue(played(game, "mSoundPool9", R.raw.no, "mSoundPool10", R.raw.no2, "mSoundPool11", R.raw.no3,
                "mSoundPool12", R.raw.no4, "mSoundPool13", R.raw.no5, "mSoundPool14", R.raw.no6, "mSoundPool15", R.raw.no8));
        tap(game, true);
        waitForTimer();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("score: 0", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(container(activity) instanceof FragmentCategoty);
    }

    @Test
    public void continuePlaysOnAndCancellingTheScoreShowsAToast() throws InterruptedException {
        GameFirstFragment game = openSupernatural();
        // There are two rounds of ten taps. The first dialog is continued with the positive
        // button, which must reset count to 0. The second dialog is cancelled.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 9; i++) {
                tap(game, false);
            }
            tap(game, true);
            waitForTimer();
            if (round == 0) {
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idle();
                assertEquals(0, game.count);
            }
        }
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertEquals("Вы ничего не выбрали", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingRightAfterARightTapReleasesSpeechAndSoundsWithoutACrash() throws InterruptedException {
        GameFirstFragment game = openSupernatural();
        ArrayList<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Crashes on other threads, such as the timer's, go to this handler and are collected, so
        // the test can assert there were none; the old handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            tap(game, true);
            choose(activity, R.string.alphabet);
            // Gives a pending timer step time to fire after the game has been left and its
            // resources released.
            Thread.sleep(1000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<>(), crashes);
        assertTrue(shadowOf(game.t1).isShutdown());
        SoundPool pool = ReflectionHelpers.getField(game, "mSoundPool1");
        assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) ReflectionHelpers.getField(pool, "mState"));
    }

    GameFirstFragment openSupernatural() {
        activity = start().get();
        choose(activity, R.string.game);
        GridView grid = (GridView) container(activity).getView();
        // Eight categories are expected; clicking position 1 opens the second one.
        assertEquals(8, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        idle();
        return (GameFirstFragment) container(activity);
    }

    /** Taps the picture of the shown word, or one of the others. */
    static void tap(GameFirstFragment game, boolean right) {
        String[] words = {game.tx1, game.tx2, game.tx3, game.tx4};
        ImageView[] images = {game.image1, game.image2, game.image3, game.image4};
        for (int i = 0; i < 4; i++) {
            // Taps the first picture whose word equals the shown word when right is true, or
            // differs from it when right is false; if no picture qualifies, nothing is tapped.
            if (words[i].equals(game.text1.getText().toString()) == right) {
                images[i].performClick();
                return;
            }
        }
    }

    /** Waits for the game's timer to hand its next step to the main thread, and runs it. */
    static void waitForTimer() throws InterruptedException {
        // Sleeps 100 ms at a time while the main looper has nothing queued, at most 50 times or
        // about five seconds, and then runs whatever arrived.
        for (int i = 0; i < 50 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(100);
        }
        idle();
    }
}
