package com.rentazo.pasz.english;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings: the "menu" option, which MainActivity.onResume reads from the default preferences.
 */
public class MyPreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The checkbox with key "menu" comes from this resource, and the tests look it up by that
        // key.
        addPreferencesFromResource(R.xml.preferences);
    }
}
