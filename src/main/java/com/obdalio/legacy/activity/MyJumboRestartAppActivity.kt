/*
 * Changes state as soon as it is created, before the user does anything: it sets the onboarding
 * flag and switches shopping mode to basket. The continue button then starts MainActivity in a
 * cleared task. Animations are disabled both on entry and on relaunch.
 */
package com.obdalio.legacy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.legacy.ui.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.services.shoppingmode.ShoppingModeManager
import com.obdalio.startup.MainActivity
import org.koin.java.KoinJavaComponent

/**
 * Restart screen that re-enables onboarding, switches to basket mode and
 * relaunches [MainActivity] in a fresh task when the user continues.
 */
class MyJumboRestartAppActivity : BaseToolbarActivity() {

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, MyJumboRestartAppActivity::class.java)
        }
    }

    /**
     * Resolved through Koin the first time .value is read, which happens in onCreate.
     */
    private val shoppingModeManager: Lazy<ShoppingModeManager> =
        KoinJavaComponent.inject(ShoppingModeManager::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate with zero resource ids, so this screen opens without a
        // transition animation.
        overridePendingTransition(0, 0)
        setContentView(R.layout.my_jumbo_restart_app)
        findViewById<TextView>(R.id.toolbar_title)!!.text =
            getString(L10nR.string.core_dialog_error_9004_title)

        // Runs on every onCreate, including recreation, so the flag is set even if the user never
        // presses continue.
        KoinJavaComponent.get<JumboSharedPreferences>(JumboSharedPreferences::class.java).apply {
            shouldShowOnboarding = true
        }
        shoppingModeManager.value.enableBasketMode()

        findViewById<View>(R.id.continue_button)!!.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK finishes every activity in the current task, this
            // one included, leaving MainActivity as the only entry in it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }
}
