/*
 * Collects settings items into named groups and serves each group's visible items sorted by
 * priority. During initialization it also adds a settings tab when the tab navigation module can
 * be looked up. The constructor stores itself in a static field, so getModule returns the most
 * recently constructed instance, or null before any exists. Items come in through per-type add
 * methods, each with a default-group overload, that append to a lazily created list. A weakly held
 * listener is told when settings data changes.
 */
package com.eldevex.jumboclient.application.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.jumboclient.application.settings.data.domain.ActionSettingsItem;
import com.eldevex.jumboclient.application.settings.data.domain.BooleanSettingsItem;
import com.eldevex.jumboclient.application.settings.data.domain.DoubleSettingsItem;
import com.eldevex.jumboclient.application.settings.data.domain.HeaderSettingsItem;
import com.eldevex.jumboclient.application.settings.data.domain.IntegerSettingsItem;
import com.eldevex.jumboclient.application.settings.data.domain.ListStringSettingsItem;
import com.eldevex.jumboclient.application.settings.data.domain.StaticStringSettingsItem;
import com.eldevex.jumboclient.application.settings.data.domain.StringSettingsItem;
import com.eldevex.jumboclient.application.settings.data.provider.SettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.ui.fragment.SettingsFragment;
import com.eldevex.jumboclient.application.tabnavigation.TabNavigationModule;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabNavigationFragment;
import com.eldevex.jumboclient.application.tabnavigation.provider.TabMenuItemProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsModule extends BaseModule {

    public static final String MODULE_NAME = "Settings";

    public static final String DEBUG_SETTINGS_GROUP = "debug";

    public static final String DEFAULT_SETTINGS_GROUP = "default";

    /**
     * Written by every constructor call and never cleared, so it keeps the last instance
     * reachable.
     */
    private static SettingsModule mSettingsModule;

    /** The SettingsItemsChangeListener to notify on settings data changes. */
    private WeakReference<SettingsItemsChangeListener> settingsItemsChangeListenerReference;

    private final boolean isInNavigationMenu = true;
    /**
     * Maps a group name to its items in registration order; getVisibleSettingsItems sorts these
     * lists in place, so that order is lost after the first read.
     */
    private final Map<String, List<SettingsItemInfoProvider>> settingsItems;

    public SettingsModule(Context context, ModuleProvider moduleProvider) {
        super(context, moduleProvider);
        settingsItems = new HashMap<>();
        // Publishes this instance for the static accessor; a later construction replaces it.
        mSettingsModule = this;
    }

    /**
     * Gives static access without going through the module provider; returns null until a
     * SettingsModule has been constructed.
     */
    public static SettingsModule getModule() {
        return mSettingsModule;
    }


    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Start and stop do nothing; this module's work happens in onInitialize and the add methods.
     */
    @Override
    public void stop() {

    }

    @Override
    public void start(Activity activity) {

    }

    /**
     * Always true, since the backing field is final and set to true.
     */
    public boolean isInNavigationMenu() {
        return isInNavigationMenu;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // The cast assumes whatever is registered under this name is a TabNavigationModule; a null
        // result skips tab registration entirely.
        final TabNavigationModule tn = (TabNavigationModule)moduleProvider.getModule("TabNavigation");
        if (tn != null) {
            // This fixed -1 is what getTabViewId below returns.
            final int selectedTabViewId = -1;
            // ... add and register the provider instance
            TabMenuItemProvider provider = new TabMenuItemProvider() {

                @Override
                public int getPriority() {
                    // Read from resources on every call, using the module's stored application
                    // context.
                    return context.getResources().getInteger(R.integer.menu_prio_settings);
                }

                @Override
                public TabNavigationFragment getFragment() {
                    // Each call creates a new fragment for the debug group, not the default group
                    // that the one-argument add methods fill.
                    return SettingsFragment.instantiate(DEBUG_SETTINGS_GROUP);
                }

                @Override
                public View getTabImageView(Context context, View convertView) {
                    final View result;
                    // A passed-in view is returned unchanged; only a fresh inflation sets the
                    // settings icon on it.
                    if (convertView == null) {
                        result = View.inflate(context, R.layout.tab_menuitem_image, null);
                        final ImageView menuView = (ImageView)result.findViewById(R.id.menu_item_image_view);
                        menuView.setImageResource(R.drawable.core_icon_menu_settings);
                    } else {
                        result = convertView;
                    }
                    return result;
                }

                // This tab never claims a deep link, and the detail intent below is always null.
                @Override
                public boolean isSelectedTabForDeepLinkUri(Uri deeplinkUri) {
                    return false;
                }

                @Override
                public Intent getDeeplinkDetailIntent(Context context, Uri deeplinkUri) {
                    return null;
                }

                @Override
                public int getTabViewId() {
                    return selectedTabViewId;
                }

            };
            tn.register(provider);
        }

    }



    /* ============================== */
    /* Methods for SettingsItemChange */
    /* ============================== */


    /**
     * Sets the SettingsItemsChangeListener for this Settings Module.
     *
     */
    public void setSettingsItemsChangeListener(SettingsItemsChangeListener settingsItemsChangeListener) {
        // Replaces any earlier listener; held weakly so registering does not keep the listener
        // reachable.
        settingsItemsChangeListenerReference = new WeakReference<>(settingsItemsChangeListener);
    }

    /**
     * Null both when no listener was ever set and when the weakly held one has been collected.
     */
    private SettingsItemsChangeListener getSettingsItemsChangeListener() {
        SettingsItemsChangeListener result;
        if (settingsItemsChangeListenerReference != null) {
            result = settingsItemsChangeListenerReference.get();
        } else {
            result = null;
        }
        return result;
    }


    /**
     * Does nothing without a live listener, and a change made then is not delivered later.
     */
    public void notifySettingsDataChanged() {
        SettingsItemsChangeListener settingsItemsChangeListener = getSettingsItemsChangeListener();
        if (settingsItemsChangeListener != null) {
            settingsItemsChangeListener.notifySettingsDataChanged();
        }
    }



    /* ============================== */
    /* Methods for SettingsItems	  */
    /* ============================== */

    /**
     * Gets all ordered settings items, filtered by their visible state.
     *
     */
    public List<SettingsItemInfoProvider> getVisibleSettingsItems(final String settingsGroup) {
        /* A group without any registered items has no visible items */
        if (settingsItems.get(settingsGroup) == null) {
            // The group is not created here, unlike on the add path.
            return new ArrayList<>();
        }

        /* Sort settings items first */
        Collections.sort(settingsItems.get(settingsGroup), new Comparator<SettingsItemInfoProvider>() {
            @Override
            public int compare(SettingsItemInfoProvider lhs, SettingsItemInfoProvider rhs) {
                // Ascending priority: for priorities 10 and 3 this gives 7, so the item with 3
                // comes first; equal priorities keep registration order because Collections.sort
                // is stable.
                return lhs.getPriority() - rhs.getPriority();
            }
        });

        /* Return visible settings items */
        List<SettingsItemInfoProvider> visibleSettingsItems = new ArrayList<>();
        // Reads the stored list, which the sort above has just reordered in place.
        int visibleSettingsItemsCount = settingsItems.get(settingsGroup).size();
        for (int i = 0; i < visibleSettingsItemsCount; i++) {
            SettingsItemInfoProvider settingsItemInfoProvider = settingsItems.get(settingsGroup).get(i);
            // Hidden items are dropped, and an item registered twice appears once, at its first
            // sorted position, since contains compares with equals.
            if (settingsItemInfoProvider.isVisible() && !visibleSettingsItems.contains(settingsItemInfoProvider)) {
                visibleSettingsItems.add(settingsItemInfoProvider);
            }
        }
        // A new list on each call, so adding or removing entries in it leaves the group unchanged.
        return visibleSettingsItems;
    }

    /**
     * Creates and stores a group's list on first use, so every add method for that group appends
     * to the same list.
     */
    private List<SettingsItemInfoProvider> getSettingsItemInfoProviders(String settingsGroup) {
        List<SettingsItemInfoProvider> settings = settingsItems.get(settingsGroup);
        if (settings == null) {
            settings = new ArrayList<>();
            settingsItems.put(settingsGroup, settings);
        }
        return settings;
    }

    /**
     * Each one-argument add method delegates to its two-argument form with the default group.
     */
    public void addSettingsHeader(HeaderSettingsItem headerSettingsItem) {
        addSettingsHeader(DEFAULT_SETTINGS_GROUP, headerSettingsItem);
    }

    public void addBooleanSettingsItem(BooleanSettingsItem settingsItem) {
        addBooleanSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem);
    }

    public void addStringSettingsItem(StringSettingsItem settingsItem) {
        addStringSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem);
    }

    public void addIntegerSettingsItem(IntegerSettingsItem settingsItem) {
        addIntegerSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem);
    }

    public void addDoubleSettingsItem(DoubleSettingsItem settingsItem) {
        addDoubleSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem);
    }

    public void addListStringSettingsItem(ListStringSettingsItem settingsItem) {
        addListStringSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem);
    }

    public void addStaticStringSettingsItem(StaticStringSettingsItem settingsItem) {
        addStaticStringSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem);
    }

    public void addActionSettingsItem(ActionSettingsItem settingsItem) {
        addActionSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem);
    }

    /**
     * Two-argument adds append in call order without checking for duplicates; duplicates collapse
     * only when visible items are read.
     */
    public void addSettingsHeader(String settingsGroup, HeaderSettingsItem headerSettingsItem) {
        List<SettingsItemInfoProvider> settings = getSettingsItemInfoProviders(settingsGroup);
        settings.add(headerSettingsItem);
    }

    public void addBooleanSettingsItem(String settingsGroup, BooleanSettingsItem settingsItem) {
        List<SettingsItemInfoProvider> settings = getSettingsItemInfoProviders(settingsGroup);
        settings.add(settingsItem);
    }

    public void addStringSettingsItem(String settingsGroup, StringSettingsItem settingsItem) {
        List<SettingsItemInfoProvider> settings = getSettingsItemInfoProviders(settingsGroup);
        settings.add(settingsItem);
    }

    public void addIntegerSettingsItem(String settingsGroup, IntegerSettingsItem settingsItem) {
        List<SettingsItemInfoProvider> settings = getSettingsItemInfoProviders(settingsGroup);
        settings.add(settingsItem);
    }

    public void addDoubleSettingsItem(String settingsGroup, DoubleSettingsItem settingsItem) {
        List<SettingsItemInfoProvider> settings = getSettingsItemInfoProviders(settingsGroup);
        settings.add(settingsItem);
    }

    public void addListStringSettingsItem(String settingsGroup, ListStringSettingsItem settingsItem) {
        List<SettingsItemInfoProvider> settings = getSettingsItemInfoProviders(settingsGroup);
        settings.add(settingsItem);
    }

    public void addStaticStringSettingsItem(String settingsGroup, StaticStringSettingsItem settingsItem) {
        List<SettingsItemInfoProvider> settings = getSettingsItemInfoProviders(settingsGroup);
        settings.add(settingsItem);
    }

    public void addActionSettingsItem(String settingsGroup, ActionSettingsItem settingsItem) {
        List<SettingsItemInfoProvider> settings = getSettingsItemInfoProviders(settingsGroup);
        settings.add(settingsItem);
    }

    /**
     * Upgrade is a no-op for this module.
     */
    @Override
    public void onUpgrade(int currentVersion, int newVersion) {

    }
}
