/*
 * A settings row holding a Boolean value, typed through BooleanSettingsItemInfoProvider and
 * reported as the BOOLEAN type.
 */
package com.eldevex.jumboclient.application.settings.data.domain;

import com.obdalio.settings.data.SettingsType;
import com.eldevex.jumboclient.application.settings.data.provider.BooleanSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

public class BooleanSettingsItem extends AbstractValueSettingsItem<Boolean> implements BooleanSettingsItemInfoProvider {
	public BooleanSettingsItem() {
	}

	public BooleanSettingsItem(String title, int priority) {
		super(title, priority);
	}
	
	/**
	 * Repeats accept so that visitors receive this object under its own static type.
	 */
	@Override
	public void accept(SettingsVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public SettingsType getType() {
		return SettingsType.BOOLEAN;
	}
}
