package com.obdalio.legacy.ui.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.obdalio.base.manager.UserSettingsManager
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.onboarding.OnBoardingActivity

import org.koin.core.KoinComponent
import org.koin.core.get

class OnboardingDeeplinkProcessor(
    private val sharedPreferences: JumboSharedPreferences
) : DeeplinkProcessor(), KoinComponent {

    override fun execute(context: Context, uri: Uri): Boolean {
        // While onboarding is not completed and the tutorial is still due, every link is consumed
        // here and opens onboarding in a new, cleared task. The settings read falls back to true
        // when the key is absent.
        if (
            !sharedPreferences.isOnboardingCompleted &&
            get<UserSettingsManager>().readBoolean("key_shown_on_boarding_tutorial", true)
        ) {
            context.startActivity(
                OnBoardingActivity.getIntentToStartActivity(context).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
            return true
        }

        return executeNext(context, uri)
    }
}
