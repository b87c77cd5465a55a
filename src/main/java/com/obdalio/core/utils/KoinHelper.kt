/*
 * Empty singleton implementing KoinComponent, giving callers access to Koin lookups.
 */
package com.obdalio.core.utils

import org.koin.core.component.KoinComponent

@Suppress("ObjectIsOfAllowedType")
object KoinHelper : KoinComponent
