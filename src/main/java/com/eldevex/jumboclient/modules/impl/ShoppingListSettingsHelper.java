/*
 * Returns shopping list settings straight from app resources. Its registerSettings adds nothing to
 * the settings screen, and the getters ignore any values the user has stored.
 * ShoppingListSettingsDebugHelper keeps the same constructor and fields and overrides every
 * method, so that user-set values stored under resource keys win over these defaults.
 */
package com.eldevex.jumboclient.modules.impl;

import android.content.Context;

import com.eldevex.jumboclient.R;
import com.obdalio.base.manager.UserSettingsManager;
import com.eldevex.jumboclient.application.settings.SettingsModule;
import com.obdalio.base.utils.ResUtil;

public class ShoppingListSettingsHelper {


    /**
     * Protected so that subclasses can register settings items and read stored values with the
     * same context, settings module and manager.
     */
    protected final Context context;
    protected final SettingsModule settingsModule;
    protected final UserSettingsManager userSettingsManager;

    public ShoppingListSettingsHelper(Context context, UserSettingsManager userSettingsManager, SettingsModule settingsModule) {
        this.context = context;
        this.userSettingsManager = userSettingsManager;
        this.settingsModule = settingsModule;
    }

    /**
     * Empty here, so no items are added; a subclass adds its own.
     */
    public void registerSettings() {
    }

    /**
     * @return update interval for the shopping list data
     */
    public int getUpdateInterval() {
        // Always the resource value; a value a user has stored is not read here.
        return ResUtil.getInt(context, R.integer.sl_update_interval_time);
    }

    /**
     * A fixed limit from resources with no user override.
     */
    public int getMaxAmountItems() {
        return ResUtil.getInt(context, R.integer.sl_max_amount_items);
    }

    public boolean isActionEnabledOnExpiration() {
        return ResUtil.getBoolean(context, R.bool.sl_pa_action_enabled_after_expiration);
    }


    /**
     * A resource flag that decides whether the floating basket button is used.
     */
    public boolean useFloatingBasketButton() {
        return ResUtil.getBoolean(context, R.bool.sl_use_basket_button);
    }
}
