/*
 * ValueSettingsItemInfoProvider fixed to Double, with nothing added.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

public interface DoubleSettingsItemInfoProvider extends ValueSettingsItemInfoProvider<Double>{
}
