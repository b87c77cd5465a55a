package com.obdalio.remoteconfig

import com.obdalio.settings.data.domain.HeaderSettingsItem
import com.obdalio.settings.data.domain.ListStringSettingsItem
import com.obdalio.settings.data.listener.ValueRefreshListener
import com.obdalio.settings.dsl.SettingsBuilder
import com.obdalio.settings.registry.SettingsProvider
import com.obdalio.settings.registry.SettingsRegistry

/**
 * Adds the "Feature Toggles" debug settings: one three-state list entry per Boolean toggle.
 */
internal class FeatureToggleSettings(private val shim: FeatureToggleRepositoryShim) : SettingsProvider {
    override fun registerSettings(registry: SettingsRegistry) {
        val builder = SettingsBuilder("debug", 10, registry)
        builder.add(HeaderSettingsItem("Feature Toggles", 0))

        for (featureToggle in FeatureToggleMetadata.fields) {
            // Other toggle kinds get no settings entry.
            if (featureToggle is BooleanFeatureToggle)
                addBooleanFeatureToggle(builder, featureToggle)
        }
    }

    private fun addBooleanFeatureToggle(builder: SettingsBuilder, featureToggle: BooleanFeatureToggle) {
        val registry = builder.registry
        val name = featureToggle.name

        val states: List<String> = getStates(featureToggle, shim)
        val value = getCurrentStateIndex(featureToggle, shim)
        val item = builder.setupOnChange(ListStringSettingsItem(name, value, 0))

        item.setAvailableValues(states)
        item.setSubTitle(getCurrentStateString(featureToggle, shim))
        // 1 forces the toggle on, 2 forces it off, anything else clears the override
        item.setListStringConfirmedListener { index, _, _ ->
            when (index) {
                1 -> featureToggle.shimProperty.set(shim, true)
                2 -> featureToggle.shimProperty.set(shim, false)
                else -> featureToggle.shimProperty.set(shim, null)
            }
            // Recomputed after the shim write so the subtitle shows the new override, then the
            // registry is told to redraw.
            item.setSubTitle(getCurrentStateString(featureToggle, shim))
            registry.notifySettingsDataChanged()
        }
        item.setRefreshListener(
            object : ValueRefreshListener {
                override fun onValueRefreshRequest() {
                    // Re-reads index, choices and subtitle from the shim so the item matches its
                    // current state.
                    item.value = getCurrentStateIndex(featureToggle, shim)
                    item.setAvailableValues(getStates(featureToggle, shim))
                    item.setSubTitle(getCurrentStateString(featureToggle, shim))
                }
            },
        )
        builder.add(item)
    }
}
