/*
 * ValueSettingsItemInfoProvider fixed to Boolean, with nothing added.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

public interface BooleanSettingsItemInfoProvider extends ValueSettingsItemInfoProvider<Boolean>{
}
