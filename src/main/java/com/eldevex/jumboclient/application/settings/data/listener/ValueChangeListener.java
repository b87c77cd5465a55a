/*
 * Generic callback that receives a requested new value; AbstractValueSettingsItem.setValue does
 * not call it.
 */
package com.eldevex.jumboclient.application.settings.data.listener;

public interface ValueChangeListener<T> {
	void onValueChangeRequest(T newValue);
}
