/*
 * Builds a debug settings section with a header and one list-choice item for each Boolean toggle
 * in FeatureToggleMetadata.fields, so toggles can be overridden through the shim. Each item takes
 * its state labels, selected index and subtitle from the toggle evaluated against the shim.
 * Confirming a choice writes the toggle's shim property and then notifies the registry. A refresh
 * request re-reads all three values, so the item matches the shim's current state.
 */
package com.obdalio.remoteconfig

import com.obdalio.settings.data.domain.HeaderSettingsItem
import com.obdalio.settings.data.domain.ListStringSettingsItem
import com.obdalio.settings.data.listener.ListStringConfirmedListener
import com.obdalio.settings.data.listener.ValueRefreshListener
import com.obdalio.settings.data.ui.SettingsContext
import com.obdalio.settings.dsl.SettingsBuilder
import com.obdalio.settings.registry.SettingsProvider
import com.obdalio.settings.registry.SettingsRegistry

internal class FeatureToggleSettings(private val shim: FeatureToggleRepositoryShim) : SettingsProvider {
    override fun registerSettings(registry: SettingsRegistry) {
        val builder = SettingsBuilder("debug", 10, registry)
        builder.add(HeaderSettingsItem("Feature Toggles", 0))

        for (featureToggle in FeatureToggleMetadata.fields) {
            // Toggles of any other kind get no settings item.
            if (featureToggle is BooleanFeatureToggle)
                addBooleanFeatureToggle(builder, featureToggle)
        }
    }

    private fun addBooleanFeatureToggle(builder: SettingsBuilder, featureToggle: BooleanFeatureToggle) {
        val registry = builder.registry
        val name = featureToggle.name

        // Read through the shim, so the item opens with any override that is already set shown as
        // selected.
        val states: List<String> = featureToggle.getStates(shim)
        val value = featureToggle.getCurrentStateIndex(shim)
        val item = with(builder) { ListStringSettingsItem(name, value, 0).setupOnChange() }

        item.availableValues = states
        item.subTitle = featureToggle.getCurrentStateString(shim)
        // 1 forces the toggle on, 2 forces it off, anything else clears the override
        item.listStringConfirmedListener = object : ListStringConfirmedListener {
            override fun onValueConfirmed(selectedIndex: Int, value: String, settingsContext: SettingsContext) {
            when (selectedIndex) {
                1 -> featureToggle.shimProperty.set(shim, true)
                2 -> featureToggle.shimProperty.set(shim, false)
                else -> featureToggle.shimProperty.set(shim, null)
            }
            // The subtitle is re-read only after the write, so it reflects the new override before
            // the registry is told the data changed.
            item.subTitle = featureToggle.getCurrentStateString(shim)
            registry.notifySettingsDataChanged()
            }
        }
        item.refreshListener = (
            object : ValueRefreshListener {
                override fun onValueRefreshRequest() {
                    // Items and labels are taken again from the shim rather than kept from setup.
                    item.value = featureToggle.getCurrentStateIndex(shim)
                    item.availableValues = featureToggle.getStates(shim)
                    item.subTitle = featureToggle.getCurrentStateString(shim)
                }
            }
        )
        builder.add(item)
    }
}
