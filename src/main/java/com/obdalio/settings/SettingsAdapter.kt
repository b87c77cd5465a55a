/*
 * Feeds a list view with the visible settings items of one group, read from a registry obtained
 * through Koin. The adapter registers itself as the registry's change listener when it is built.
 * Each change notification re-reads the items and refreshes the list. A row's view is built by
 * passing a visitor to its item, then given a top, middle or bottom card background based on
 * whether it is a header and what follows it.
 */
package com.obdalio.settings

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.eldevex.jumboclient.application.util.ListCardItemStyler.RowState
import com.eldevex.jumboclient.application.util.ListCardItemStyler.applyBackgroundForState
import com.obdalio.libraries.resources.R
import com.obdalio.settings.data.listener.SettingsItemsChangeListener
import com.obdalio.settings.data.provider.SettingsItemInfoProvider
import com.obdalio.settings.registry.SettingsRegistry
import com.obdalio.settings.ui.visitor.GetViewSettingsVisitor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsAdapter(private val settingsGroup: String) : BaseAdapter(), KoinComponent,
    SettingsItemsChangeListener {
    private val registry: SettingsRegistry by inject()
    private var settingsItems: List<SettingsItemInfoProvider> = registry.getVisibleSettingsItems(settingsGroup)

    init {
        // Assigning replaces any listener set earlier, so only the most recently built adapter is
        // refreshed by the registry.
        registry.settingsItemsChangeListener = this
    }

    override fun notifySettingsDataChanged() {
        settingsItems = registry.getVisibleSettingsItems(settingsGroup)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = settingsItems.size

    override fun isEnabled(position: Int): Boolean = getItem(position).isClickable

    /**
     * Returning false makes the list ask isEnabled for each row, which follows that item's
     * isClickable.
     */
    override fun areAllItemsEnabled(): Boolean = false

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    /**
     * An item's type ordinal is always below this count, as the list requires for view types.
     */
    override fun getViewTypeCount(): Int = SettingsType.values().size

    override fun getItem(position: Int): SettingsItemInfoProvider = settingsItems[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // The visitor receives convertView so it can reuse it. Its view is read only after accept
        // has run.
        val settingsVisitor = GetViewSettingsVisitor(position, parent, convertView)
        item.accept(settingsVisitor)
        return settingsVisitor.getView().also { setSettingsViewBackground(position, it) }
    }

    private fun setSettingsViewBackground(position: Int, settingsView: View) {
        when {
            getItemViewType(position) == SettingsType.HEADER.ordinal -> {
                applyBackgroundForState(
                    settingsView,
                    R.style.settings_header_container,
                    RowState.TOP
                )
            }
            // The last-position check comes first, so position + 1 is never looked up past the
            // end. Example: [header, A, B, header, C] gives TOP, MIDDLE, BOTTOM, TOP, BOTTOM,
            // because a row is BOTTOM when it is last or the next row is a header.
            position != count - 1 && getItemViewType(position + 1) != SettingsType.HEADER.ordinal -> {
                applyBackgroundForState(
                    settingsView,
                    R.style.settings_abstract_item,
                    RowState.MIDDLE
                )
            }
            else -> applyBackgroundForState(
                settingsView,
                R.style.settings_abstract_item,
                RowState.BOTTOM
            )
        }
    }
}
