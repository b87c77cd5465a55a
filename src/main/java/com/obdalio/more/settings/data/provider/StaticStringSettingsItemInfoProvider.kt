/*
 * Basic item shown as fixed text; ItemActionSettingsVisitor ignores taps on it.
 */
package com.obdalio.more.settings.data.provider

interface StaticStringSettingsItemInfoProvider : BasicSettingsItemInfoProvider {
}
