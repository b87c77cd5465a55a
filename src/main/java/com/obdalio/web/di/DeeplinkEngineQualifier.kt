/*
 * Names the Koin qualifier that selects the in-app web deeplink engine.
 */
package com.obdalio.web.di

import org.koin.core.qualifier.Qualifier

enum class DeeplinkEngineQualifier(override val value: String) : Qualifier {
    InAppWeb(value = "in-app-web"),
}
