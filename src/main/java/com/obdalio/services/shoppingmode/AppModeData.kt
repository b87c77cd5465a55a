/*
 * Sealed marker for per-mode data, so implementers must stay in this package and module.
 */
package com.obdalio.services.shoppingmode

@Suppress("InvalidPackageDeclaration")
sealed interface AppModeData
