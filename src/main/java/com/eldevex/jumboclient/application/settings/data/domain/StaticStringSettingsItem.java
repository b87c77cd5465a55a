/*
 * A plain text row on the basic item that is never clickable and is reported as STRING.
 * ActionSettingsItem extends it and turns clickability on.
 */
package com.eldevex.jumboclient.application.settings.data.domain;

import com.obdalio.settings.data.SettingsType;
import com.eldevex.jumboclient.application.settings.data.provider.StaticStringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

public class StaticStringSettingsItem extends AbstractBasicSettingsItem implements StaticStringSettingsItemInfoProvider {
	public StaticStringSettingsItem() {
	}

	public StaticStringSettingsItem(String title, int priority) {
		super(title, priority);
	}
	
	/**
	 * Gives visitors this row under its own static type.
	 */
	@Override
	public void accept(SettingsVisitor visitor) {
		visitor.visit(this);
	}

    @Override
    public boolean isClickable(){ return false; }

	@Override
	public SettingsType getType() {
		return SettingsType.STRING;
	}
}
