/*
 * Shows an HTML inbox notification in a Compose screen. The activity registers itself as a
 * Notificare listener on create. When the SDK reports ready, it reads the inbox item from the
 * launch intent, opens it through the inbox in a lifecycle coroutine, and emits the resulting
 * notification into a state flow. The Compose UI collects that flow, showing a progress bar while
 * it is null, then the title in the top bar and the first content entry in a web view.
 */
package com.obdalio.myjumbo.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.obdalio.base.notification.NotificareManager
import com.obdalio.myjumbo.R
import com.obdalio.uicompose.components.JumboTopBar
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon
import com.obdalio.uicompose.web.JumboWebView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import re.notifica.Notificare
import re.notifica.inbox.models.NotificareInboxItem
import re.notifica.models.NotificareApplication
import re.notifica.models.NotificareNotification

class HtmlNotificationActivity : ComponentActivity(), Notificare.Listener {

    /**
     * Holds the opened notification, where null means still loading; the UI switches from the
     * progress bar to the web view once a value is emitted.
     */
    val notificationFlow = MutableStateFlow<NotificareNotification?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts only from onReady, which this activity receives as a registered listener;
        // without this call the screen stays on the progress bar.
        Notificare.addListener(this)

        setContent {
            KompasTheme {
                val notification = notificationFlow.collectAsState()
                Scaffold(
                    topBar = {
                        JumboTopBar(
                            title = notification.value?.title.orEmpty(),
                            navigationIcon = {
                                TopAppBarActionIcon(
                                    onClick = {
                                        finish()
                                    },
                                    painter = painterResource(id = R.drawable.ic_back_button),
                                    contentDescription = null,
                                    tint = KompasTheme.colors.colorBlack,
                                )
                            }
                        )
                    },
                    content = { paddingValues ->
                        val html = remember(notification.value) {
                            // Recomputed only when the notification changes, and uses the data of
                            // the first content entry only.
                            mutableStateOf(
                                notification.value?.content?.getOrNull(0)?.data.run {
                                    // Null data, data that is not a String, and an empty content
                                    // list, where getOrNull(0) gives null, all become an empty
                                    // string.
                                    if (this is String) this else ""
                                }
                            )
                        }
                        if (notification.value != null) {
                            JumboWebView(
                                data = html.value,
                                modifier = Modifier.padding(paddingValues)
                            )
                        } else {
                            FullScreenProgressBar(backgroundColor = KompasTheme.colors.colorWhite)
                        }
                }
                )
            }

        }
    }

    override fun onReady(application: NotificareApplication) {
        super.onReady(application)
        // IntentCompat reads the typed parcelable extra across API levels; a missing item returns
        // null and nothing is loaded.
        val notificareInboxItem = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_NOTIFICATION_ITEM,
            NotificareInboxItem::class.java
        )

        if (notificareInboxItem != null) {
            // The handler is passed as coroutine context, so an exception from opening the item is
            // logged and the screen closes instead of the app crashing.
            lifecycleScope.launch(
                // Failures while opening the inbox item are logged and the screen is closed
                context = CoroutineExceptionHandler { _, throwable ->
                    Log.e("HtmlNotificationActivity", "Failed to open inbox item", throwable)
                    finish()
                }
            ) {
                val inbox = NotificareManager.inbox()
                // A null inbox or a null result from open emits nothing, so the progress bar stays
                // visible.
                inbox?.let {
                    val notification = inbox.open(notificareInboxItem)
                    notification?.let {
                        notificationFlow.emit(notification)
                    }
                }
            }
        }
    }

    companion object {

        private const val EXTRA_NOTIFICATION_ITEM = "EXTRA_NOTIFICATION_ITEM"

        fun getIntentToStartActivity(context: Context, inboxItem: NotificareInboxItem) : Intent {
            val intent = Intent(context, HtmlNotificationActivity::class.java)
            // This literal must equal EXTRA_NOTIFICATION_ITEM, the key onReady reads the item
            // from.
            intent.putExtra("EXTRA_NOTIFICATION_ITEM", inboxItem)
            return intent
        }
    }
}
