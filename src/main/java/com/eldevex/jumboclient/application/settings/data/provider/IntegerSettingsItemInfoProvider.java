/*
 * ValueSettingsItemInfoProvider fixed to Integer, with nothing added.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

public interface IntegerSettingsItemInfoProvider extends ValueSettingsItemInfoProvider<Integer>{
}
