/*
 * Turns a boolean toggle's shim override into settings-screen labels and a selected position,
 * where a null override means the base repository value still applies.
 */
package com.obdalio.remoteconfig

fun BooleanFeatureToggle.getCurrentStateString(shim: FeatureToggleRepositoryShim) =
    when (shimProperty.get(shim)) {
        null -> if (baseProperty.get(shim)) "Default (Enabled)" else "Default (Disabled)"
        true -> "Enabled"
        false -> "Disabled"
    }

fun BooleanFeatureToggle.getStates(shim: FeatureToggleRepositoryShim) =
    listOf(
        "Default (${if (baseProperty.get(shim.delegate)) "Enabled" else "Disabled"})",
        "Enabled",
        "Disabled"
    )

/**
 * Positions follow the getStates order: no override gives 0, true gives 1, false gives 2.
 */
fun BooleanFeatureToggle.getCurrentStateIndex(shim: FeatureToggleRepositoryShim): Int {
    return when (shimProperty.get(shim)) {
        null -> 0
        true -> 1
        false -> 2
    }
}
