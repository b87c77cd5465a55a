/*
 * Header view adding nothing beyond title, priority, type, visibility and visitor entry.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

public interface HeaderSettingsItemInfoProvider extends SettingsItemInfoProvider {
}
