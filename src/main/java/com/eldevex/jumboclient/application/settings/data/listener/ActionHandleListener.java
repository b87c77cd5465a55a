/*
 * Callback for an action row that receives the SettingsActivityWrapper as its only argument.
 */
package com.eldevex.jumboclient.application.settings.data.listener;

import com.eldevex.jumboclient.application.settings.SettingsActivityWrapper;

public interface ActionHandleListener {
	void onClick(SettingsActivityWrapper wrapper);
}
