/*
 * Wraps the Notificare SDK in one object so callers configure, launch and reach its device, inbox
 * and push modules in one place. Configuration is skipped on devices without the messaging
 * service. The module accessors return null until the SDK reports itself configured, so configure
 * must run first for them to give results.
 */
package com.obdalio.base.notification

import android.content.Context
import android.content.Intent
import com.obdalio.base.utils.PackageManagerUtils
import re.notifica.Notificare
import re.notifica.NotificareDeviceModule
import re.notifica.NotificareIntentReceiver
import re.notifica.inbox.NotificareInbox
import re.notifica.inbox.ktx.inbox
import re.notifica.ktx.device
import re.notifica.push.NotificarePush
import re.notifica.push.ktx.push

object NotificareManager {
    /**
     * The getter asks the SDK on every read, so it reflects whatever receiver Notificare holds;
     * the setter hands the class to the SDK before storing it.
     */
    var intentReceiver: Class<out NotificareIntentReceiver> = Notificare.getIntentReceiver()
        get() = Notificare.getIntentReceiver()
        set(value) {
            Notificare.setIntentReceiver(value)
            field = value
        }

    private const val NOTIFICARE_PACKAGE_PREFIX = "re.notifica"

    fun configure(context: Context, applicationKey: String, applicationSecret: String) {
        if (!PackageManagerUtils.doesDeviceIncludeMessagingService(context)) return

        Notificare.configure(context, applicationKey, applicationSecret)
    }

    fun launch() = Notificare.launch()

    fun isReady(): Boolean = Notificare.isReady()
    fun isConfigured(): Boolean = Notificare.isConfigured()

    fun device(): NotificareDeviceModule? = if (isConfigured()) Notificare.device() else null

    fun inbox(): NotificareInbox? = if (isConfigured()) Notificare.inbox() else null

    fun push(): NotificarePush? = if (isConfigured()) Notificare.push() else null

    /**
     * The prefix may appear anywhere in the action, and an intent with no action yields false.
     */
    fun isNotificareIntent(intent: Intent): Boolean = intent.action?.contains(NOTIFICARE_PACKAGE_PREFIX) == true
}
