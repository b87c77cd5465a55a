package com.obdalio.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.view.NavigationHomeActivity
import org.koin.android.ext.android.inject

/**
 * Entry point for starting onboarding from outside the home shell. Onboarding itself is the
 * nav_onboarding graph of NavigationHomeActivity, which it opens as start destination while
 * shouldShowOnboarding is set; this screen sets the flag, opens the shell in a fresh task and
 * closes itself.
 */
class OnBoardingActivity : Activity() {

    private val sharedPreferences: JumboSharedPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences.shouldShowOnboarding = true
        startActivity(
            NavigationHomeActivity.newIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        overridePendingTransition(0, 0)
        finish()
    }

    companion object {
        fun getIntentToStartActivity(context: Context): Intent = Intent(context, OnBoardingActivity::class.java)
    }
}
