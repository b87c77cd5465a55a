/*
 * Header item with only the shared fields; ItemActionSettingsVisitor does nothing when it visits
 * one.
 */
package com.obdalio.more.settings.data.provider

interface HeaderSettingsItemInfoProvider : SettingsItemInfoProvider {
}
