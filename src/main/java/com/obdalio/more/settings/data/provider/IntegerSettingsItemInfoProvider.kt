/*
 * Int-valued item, edited in a dialog that accepts whole numbers only.
 */
package com.obdalio.more.settings.data.provider

interface IntegerSettingsItemInfoProvider : ValueSettingsItemInfoProvider<Int> {
}
