/*
 * Boolean-valued item; ItemActionSettingsVisitor requests the negated value each time it visits
 * one.
 */
package com.obdalio.more.settings.data.provider

interface BooleanSettingsItemInfoProvider: ValueSettingsItemInfoProvider<Boolean>
