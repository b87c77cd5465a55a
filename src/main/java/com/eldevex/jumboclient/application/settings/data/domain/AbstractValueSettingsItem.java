/*
 * Adds a typed value and its change listener to the basic settings item. Both are exposed
 * read-only through ValueSettingsItemInfoProvider, while the owner sets them with the public
 * setters.
 */
package com.eldevex.jumboclient.application.settings.data.domain;

import com.eldevex.jumboclient.application.settings.data.listener.ValueChangeListener;
import com.eldevex.jumboclient.application.settings.data.provider.ValueSettingsItemInfoProvider;

public abstract class AbstractValueSettingsItem<T> extends AbstractBasicSettingsItem implements ValueSettingsItemInfoProvider<T> {
	private T value;
	private ValueChangeListener<T> listener;
	
	public AbstractValueSettingsItem() {
	}
	
	public AbstractValueSettingsItem(String title, int priority) {
		super(title, priority);
	}
	
	@Override
	public T getValue() {
		return value;
	}
	
	/**
	 * Only stores the value and does not call the listener, so a change made here reaches no
	 * listener.
	 */
	public void setValue(T value) {
		this.value = value;
	}
	
	@Override
	public ValueChangeListener<T> getListener() {
		return listener;
	}
	
	public void setListener(ValueChangeListener<T> listener) {
		this.listener = listener;
	}
}
