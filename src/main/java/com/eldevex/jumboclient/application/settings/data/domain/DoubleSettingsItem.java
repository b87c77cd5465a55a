/*
 * A settings row holding a Double value behind DoubleSettingsItemInfoProvider. Its value and
 * listener come from the generic base, with T bound to Double.
 */
package com.eldevex.jumboclient.application.settings.data.domain;

import com.obdalio.settings.data.SettingsType;
import com.eldevex.jumboclient.application.settings.data.provider.DoubleSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

public class DoubleSettingsItem extends AbstractValueSettingsItem<Double> implements DoubleSettingsItemInfoProvider {
	public DoubleSettingsItem() {
	}

	public DoubleSettingsItem(String title, int priority) {
		super(title, priority);
	}
	
	/**
	 * Its own accept lets overload resolution pick the visit method for DoubleSettingsItem rather
	 * than a broader one.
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
