package com.eldevex.jumboclient.application.settings.data.domain;

import com.eldevex.jumboclient.application.settings.data.enums.SETTINGS_TYPE;
import com.eldevex.jumboclient.application.settings.data.provider.StringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

public class StringSettingsItem extends AbstractValueSettingsItem<String> implements StringSettingsItemInfoProvider {
	public StringSettingsItem() {
	}

	public StringSettingsItem(String title, int priority) {
		super(title, priority);
	}
	
	/**
	 * Needed in each subclass so the visitor's String overload is picked.
	 */
	@Override
	public void accept(SettingsVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public SETTINGS_TYPE getType() {
		return SETTINGS_TYPE.STRING;
	}
}
