/*
 * Registers a debug settings section holding a header and three read-only entries that show the
 * notification device's user name, user ID and device ID.
 */
package com.obdalio.settings

import com.obdalio.base.notification.NotificareManager
import com.obdalio.settings.data.domain.HeaderSettingsItem
import com.obdalio.settings.data.domain.StaticStringSettingsItem
import com.obdalio.settings.dsl.SettingsBuilder
import com.obdalio.settings.registry.SettingsProvider
import com.obdalio.settings.registry.SettingsRegistry

class NotificareSettings : SettingsProvider {

  override fun registerSettings(registry: SettingsRegistry) {
    SettingsBuilder("debug", 14, registry).apply {
      add(HeaderSettingsItem("Notificare", 0))
      add(StaticStringSettingsItem("userName", 0).apply {
        // Read once at registration. If device() or currentDevice is null, the subtitle is null,
        // and later device changes are not shown.
        subTitle = NotificareManager.device()?.currentDevice?.userName
      })
      add(StaticStringSettingsItem("userId", 0).apply {
        subTitle = NotificareManager.device()?.currentDevice?.userId
      })
      add(StaticStringSettingsItem("deviceId", 0).apply {
        subTitle = NotificareManager.device()?.currentDevice?.id
      })
    }
  }
}
