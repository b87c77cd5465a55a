/*
 * Bundles log messages and attributes for logResult; putAll runs last, so a caller attribute keyed
 * "screen" or "component" overrides the constructor value.
 */
package com.obdalio.network.core

private const val SCREEN = "screen"

private const val COMPONENT = "component"

abstract class CallResultMonitoring(
    screen: String,
    component: String,
    attributes: Map<String, Any> = emptyMap(),
    val successMessage: String,
    val errorMessage: String,
) {
    val attributes: Map<String, Any> = buildMap {
        put(SCREEN, screen)
        put(COMPONENT, component)
        putAll(attributes)
    }
}
