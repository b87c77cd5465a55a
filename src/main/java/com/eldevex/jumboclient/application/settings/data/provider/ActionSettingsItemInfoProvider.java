/*
 * Read view of an action row, giving its action text and click listener on top of the static
 * string row's fields.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

import com.eldevex.jumboclient.application.settings.data.listener.ActionHandleListener;

public interface ActionSettingsItemInfoProvider extends StaticStringSettingsItemInfoProvider{
	String getActionText();
	ActionHandleListener getListener();
}
