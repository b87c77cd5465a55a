/*
 * Adds subtitle, enabled state and loading state to the shared item view.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

public interface BasicSettingsItemInfoProvider extends SettingsItemInfoProvider {
	String getSubTitle();
	boolean isEnabled();
	boolean isLoading();
}
