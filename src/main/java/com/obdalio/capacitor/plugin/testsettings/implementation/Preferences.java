/*
 * Persists the selected environment by its display name in a private SharedPreferences file. When
 * nothing is saved, or the saved name no longer matches an environment, reading it returns
 * PRODUCTION. apply() updates memory at once and writes to disk in the background.
 */
package com.obdalio.capacitor.plugin.testsettings.implementation;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private final String selectedBackendEnvironmentKey = "selectedBackendEnvironment";
    private SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences("testsettings-plugin", Context.MODE_PRIVATE);
    }

    public BackendEnvironment getSelectedBackendEnvironment() {
        return BackendEnvironment.fromDisplayName(this.sharedPreferences.getString(this.selectedBackendEnvironmentKey, BackendEnvironment.PRODUCTION.getDisplayName()));
    }

    public void setSelectedBackendEnvironment(BackendEnvironment environment) {
        this.sharedPreferences.edit().putString(this.selectedBackendEnvironmentKey, environment.getDisplayName()).apply();
    }
}
