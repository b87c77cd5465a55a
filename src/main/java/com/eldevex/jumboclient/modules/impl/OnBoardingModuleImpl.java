/*
 * Decides which screen follows at startup: the onboarding tutorial, a one-off what's-new screen
 * after an upgrade, or the next module in the chain. Independently of that choice, a device whose
 * locale country is Belgium and that has not opted out gets a warning screen shortly afterwards.
 */
package com.eldevex.jumboclient.modules.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.core.os.ConfigurationCompat;

import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.modules.OnBoardingModule;
import com.eldevex.jumboclient.modules.ui.activity.onboarding.OnUpgradeWhatsNewActivity;
import com.obdalio.configuration.preferences.JumboSharedPreferences;
import com.obdalio.belgium.BelgiumWarningActivity;
import com.obdalio.onboarding.OnBoardingActivity;

import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class OnBoardingModuleImpl extends OnBoardingModule {

    private final Context mContext;
    /**
     * Set on upgrade and cleared after the what's-new screen is shown.
     */
    private boolean shouldShowWhatsNewActivity = false;

    public OnBoardingModuleImpl(Context context, ModuleProvider moduleProvider) {
        super(context, moduleProvider);
        mContext = context;
    }

    @Override
    public void start(final Activity next) {
        // The setting defaults to true when absent, so a fresh install shows the tutorial. A
        // pending upgrade takes precedence even when the setting is true.
        if (CafClassWiring.getUserSettingsManager().readBoolean("key_shown_on_boarding_tutorial", true) && !shouldShowWhatsNewActivity) {
            Intent intent = OnBoardingActivity.Companion.getIntentToStartActivity(next);
            next.startActivity(intent);
        } else if (shouldShowWhatsNewActivity) {
            Intent intent = OnUpgradeWhatsNewActivity.getStartIntent(mContext);
            // The new-task and clear-task flags start the what's-new screen in a fresh task with
            // earlier activities cleared. The flag is then reset so the screen appears once per
            // upgrade.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            next.startActivity(intent);
            shouldShowWhatsNewActivity = false;
        } else {
            String name = getNextModule();
            CafClassWiring.getModuleProvider().getModule(name).start(next);
        }

        // Show Belgium warning popup
        Locale locale = ConfigurationCompat.getLocales(next.getResources().getConfiguration()).get(0);
        String country = locale.getCountry();
        JumboSharedPreferences jumboSharedPreferences = KoinJavaComponent.get(JumboSharedPreferences.class);
        boolean isBelgiumPopupHidden = jumboSharedPreferences.getNeverShowBelgiumPopup();

        if (country.equals("BE") && !isBelgiumPopupHidden) {
            // Posted 100 ms later on the current thread's looper, so it is launched after the
            // start calls above have been issued.
            new Handler().postDelayed(() -> next.startActivity(BelgiumWarningActivity.Companion.createIntent(next)), 100);
        }
    }

    @Override
    public void stop() {
        // Nothing to do here
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        shouldShowWhatsNewActivity = true;
    }
}
