/*
 * Feeds a ListView with the visible settings items of one group from the Settings module. The
 * adapter registers itself as the module's change listener, so a change re-fetches the list and
 * refreshes the rows. Each row view is built by passing a GetViewSettingsVisitor to its item. The
 * row's background is then chosen from its own type and the type of the next row.
 */
package com.obdalio.more.settings

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.eldevex.framework.classwiring.CafClassWiring
import com.eldevex.jumboclient.application.util.ListCardItemStyler
import com.obdalio.more.R
import com.obdalio.more.settings.data.provider.SettingsItemInfoProvider
import com.obdalio.more.settings.ui.visitor.GetViewSettingsVisitor

class SettingsAdapter(private val settingsGroup: String) :
    BaseAdapter(), SettingsItemsChangeListener {
    /**
     * The cast throws ClassCastException if the module registered as "Settings" is not a
     * SettingsModule.
     */
    private val settingsModule: SettingsModule =
        CafClassWiring.getModuleProvider().getModule("Settings") as SettingsModule
    private var settingsItems: List<SettingsItemInfoProvider>

    /**
     * Re-fetches the list before notifying, so the ListView reads the new items and count.
     */
    override fun notifySettingsDataChanged() {
        settingsItems = settingsModule.getVisibleSettingsItems(settingsGroup)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = settingsItems.size

    override fun isEnabled(position: Int) = getItem(position).isClickable

    /**
     * Enum ordinals run from 0 to one less than getViewTypeCount, which is the range ListView
     * requires.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun getViewTypeCount() = SettingsType.values().size

    override fun getItem(position: Int) = settingsItems[position]

    override fun getItemId(position: Int) = position.toLong()

    // render value for the specified cell
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val settingsListItemInfoProvider: SettingsItemInfoProvider = getItem(position)
        val visitor =
            GetViewSettingsVisitor( position, parent, convertView)
        settingsListItemInfoProvider.accept(visitor)
        val view: View = visitor.getView()
        // Applied on every call because a row's state depends on its neighbour, not only on its
        // own item.
        setSettingsViewBackground(position, view)
        return view
    }

    /**
     * Example for [HEADER, A, B, HEADER, C]: rows get TOP, MIDDLE, BOTTOM, TOP, BOTTOM. The
     * last-position test runs first, so position + 1 is never read past the end.
     */
    private fun setSettingsViewBackground(position: Int, settingsView: View) {
        if (getItemViewType(position) == SettingsType.HEADER.ordinal) {
            ListCardItemStyler.applyBackgroundForState(
                settingsView, R.style.settings_header_container,
                ListCardItemStyler.RowState.TOP)
        } else if (position == count - 1 || getItemViewType(position + 1) == SettingsType.HEADER.ordinal) {
            ListCardItemStyler.applyBackgroundForState(
                settingsView, R.style.settings_abstract_item,
                ListCardItemStyler.RowState.BOTTOM)
        } else {
            ListCardItemStyler.applyBackgroundForState(
                settingsView, R.style.settings_abstract_item,
                ListCardItemStyler.RowState.MIDDLE)
        }
    }

    /**
     * Returning false makes ListView check isEnabled for each row, so rows that are not clickable
     * cannot be selected.
     */
    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    /**
     * Runs after the settingsModule initializer above, which it depends on.
     */
    init {
        settingsItems = settingsModule.getVisibleSettingsItems(settingsGroup)
        settingsModule.settingsItemsChangeListener = this
    }

}
