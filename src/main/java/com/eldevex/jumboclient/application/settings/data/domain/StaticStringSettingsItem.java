package com.eldevex.jumboclient.application.settings.data.domain;

import com.eldevex.jumboclient.application.settings.data.enums.SETTINGS_TYPE;
import com.eldevex.jumboclient.application.settings.data.provider.StaticStringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

/**
 * Text-only row with subtitle, enabled and loading state but no value; never clickable.
 */
public class StaticStringSettingsItem extends AbstractBasicSettingsItem implements StaticStringSettingsItemInfoProvider {
	public StaticStringSettingsItem() {
	}

	public StaticStringSettingsItem(String title, int priority) {
		super(title, priority);
	}
	
	@Override
	public void accept(SettingsVisitor visitor) {
		visitor.visit(this);
	}

    @Override
    public boolean isClickable(){ return false; }

	@Override
	public SETTINGS_TYPE getType() {
		return SETTINGS_TYPE.STRING;
	}
}
