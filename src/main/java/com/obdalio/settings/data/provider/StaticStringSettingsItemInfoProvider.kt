/*
 * A subtype of BasicSettingsItemInfoProvider that adds no members; ActionSettingsItemInfoProvider
 * extends it.
 */
package com.obdalio.settings.data.provider

interface StaticStringSettingsItemInfoProvider : BasicSettingsItemInfoProvider
