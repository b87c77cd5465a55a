package com.eldevex.jumboclient.application.settings.data.domain;

import com.eldevex.jumboclient.application.settings.data.enums.SETTINGS_TYPE;
import com.eldevex.jumboclient.application.settings.data.provider.BooleanSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

public class BooleanSettingsItem extends AbstractValueSettingsItem<Boolean> implements BooleanSettingsItemInfoProvider {
	public BooleanSettingsItem() {
	}

	public BooleanSettingsItem(String title, int priority) {
		super(title, priority);
	}
	
	/**
	 * Each subclass overrides accept so the visitor overload for this exact class is chosen, not
	 * the parent's.
	 */
	@Override
	public void accept(SettingsVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public SETTINGS_TYPE getType() {
		return SETTINGS_TYPE.BOOLEAN;
	}
}
