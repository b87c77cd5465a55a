/*
 * Base view that each provider here extends, with title, priority, clickability, type, visibility,
 * and accept for visitor dispatch.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

import com.obdalio.settings.data.SettingsType;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

public interface SettingsItemInfoProvider {
	String getTitle();
	int getPriority();
    boolean isClickable();
	SettingsType getType();
	boolean isVisible();
    void accept(SettingsVisitor visitor);
}
