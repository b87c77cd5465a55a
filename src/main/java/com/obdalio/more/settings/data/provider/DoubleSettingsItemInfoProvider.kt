/*
 * Double-valued item, edited in a dialog that accepts numbers with a decimal point.
 */
package com.obdalio.more.settings.data.provider

interface DoubleSettingsItemInfoProvider: ValueSettingsItemInfoProvider<Double> {

}
