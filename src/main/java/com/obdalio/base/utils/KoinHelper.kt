/*
 * An empty object implementing KoinComponent, usable as a receiver for Koin lookups.
 */
package com.obdalio.base.utils

import org.koin.core.component.KoinComponent

object KoinHelper : KoinComponent {
}
