/*
 * A settings row holding a String value via StringSettingsItemInfoProvider, reported as the STRING
 * type, with its value and listener taken from the generic base.
 */
package com.eldevex.jumboclient.application.settings.data.domain;

import com.obdalio.settings.data.SettingsType;
import com.eldevex.jumboclient.application.settings.data.provider.StringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

public class StringSettingsItem extends AbstractValueSettingsItem<String> implements StringSettingsItemInfoProvider {
	public StringSettingsItem() {
	}

	public StringSettingsItem(String title, int priority) {
		super(title, priority);
	}
	
	/**
	 * Each subclass needs its own accept, so that the visit overload for StringSettingsItem is
	 * bound at compile time.
	 */
	@Override
	public void accept(SettingsVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public SettingsType getType() {
		return SettingsType.STRING;
	}
}
