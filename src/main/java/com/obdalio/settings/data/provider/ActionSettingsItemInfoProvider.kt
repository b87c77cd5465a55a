/*
 * Adds optional action text and an optional ActionHandleListener to static string items.
 */
package com.obdalio.settings.data.provider

import com.obdalio.settings.data.listener.ActionHandleListener

interface ActionSettingsItemInfoProvider : StaticStringSettingsItemInfoProvider {

    val actionText: String?

    val listener: ActionHandleListener?
}
