// Stand-in for the discreet app-rate library, which Maven Central does not serve: counts launches and,
// from the given launch on, shows a small bar at the bottom whose tap opens the app's store page; once
// answered it does not come back.
package fr.nicolaspomepuy.discreetapprate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AppRate {
    private final Activity activity;
    private final SharedPreferences preferences;
    private int initialLaunchCount;

    private AppRate(Activity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences("app_rate", Context.MODE_PRIVATE);
    }

    public static AppRate with(Activity activity) {
        return new AppRate(activity);
    }

    public AppRate initialLaunchCount(int count) {
        initialLaunchCount = count;
        return this;
    }

    public void checkAndShow() {
        int launches = preferences.getInt("launches", 0) + 1;
        preferences.edit().putInt("launches", launches).apply();
        if (launches < initialLaunchCount || preferences.getBoolean("answered", false)) {
            return;
        }
        final TextView prompt = new TextView(activity);
        // The prompt text is fixed in this stub, whereas the library lets callers set it through
        // its builder.
        prompt.setText("Like the app? Tap to rate it");
        prompt.setTextColor(Color.WHITE);
        prompt.setBackgroundColor(Color.DKGRAY);
        prompt.setPadding(32, 24, 32, 24);
        prompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.edit().putBoolean("answered", true).apply();
                ((ViewGroup) prompt.getParent()).removeView(prompt);
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            }
        });
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(prompt, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
