/*
 * String-valued item, edited in a dialog with a plain text field.
 */
package com.obdalio.more.settings.data.provider

interface StringSettingsItemInfoProvider: ValueSettingsItemInfoProvider<String> {
}
