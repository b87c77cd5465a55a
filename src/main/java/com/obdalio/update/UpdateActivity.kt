/*
 * Shows a full-screen update prompt built from a ResultError carried in the launching intent, and
 * opens the error's url when the screen's action is used. getStartIntent stores the error as an
 * extra, onCreate reads it back and passes its fields to UpdateScreen, and onDestroy tells the
 * session handler to reset the update. If the extra is missing, every value passed to the screen
 * is null.
 */
package com.obdalio.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.obdalio.base.logger.Log
import com.obdalio.network.client.error.ResultError
import com.obdalio.services.session.SessionHandler
import org.koin.android.ext.android.inject
import android.content.ActivityNotFoundException

private const val EXTRA_ERROR = "extra_error"

internal class UpdateActivity : AppCompatActivity() {

    private val sessionHandler: SessionHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the intent has no parcelable ResultError under this key.
        val error = IntentCompat.getParcelableExtra(intent, EXTRA_ERROR, ResultError::class.java)

        setContent {
            UpdateScreen(
                navigationTitle = error?.navigationTitle,
                title = error?.title,
                message = error?.message,
                buttonTitle = error?.buttonTitle,
                url = error?.url,
                onActionClick = ::onOpenPlayStore,
            )
        }
    }

    override fun onDestroy() {
        sessionHandler.resetUpdate()
        super.onDestroy()
    }

    private fun onOpenPlayStore(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.e("Update", "Could not find activity to start", e)
        }
    }

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context, resultError: ResultError): Intent {
            return Intent(context, UpdateActivity::class.java).apply {
                putExtra(EXTRA_ERROR, resultError)
                // CLEAR_TASK works only with NEW_TASK, so the activities of the existing task are
                // removed and Back cannot return to them.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
