/*
 * Basic item view extended with a value of type T and the change listener for that same type.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

import com.eldevex.jumboclient.application.settings.data.listener.ValueChangeListener;

public interface ValueSettingsItemInfoProvider<T> extends BasicSettingsItemInfoProvider {
	T getValue();
	ValueChangeListener<T> getListener();
}
