/*
 * Robolectric tests of MainActivity's screens, with static helpers that GameTest also uses. start
 * builds and sets up the activity and drains the main looper. choose finds a drawer row by its
 * text and clicks it. container returns the fragment in R.id.container. shownPage finds the
 * pager's current page by matching its left edge to the pager's scroll. played reads SoundPool
 * fields by name and asks their shadows whether a sound played. The tests cover the drawer
 * toggles, each card set with its sound and remembered choice, speech and hidden texts, swiping,
 * recreation, the alphabet grid, settings and the store button.
 */
package com.rentazo.pasz.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnFirstAnimalWithDrawerClosedAndMenuButtonAndBackToggleIt() {
        MainActivity activity = start().get();
        // A fresh start opens on the first card of the animal set.
        assertEquals("shark", shownPage(activity).pageHeader.getText().toString());
        assertFalse(activity.drawer.isDrawerOpen(Gravity.START));

        activity.circle_menu.performClick();
        assertTrue(activity.drawer.isDrawerOpen(Gravity.START));
        // Back closes an open drawer, and a second back with the drawer closed opens it again.
        activity.onBackPressed();
        assertFalse(activity.drawer.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        assertTrue(activity.drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void eachCardSetShowsItsCardsSaysItsNameAndOpensOnNextStart() {
        // Each row holds the drawer title, the first card's word, its translation, the sound pool
        // field, and the sound that pool should play when the set opens.
        Object[][] sets = {
                {R.string.animals, R.string.shark, R.string.shark2, "mSoundPool", R.raw.animal},
                {R.string.supernatural_being, R.string.unicorn, R.string.unicorn2, "mSoundPool8", R.raw.supernatural},
                {R.string.fruit, R.string.apple, R.string.apple2, "mSoundPool2", R.raw.fruit},
                {R.string.profession, R.string.firefighter, R.string.firefighter2, "mSoundPool3", R.raw.profession},
                {R.string.furniture, R.string.cabinet, R.string.cabinet2, "mSoundPool4", R.raw.furniture},
                {R.string.transportation, R.string.bus, R.string.bus2, "mSoundPool5", R.raw.transport},
                {R.string.technic, R.string.fan, R.string.fan2, "mSoundPool6", R.raw.technic},
                {R.string.color, R.string.red, R.string.red2, "mSoundPool7", R.raw.color}};
        for (Object[] set : sets) {
            MainActivity activity = start().get();
            choose(activity, (Integer) set[0]);
            PageFragment page = shownPage(activity);
            assertEquals(activity.getString((Integer) set[1]), page.pageHeader.getText().toString());
            assertEquals(activity.getString((Integer) set[2]), page.trans.getText().toString());
            assertTrue(played(activity, set[3], set[4]));

            // Robolectric keeps shared preferences within one test, so a second start shows
            // whether the chosen set was saved.
            MainActivity next = start().get();
            assertEquals(activity.getString((Integer) set[1]), shownPage(next).pageHeader.getText().toString());
        }
    }

    @Test
    public void pictureTapSpeaksTheWordAndEyeButtonHidesAndShowsTheTexts() {
        MainActivity activity = start().get();
        PageFragment page = shownPage(activity);

        page.imageShow.performClick();
        assertTrue(activity.hide);
        assertEquals(0f, page.trans.getAlpha(), 0f);
        assertEquals(R.drawable.close, shadowOf(page.imageShow.getDrawable()).getCreatedFromResId());

        // Tapping the picture while the texts are hidden speaks the word and brings the header
        // back to full alpha.
        page.getView().findViewById(R.id.imageCards).performClick();
        assertEquals("shark", shadowOf(page.t1).getLastSpokenText());
        assertEquals(1f, page.pageHeader.getAlpha(), 0f);

        page.imageShow.performClick();
        assertFalse(activity.hide);
        assertEquals(1f, page.rusname.getAlpha(), 0f);
        assertEquals(R.drawable.open, shadowOf(page.imageShow.getDrawable()).getCreatedFromResId());

        page.showMode(false);
        assertEquals(View.INVISIBLE, page.getTextView().getVisibility());
    }

    @Test
    public void swipingShowsTheNextCardAndShutsTheSpeechOfCardsLeftBehind() {
        MainActivity activity = start().get();
        PageFragment first = shownPage(activity);
        ViewPager pager = activity.findViewById(R.id.pager);
        // The pager jumps without animation, so idle() alone settles it.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals("fox", shownPage(activity).pageHeader.getText().toString());
        // With the pager keeping one page on each side, moving to position 2 destroys page 0,
        // whose speech engine must then be shut down.
        pager.setCurrentItem(2, false);
        idle();
        assertTrue(shadowOf(first.t1).isShutdown());
    }

    @Test
    public void recreationKeepsOneSetAndOneOfEachPage() {
        ActivityController<MainActivity> controller = start();
        // Counts the pages before recreation. Afterwards the manager must hold a single set
        // fragment and the pager the same number of pages, so restored pages are not added a
        // second time.
        int pages = ((ViewGroup) controller.get().findViewById(R.id.pager)).getChildCount();
        controller.recreate();
        idle();
        MainActivity activity = controller.get();
        assertEquals(1, activity.getFragmentManager().getFragments().size());
        assertEquals(pages, ((ViewGroup) activity.findViewById(R.id.pager)).getChildCount());
        assertEquals("shark", shownPage(activity).pageHeader.getText().toString());
    }

    @Test
    public void alphabetShowsTheLettersEachWithPictureOnColour() {
        MainActivity activity = start().get();
        choose(activity, R.string.alphabet);
        GridView grid = (GridView) container(activity).getView();
        // The grid has 26 cells, one per letter, and the first is A with the apple picture on red.
        assertEquals(26, grid.getAdapter().getCount());
        View first = grid.getChildAt(0);
        assertEquals("A", ((TextView) first.findViewById(R.id.letter)).getText().toString());
        ImageView picture = first.findViewById(R.id.letterImage);
        assertEquals(R.drawable.ic_apple, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // The background resource is a colour, so the cell's background is read as a
        // ColorDrawable.
        assertEquals(activity.getColor(R.color.colorRed), ((ColorDrawable) first.getBackground()).getColor());
    }

    @Test
    public void settingsItemOpensSettingsWhoseMenuOptionOpensTheDrawerOnReturn() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        choose(activity, R.string.settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPreferenceActivity.class.getName(), intent.getComponent().getClassName());

        // Runs the settings screen from the captured intent and ticks menu. Pausing and resuming
        // the main activity then makes its onResume read the option and open the drawer.
        MyPreferenceActivity settings = Robolectric.buildActivity(MyPreferenceActivity.class, intent).setup().get();
        ((CheckBoxPreference) settings.findPreference("menu")).setChecked(true);
        controller.pause().resume();
        assertTrue(activity.drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void appsButtonOpensTheStorePage() {
        MainActivity activity = start().get();
        choose(activity, R.string.apps);
        container(activity).getView().findViewById(R.id.button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected link is fixed because the package name is the app's id.
        assertEquals("market://details?id=com.rentazo.pasz.english", intent.getDataString());
    }

    static ActivityController<MainActivity> start() {
        // setup runs the activity through create, start, resume and visible; idle then runs posted
        // work such as fragment commits.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the drawer item with the given title. */
    static void choose(MainActivity activity, int title) {
        // The navigation view's first child holds one TextView per menu item. Every row with
        // matching text is clicked, and no row is clicked when the title is missing.
        ViewGroup navigation = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0);
        for (int i = 0; i < navigation.getChildCount(); i++) {
            TextView item = (TextView) navigation.getChildAt(i);
            if (item.getText().toString().equals(activity.getString(title))) {
                item.performClick();
            }
        }
        idle();
    }

    static Fragment container(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The card page that the pager shows now. */
    static PageFragment shownPage(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        for (Fragment page : container(activity).getChildFragmentManager().getFragments()) {
            // The shown page is the one whose left edge sits at the pager's scroll offset; if no
            // page matches, an AssertionError is thrown.
            if (page.getView().getLeft() == pager.getScrollX()) {
                return (PageFragment) page;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Whether one of the owner's sound pools, given by field name and the sound it loads, played. */
    static boolean played(Object owner, Object... poolsAndSounds) {
        // Arguments come in pairs of a field name and a raw resource id. The method returns true
        // at the first pool that played its sound, and false if none did or no pairs were given.
        for (int i = 0; i < poolsAndSounds.length; i += 2) {
            SoundPool pool = ReflectionHelpers.getField(owner, (String) poolsAndSounds[i]);
            if (shadowOf(pool).wasResourcePlayed((Integer) poolsAndSounds[i + 1])) {
                return true;
            }
        }
        return false;
    }
}
