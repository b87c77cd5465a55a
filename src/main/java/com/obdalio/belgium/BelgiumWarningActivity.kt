/*
 * Hosts a Compose warning screen whose checkbox state is collected from the Koin-provided view
 * model's `isWarningChecked`. Toggles go to the view model. Closing saves the preference and then
 * finishes. "Read more" hands a fixed URL to whichever activity handles `ACTION_VIEW`.
 * `createIntent` builds the intent used to launch this activity.
 */
package com.obdalio.belgium

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import org.koin.androidx.viewmodel.ext.android.viewModel

private const val JUMBO_BE = "https://www.supermarket.example/be"

class BelgiumWarningActivity : AppCompatActivity() {

    private val viewModel: BelgiumWarningViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val isWarningChecked by viewModel.isWarningChecked.collectAsState()
            BelgiumWarningScreen(
                isWarningChecked = isWarningChecked,
                onWarningChanged = viewModel::onWarningChanged,
                onCloseClicked = ::onClose,
                onReadMoreClicked = ::onReadMore,
            )
        }
    }

    private fun onClose() {
        // Saving runs before `finish()`, so the choice is persisted while the activity is still
        // alive.
        viewModel.onSavePreference()
        finish()
    }

    private fun onReadMore() {
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(JUMBO_BE))
        startActivity(intent)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BelgiumWarningActivity::class.java)
        }
    }
}
