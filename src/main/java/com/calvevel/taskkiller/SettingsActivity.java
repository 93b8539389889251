/*
 * Displays the preferences loaded from R.xml.preference_settings. When the showNotification
 * checkbox is clicked, it shows or clears the notification through TaskkillerBroadcastReceiver so
 * the notification matches the checkbox's current state.
 */
package com.calvevel.taskkiller;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Window;

import com.calvevel.taskkiller.widget.TaskkillerBroadcastReceiver;

/**
 * Settings activity.
 */
public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this call comes
        // before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_settings);
        setContentView(R.layout.activity_settings);

        ((CheckBoxPreference) findPreference("showNotification")).setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The checkbox toggles before this listener runs, so isChecked() returns the state the
        // user just chose.
        if (((CheckBoxPreference) findPreference("showNotification")).isChecked()) {
            TaskkillerBroadcastReceiver.showNotification(this);
        } else {
            TaskkillerBroadcastReceiver.clearNotification(this);
        }

        // Returning false leaves the click unconsumed, so the default preference click handling
        // still runs.
        return false;
    }
}
