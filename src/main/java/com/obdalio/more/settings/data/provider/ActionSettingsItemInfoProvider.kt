/*
 * Static-string item with optional action text and a click listener; if the listener is null, a
 * tap does nothing.
 */
package com.obdalio.more.settings.data.provider

import com.obdalio.more.settings.data.listener.ActionHandleListener

interface ActionSettingsItemInfoProvider : StaticStringSettingsItemInfoProvider {

    val actionText: String?

    val listener: ActionHandleListener?

}
