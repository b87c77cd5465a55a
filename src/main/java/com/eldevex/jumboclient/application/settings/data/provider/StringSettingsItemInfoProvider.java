/*
 * ValueSettingsItemInfoProvider fixed to String, with nothing added.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

public interface StringSettingsItemInfoProvider extends ValueSettingsItemInfoProvider<String>{
}
