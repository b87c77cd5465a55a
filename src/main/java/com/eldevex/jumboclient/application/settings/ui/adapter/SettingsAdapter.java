package com.eldevex.jumboclient.application.settings.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.settings.SettingsItemsChangeListener;
import com.eldevex.jumboclient.application.settings.SettingsModule;
import com.obdalio.settings.data.SettingsType;
import com.eldevex.jumboclient.application.settings.data.provider.SettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.ui.visitor.GetViewSettingsVisitor;
import com.eldevex.jumboclient.application.util.ListCardItemStyler;

import java.util.List;

/**
 *
 * A {@link BaseAdapter} implementation to display a list of settings data items.
 * The actual views for the different types of settings will come from
 * {@link GetViewSettingsVisitor} using the visitor pattern.
 *
 */
public class SettingsAdapter extends BaseAdapter implements SettingsItemsChangeListener {

    /**
     * The settings group for the full list of settings items so it knows which
     * subset of the full list to display.  This allows for the same list
     * widget and adapter to be easily used when listing many different groups
     * of settings data items.
     */
    private String settingsGroup;

    /**
     * The settings module.  Received from the application's module provider.
     * Contains most of the data for the specific data items being shown.
     */
    private final SettingsModule settingsModule;

    /**
     * The currently viewable settings items.  Used directly by the adapter to
     * populate the list of settings items.  Pulled out of
     * {@link #settingsModule} to keep it simple.
     */
    private List<SettingsItemInfoProvider> settingsItems;

    /**
     * Registers this adapter with the settings module, so module changes rebuild this group's
     * visible list.
     */
    public SettingsAdapter(String settingsGroup) {
        this.settingsGroup = settingsGroup;

        // grab the settings module from the applications module provider
        settingsModule= (SettingsModule) CafClassWiring.getModuleProvider().
                getModule("Settings");

        // set this adapter as the listener for data set changes done
        settingsModule.setSettingsItemsChangeListener(this);

        // build the initial settings items list
        settingsItems = settingsModule.getVisibleSettingsItems(settingsGroup);
    }

    /**
     * Replaces the whole list before notifying, so getCount and getItem already see the new items
     * when the list redraws.
     */
    @Override
    public void notifySettingsDataChanged() {
        // build the updated list of settings items and trigger changed for
        // the adapter
        settingsItems = settingsModule.getVisibleSettingsItems(settingsGroup);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return settingsItems.size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Headers and other non-clickable rows must be disabled, so ListView has to ask isEnabled
        // for every row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).isClickable();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the SettingsType ordinal, which always falls in 0 to
        // getViewTypeCount() - 1. ListView only recycles a convertView of the same type, so a
        // visitor never gets a row of another type.
        return getItem(position).getType().ordinal();
    }

    @Override
    public int getViewTypeCount() {
        // Get view type count is based on the number of settings types since
        // all of them potentially need different types of views.
        return SettingsType.values().length;
    }

    @Override
    public SettingsItemInfoProvider getItem(int position) {
        // Past the end this returns null. isEnabled, getItemViewType and getView dereference the
        // result without a check, so they need a position below getCount().
        return position < getCount() ? settingsItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and change when the list is rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the settings data item at the position in the list being shown.
        SettingsItemInfoProvider item = getItem(position);
        // Create a new instance of the visitor to hold the view configuration.
        GetViewSettingsVisitor visitor = new GetViewSettingsVisitor(position, parent, convertView);
        // Call the settings data item's accept method.  This will configure
        // the visitor with the correct view for the settings data item.
        item.accept(visitor);
        // Retrieve the view for the settings data item from the visitor.
        View settingsView = visitor.getView();
        // Set the background on the view based on its location in the list.
        setSettingsViewBackground(position, settingsView);
        return settingsView;
    }

    /**
     * For the list [header, A, B, header, C], the styles are header TOP, A MIDDLE, B BOTTOM,
     * header TOP and C BOTTOM. A row is BOTTOM when it is last or when the next row is a header.
     */
    private void setSettingsViewBackground(int position, View settingsView) {
        // Determine the version of ListCardItemStyler.style to use based
        // on where the view is in the list.
        if (getItemViewType(position) == SettingsType.HEADER.ordinal()) {
            // Header items get a top style using the header settings
            // container style.
            ListCardItemStyler.applyBackgroundForState(settingsView, R.style
                            .settings_header_container,
                    ListCardItemStyler.ROW_STATE.TOP);
        } else if (position != getCount() - 1 && getItemViewType(position + 1)
                != SettingsType.HEADER.ordinal()) {
            // If the next item in the list is not a header type settings item
            // then apply a middle style since that means it is in the middle
            // of a sub list of items with the same group.
            ListCardItemStyler.applyBackgroundForState(settingsView, R.style
                            .settings_abstract_item,
                    ListCardItemStyler.ROW_STATE.MIDDLE);
        } else {
            // In all other cases the item is the last of the list or the
            // next item in the list starts another group so apply a bottom
            // style.  Using the abstract settings data item style for all
            // non-header items.
            ListCardItemStyler.applyBackgroundForState(settingsView, R.style
                            .settings_abstract_item,
                    ListCardItemStyler.ROW_STATE.BOTTOM);
        }
    }

}
