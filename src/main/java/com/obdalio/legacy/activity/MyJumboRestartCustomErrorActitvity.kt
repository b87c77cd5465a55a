/*
 * Shows a reset screen whose body text is the message of a ResultError passed in the intent.
 * getStartIntent stores the error as a Parcelable extra, and onCreate reads it back with
 * IntentCompat before filling in the titles and the body. Like MyJumboRestartAppActivity, it sets
 * the onboarding flag on creation and relaunches MainActivity in a cleared task, but it leaves the
 * shopping mode unchanged.
 */
package com.obdalio.legacy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.content.IntentCompat
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.legacy.ui.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.network.client.error.ResultError
import com.obdalio.startup.MainActivity
import org.koin.java.KoinJavaComponent

/**
 * Restart screen showing the message of the passed [ResultError]; it re-enables
 * onboarding and relaunches [MainActivity] in a fresh task when the user continues.
 */
class MyJumboRestartCustomErrorActitvity : BaseToolbarActivity() {

    companion object {
        private const val EXTRA_ERROR = "extra_error"

        @JvmStatic
        fun getStartIntent(context: Context, resultError: ResultError?): Intent {
            return Intent(context, MyJumboRestartCustomErrorActitvity::class.java).apply {
                // The cast means ResultError must be Parcelable. A null error is stored as a null
                // extra, and the body text is then left empty.
                putExtra(EXTRA_ERROR, resultError as Parcelable?)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        setContentView(R.layout.my_jumbo_restart_app)
        // Returns null if the extra is missing or is not a ResultError, and every later use of
        // resultError handles that null.
        val resultError = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_ERROR,
            ResultError::class.java
        )

        findViewById<TextView>(R.id.toolbar_title)!!.text =
            getString(L10nR.string.core_dialog_error_screenTitle)
        findViewById<TextView>(R.id.reset_title)!!.text =
            getString(L10nR.string.core_dialog_error_9005_title)
        // If either the error or its message is null, setText receives null and the TextView shows
        // empty text.
        findViewById<TextView>(R.id.reset_content)!!.text = resultError?.message

        // Set on every onCreate, whether or not the user presses continue.
        KoinJavaComponent.get<JumboSharedPreferences>(JumboSharedPreferences::class.java).apply {
            shouldShowOnboarding = true
        }

        findViewById<View>(R.id.continue_button)!!.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // This clears the whole task, including this screen, so pressing back from
            // MainActivity does not return to the error.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }
}
