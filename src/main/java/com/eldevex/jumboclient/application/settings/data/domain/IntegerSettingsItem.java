/*
 * A settings row holding an Integer value through IntegerSettingsItemInfoProvider.
 * ListStringSettingsItem extends it, so changes here also reach that list row.
 */
package com.eldevex.jumboclient.application.settings.data.domain;

import com.obdalio.settings.data.SettingsType;
import com.eldevex.jumboclient.application.settings.data.provider.IntegerSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

public class IntegerSettingsItem extends AbstractValueSettingsItem<Integer> implements IntegerSettingsItemInfoProvider {
	public IntegerSettingsItem() {
	}

	public IntegerSettingsItem(String title, int priority) {
		super(title, priority);
	}
	
	/**
	 * Keeps visitor dispatch on IntegerSettingsItem; each subclass overrides it again to get its
	 * own overload.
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
