/*
 * Runs a picture quiz in which each round shows four card pictures, then shows and speaks the word
 * of one of them picked at random, and judges the player's tap. The cards come in as the
 * serializable list stored by init. chooseImage fills the four slots from the list's first four
 * entries and then shuffles the list for the next round. Each tap goes to showAnsver, which plays
 * one of seven random right or wrong sounds. A right tap schedules MyTimerTask for 800 ms; until
 * it runs on the UI thread, further taps are ignored, and once ten taps have been counted it opens
 * showMessage's dialog instead of a new round. The speech engine, the fourteen sound pools and the
 * timer are created with the view and released in onDestroyView.
 */
package com.rentazo.pasz.english;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GameFirstFragment extends Fragment {
    TextView points;
    TextView text1;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;

    /**
     * The word of the card in each of the four picture slots, compared against the displayed word
     * by the click listeners.
     */
    String tx1;
    String tx2;
    String tx3;
    String tx4;

    /**
     * Set from getContext() in onCreateView; used to load sounds, reach the audio service, build
     * the dialog and show the toast.
     */
    Context context;
    TextToSpeech t1;
    /**
     * Pools 1 to 6 and 8 each load one right-answer clip, and pools 9 to 15 each load one
     * wrong-answer clip; playSound picks a pool by number and plays it with mSoundId, which stays
     * 1.
     */
    private SoundPool mSoundPool1, mSoundPool2, mSoundPool3, mSoundPool4, mSoundPool5, mSoundPool6, mSoundPool8, mSoundPool9,
            mSoundPool10, mSoundPool11, mSoundPool12, mSoundPool13, mSoundPool14, mSoundPool15, mSoundPool16;
    private int mSoundId = 1;
    private int mStreamId;
    /**
     * The four cards of the current round in slot order; chooseImage then reuses cards1 to hold
     * the randomly picked card.
     */
    Cards cards1, cards2, cards3, cards4;
    /**
     * Taps accepted since the last restart, right or wrong; the timer task ends the game once this
     * reaches 10.
     */
    int count = 0;
    /**
     * Rounds answered right on the first tap; only the dialog's count reset starts a new game, so
     * the score carries across games.
     */
    int score = 0;
    private Timer mTimer;
    /**
     * Non-null from a right tap until its posted runnable clears it; showAnsver uses it as the
     * lock against extra taps.
     */
    private MyTimerTask mMyTimerTask;
    AlertDialog.Builder ad;
    /**
     * True while the current round has had no wrong tap; a right tap earns a point only in that
     * case.
     */
    boolean answer = true;
    String title = "";
    String button1String = "Continue";
    String button2String = "Change";
    ArrayList<Cards> cards;

    /**
     * Stores the card list in the arguments under "num"; onCreateView reads it back, and
     * chooseImage needs at least four cards in it.
     */
    public static GameFirstFragment init(ArrayList num) {
        GameFirstFragment gameFirstFragment = new GameFirstFragment();
        Bundle args = new Bundle();
        args.putSerializable("num", num);
        gameFirstFragment.setArguments(args);
        return gameFirstFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.game1, container, false);
        context = getContext();

        //Config speech
        t1 = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setSpeechRate(0.5f);
                    t1.setLanguage(Locale.ENGLISH);
                    // The first round was shown before the engine was ready, so its word is said now.
                    t1.speak(text1.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        image1 = rootView.findViewById(R.id.image1);
        image2 = rootView.findViewById(R.id.image2);
        image3 = rootView.findViewById(R.id.image3);
        image4 = rootView.findViewById(R.id.image4);
        points = rootView.findViewById(R.id.points);
        text1 = rootView.findViewById(R.id.text1);

        // chooseImage shuffles this list in place every round.
        cards = (ArrayList) getArguments().getSerializable("num");

        // Each pool allows up to four concurrent streams on the music stream and loads a single
        // clip.
        mSoundPool1 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool1.load(context, R.raw.yes, 1);

        mSoundPool2 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool2.load(context, R.raw.yes2, 1);

        mSoundPool3 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool3.load(context, R.raw.yes3, 1);

        mSoundPool4 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool4.load(context, R.raw.yes4, 1);

        mSoundPool5 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool5.load(context, R.raw.yes5, 1);

        mSoundPool6 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool6.load(context, R.raw.yes6, 1);

        mSoundPool8 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool8.load(context, R.raw.yes8, 1);

        mSoundPool9 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool9.load(context, R.raw.no, 1);

        mSoundPool10 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool10.load(context, R.raw.no2, 1);

        mSoundPool11 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool11.load(context, R.raw.no3, 1);

        mSoundPool12 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool12.load(context, R.raw.no4, 1);

        mSoundPool13 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool13.load(context, R.raw.no5, 1);

        mSoundPool14 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool14.load(context, R.raw.no6, 1);

        mSoundPool15 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool15.load(context, R.raw.no8, 1);


        // The four listeners differ only in which slot word they compare with the displayed word;
        // a match is reported as choice 0 and anything else as 1.
        image1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (text1.getText().equals(tx1)) {
                    showAnsver(0);
                } else {
                    showAnsver(1);
                }
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (text1.getText().equals(tx2)) {
                    showAnsver(0);
                } else {
                    showAnsver(1);
                }
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (text1.getText().equals(tx3)) {
                    showAnsver(0);
                } else {
                    showAnsver(1);
                }
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (text1.getText().equals(tx4)) {
                    showAnsver(0);
                } else {
                    showAnsver(1);
                }
            }
        });
        // The first round starts before the text-to-speech engine is ready; onInit says its word.
        chooseImage();
        return rootView;
    }


    //Метод выбора изображения и название в ImageView
    public void chooseImage() {

        // Takes the first four cards in the list's current order; with fewer than four, get throws
        // IndexOutOfBoundsException.
        cards1 = cards.get(0);
        cards2 = cards.get(1);
        cards3 = cards.get(2);
        cards4 = cards.get(3);

        tx1 = getString(cards1.mytext);
        tx2 = getString(cards2.mytext);
        tx3 = getString(cards3.mytext);
        tx4 = getString(cards4.mytext);

        image1.setImageResource(cards1.mypic);
        image2.setImageResource(cards2.mypic);
        image3.setImageResource(cards3.mypic);
        image4.setImageResource(cards4.mypic);

        // Случайная позиция карточки, слово которой будет показано и озвучено
        Random rand = new Random();
        // pos runs 0 to 3, so the asked word always belongs to a shown picture; for example, pos 2
        // makes image3's card the answer.
        int pos = rand.nextInt(4);

        cards1 = cards.get(pos);
        // setText with a resource id shows that string, which the listeners then compare with tx1
        // to tx4.
        text1.setText(cards1.mytext);
        t1.speak(getString(cards1.mytext), TextToSpeech.QUEUE_FLUSH, null);

        // The shuffle comes after the slots are filled, so it decides which four cards the next
        // round shows, and a longer list brings other cards in.
        Collections.shuffle(cards);

    }

    //Метод проверки правильности слова
    public void showAnsver(int choice) {
        // After a right tap the pictures wait for the next round; taps until then are not counted.
        if (mMyTimerTask != null) {
            return;
        }
        // Every accepted tap counts, wrong ones included; for example, three wrong taps and seven
        // right ones reach 10.
        count++;

        Random rand = new Random();
        // Values run 1 to 7, one for each sound that playSound handles.
        int number = rand.nextInt(7) + 1;

        switch (choice) {
            case 0:
                playSound(true, number);
                // Stops the previous round's timer, which has run already.
                if (mTimer != null) {
                    mTimer.cancel();
                }
                // The task runs once, 800 ms after the right tap, while the sound plays and the
                // current pictures stay up.
                mTimer = new Timer();
                mMyTimerTask = new MyTimerTask();
                mTimer.schedule(mMyTimerTask, 800);
                // Example: a wrong tap and then a right tap in one round. The wrong tap sets
                // answer to false, so the right tap scores nothing and only resets answer for the
                // next round.
                if (answer) {
                    score++;
                    points.setText(score + "");
                }
                answer = true;
                break;

            default:
                playSound(false, number);
                // A wrong tap starts no timer, so the same round stays up and the player can tap
                // again.
                answer = false;
                break;
        }


    }

    /**
     * Runs on the timer's thread; UI work is posted to the main thread. getActivity() is null once
     * detached, and then there is no next round.
     */
    class MyTimerTask extends TimerTask {
        public void run() {
            Activity activity = getActivity();
            if (activity == null) {
                // mMyTimerTask stays set on this path, so taps on this fragment keep being
                // ignored.
                return;
            }
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Cleared on the UI thread just before the next round is set up, so taps are
                    // accepted again only once the new pictures are in place.
                    mMyTimerTask = null;
                    // count is checked only here, after a right tap. With count at 11 the dialog
                    // still opens, because the test is >= 10.
                    if (count >= 10) {
                        showMessage();
                    } else {
                        chooseImage();
                    }

                }
            });
        }
    }

    public void showMessage() {
        // The title uses the points label's current text rather than the score field itself.
        title = "score: " + points.getText();
        ad = new AlertDialog.Builder(context);
        ad.setIcon(R.drawable.ic_diam);
        ad.setTitle(title);  // заголовок
        ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {



            public void onClick(DialogInterface dialog, int arg1) {
                // Only count is reset; score and the shuffled list carry over into the new game.
                count = 0;
                chooseImage();
                return;
            }
        });
        ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                // Replaces the container's content with the fragment that FragmentCategoty.init
                // builds from MainActivity.category, using the activity's static fragment manager.
                FragmentTransaction fragmentTransaction = MainActivity.myFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, FragmentCategoty.init(MainActivity.category));
                fragmentTransaction.commit();
            }
        });
        ad.setCancelable(true);
        // Cancelling leaves count at 10 or more, so the next right tap opens this dialog again.
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(context, "Вы ничего не выбрали",
                        Toast.LENGTH_LONG).show();
            }
        });

        ad.show();
    }

    //Метод воспроизведения звука "Верно" / "Неверно"
    public void playSound(Boolean yesno, int melody) {
        // Playback volume is the music stream's current level as a fraction of its maximum; for
        // example, 6 of 15 gives 0.4 on both channels.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float leftVolume = curVolume / maxVolume;
        float rightVolume = curVolume / maxVolume;
        int priority = 1;
        int no_loop = 0;
        float normal_playback_rate = 1f;


        // melody 1 to 7 maps to pools 1 to 6 and 8 for right answers and to pools 9 to 15 for
        // wrong ones; any other value plays nothing.
        if (yesno) {
            switch (melody) {
                case 1:
                    // Each play overwrites mStreamId, so only the latest stream id is kept.
                    mStreamId = mSoundPool1.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 2:
                    mStreamId = mSoundPool2.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 3:
                    mStreamId = mSoundPool3.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 4:
                    mStreamId = mSoundPool4.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 5:
                    mStreamId = mSoundPool5.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 6:
                    mStreamId = mSoundPool6.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 7:
                    mStreamId = mSoundPool8.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;

            }
        } else {
            switch (melody) {
                case 1:
                    mStreamId = mSoundPool9.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 2:
                    mStreamId = mSoundPool10.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 3:
                    mStreamId = mSoundPool11.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 4:
                    mStreamId = mSoundPool12.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 5:
                    mStreamId = mSoundPool13.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 6:
                    mStreamId = mSoundPool14.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
                case 7:
                    mStreamId = mSoundPool15.play(mSoundId, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                    break;
            }

        }


    }

    // The speech engine, sound pools and the pending round are made with the view, so they go with it.
    @Override
    public void onDestroyView() {
        t1.shutdown();
        for (SoundPool pool : new SoundPool[]{mSoundPool1, mSoundPool2, mSoundPool3, mSoundPool4, mSoundPool5, mSoundPool6,
                mSoundPool8, mSoundPool9, mSoundPool10, mSoundPool11, mSoundPool12, mSoundPool13, mSoundPool14, mSoundPool15}) {
            pool.release();
        }
        // Cancelling the timer drops a round that is still pending, so MyTimerTask cannot call
        // chooseImage after the views are gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroyView();
    }


}
