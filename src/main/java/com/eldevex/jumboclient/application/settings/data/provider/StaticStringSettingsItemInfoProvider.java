/*
 * Basic item view named for static text rows, adding no methods.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

public interface StaticStringSettingsItemInfoProvider extends BasicSettingsItemInfoProvider {
}
