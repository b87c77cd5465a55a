/*
 * Adds a "debug" group of shopping list settings to the settings screen. Each integer and boolean
 * item is stored in UserSettingsManager under a key taken from string resources, with the resource
 * value as the default. The overridden getters read the same keys and defaults, so values edited
 * on the screen reach callers without a restart, except that the basket button change restarts the
 * app. Three action items change the shopping list from SlClassWiring: filling it with mock items,
 * raising the first item's quantity, and inserting a second reference to an existing non-generic
 * item. When settingsModule is null, nothing is registered, but the getters still work.
 */
package com.eldevex.jumboclient.modules.impl;

import android.content.Context;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.CafApplication;
import com.obdalio.base.manager.UserSettingsManager;
import com.eldevex.jumboclient.application.settings.SettingsActivityWrapper;
import com.eldevex.jumboclient.application.settings.SettingsModule;
import com.eldevex.jumboclient.application.settings.data.domain.ActionSettingsItem;
import com.eldevex.jumboclient.application.settings.data.domain.BooleanSettingsItem;
import com.eldevex.jumboclient.application.settings.data.domain.HeaderSettingsItem;
import com.eldevex.jumboclient.application.settings.data.domain.IntegerSettingsItem;
import com.eldevex.jumboclient.application.settings.data.listener.ActionHandleListener;
import com.eldevex.jumboclient.application.settings.data.listener.BooleanChangeListener;
import com.eldevex.jumboclient.application.settings.data.listener.IntegerChangeListener;
import com.obdalio.base.utils.ResUtil;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.SLICustom;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;

public class ShoppingListSettingsDebugHelper extends ShoppingListSettingsHelper {

    public ShoppingListSettingsDebugHelper(Context context, UserSettingsManager userSettingsManager, SettingsModule settingsModule) {
        super(context, userSettingsManager, settingsModule);
    }

    @Override
    public void registerSettings() {
        if(settingsModule != null) {
            // "debug" is the group key under which every item below is added.
            settingsModule.addSettingsHeader("debug", new HeaderSettingsItem("ShoppingList", ResUtil.getInt(context, R.integer.settings_prio_sl_header_debug)));

            final IntegerSettingsItem updateIntervalSI =
                    new IntegerSettingsItem(ResUtil.getString(context, R.string.shoppingList_label_settingsUpdateInterval), ResUtil.getInt(context, R.integer.settings_prio_sl_update_interval));
            // Shows the stored value if there is one, otherwise the resource default; the subtitle
            // mirrors the same number as text.
            int defValueInterval = userSettingsManager.readInt(context.getString(R.string.sl_update_interval_user_settings_key),
                    ResUtil.getInt(context, R.integer.sl_update_interval_time));
            updateIntervalSI.setValue(defValueInterval);
            updateIntervalSI.setSubTitle(String.valueOf(defValueInterval));
            // The listener stores the value first, then updates the item's value and subtitle,
            // then notifies the module so the screen redraws with the new number.
            updateIntervalSI.setListener(new IntegerChangeListener() {
                @Override
                public void onValueChangeRequest(Integer value) {
                    // getUpdateInterval reads this same key, so the new interval applies to the
                    // next caller.
                    userSettingsManager.writeInt(context.getString(R.string.sl_update_interval_user_settings_key), value);
                    updateIntervalSI.setValue(value);
                    updateIntervalSI.setSubTitle(String.valueOf(value));
                    settingsModule.notifySettingsDataChanged();
                }
            });
            settingsModule.addIntegerSettingsItem("debug", updateIntervalSI);


            final IntegerSettingsItem maxAmountItemsSI =
                    new IntegerSettingsItem(ResUtil.getString(context, R.string.shoppingList_label_settingsMaxAmountItems), ResUtil.getInt(context, R.integer.settings_prio_sl_max_amount_items));
            int defValueMaxAmount = userSettingsManager.readInt(context.getString(R.string.sl_max_amount_items_user_settings_key),
                    ResUtil.getInt(context, R.integer.sl_max_amount_items));
            maxAmountItemsSI.setValue(defValueMaxAmount);
            maxAmountItemsSI.setSubTitle(String.valueOf(defValueMaxAmount));
            maxAmountItemsSI.setListener(new IntegerChangeListener() {
                @Override
                public void onValueChangeRequest(Integer value) {
                    // getMaxAmountItems and the "add mock items" action below both read this key.
                    userSettingsManager.writeInt(context.getString(R.string.sl_max_amount_items_user_settings_key), value);
                    maxAmountItemsSI.setValue(value);
                    maxAmountItemsSI.setSubTitle(String.valueOf(value));
                    settingsModule.notifySettingsDataChanged();
                }
            });
            settingsModule.addIntegerSettingsItem("debug", maxAmountItemsSI);


            final BooleanSettingsItem isActionEnableOnExpiration =
                    new BooleanSettingsItem(ResUtil.getString(context, R.string.shoppingList_label_settingsIsActionEnabledOnExpiration), ResUtil.getInt(context, R.integer.settings_prio_sl_action_enabled_on_expiration));
            // Boolean items get no subtitle; only their value is set, here and in the listener.
            boolean defaultValueActionEnabled = userSettingsManager.readBoolean(context.getString(R.string.sl_pa_action_enabled_after_expiration_user_settings_key),
                    ResUtil.getBoolean(context, R.bool.sl_pa_action_enabled_after_expiration));
            isActionEnableOnExpiration.setValue(defaultValueActionEnabled);
            isActionEnableOnExpiration.setListener(new BooleanChangeListener() {
                @Override
                public void onValueChangeRequest(Boolean value) {
                    userSettingsManager.writeBoolean(context.getString(R.string.sl_pa_action_enabled_after_expiration_user_settings_key), value);
                    isActionEnableOnExpiration.setValue(value);
                    settingsModule.notifySettingsDataChanged();
                }
            });
            settingsModule.addBooleanSettingsItem("debug", isActionEnableOnExpiration);


            final BooleanSettingsItem useBasketButton =
                    new BooleanSettingsItem(ResUtil.getString(context, R.string.shoppingList_label_settingsUseBasketButton), ResUtil.getInt(context, R.integer.settings_prio_sl_use_basket_button));
            boolean defaultValueUseBasket = userSettingsManager.readBoolean(context.getString(R.string.sl_use_basket_button_user_settings_key),
                    ResUtil.getBoolean(context, R.bool.sl_use_basket_button));
            useBasketButton.setValue(defaultValueUseBasket);
            useBasketButton.setListener(new BooleanChangeListener() {
                @Override
                public void onValueChangeRequest(Boolean value) {
                    // The value is written and the settings are notified before the app restart
                    // below.
                    userSettingsManager.writeBoolean(context.getString(R.string.sl_use_basket_button_user_settings_key), value);
                    useBasketButton.setValue(value);
                    settingsModule.notifySettingsDataChanged();

                    // The app restarts each time this setting changes, after the new value is
                    // stored.
                    CafApplication.restartApp(context);
                }
            });
            settingsModule.addBooleanSettingsItem("debug", useBasketButton);



            ActionSettingsItem addMockItems =
                    new ActionSettingsItem(ResUtil.getString(context, R.string.shoppingList_label_settingsAddMockItems), ResUtil.getInt(context, R.integer.settings_prio_sl_add_mock_items));
            addMockItems.setActionText(ResUtil.getString(context, R.string.shoppingList_label_settingsActionAddMockItems));
            addMockItems.setListener(new ActionHandleListener() {
                @Override
                public void onClick(SettingsActivityWrapper settingsActivityWrapper) {
                    // The maximum is read on each click, so a change made in the max-amount item
                    // applies without registering again.
                    int maxAmount = userSettingsManager.readInt(context.getString(R.string.sl_max_amount_items_user_settings_key), ResUtil.getInt(context, R.integer.sl_max_amount_items));
                    int currentAmountItems = SlClassWiring.getShoppingListManager().getShoppingList().getNrUnmarkedItemsCount();

                    // Counts up from the current number of unmarked items to the maximum. With 3
                    // unmarked items and a maximum of 10, it adds 7 custom items named "3" through
                    // "9". If the count already meets the maximum, nothing is added.
                    for(int i = currentAmountItems; i < maxAmount; i++) {
                        try {
                            SlClassWiring.getShoppingListManager().getShoppingList().addIncreaseItem(new SLICustom(String.valueOf(i)));
                        } catch (ShoppingListException e) {
                            // The first ShoppingListException stops adding more; items that were
                            // already added stay in the list.
                            break;
                        }
                    }
                }
            });
            settingsModule.addActionSettingsItem("debug", addMockItems);


            // Read once at registration; it sets the loop limit and is also formatted into the
            // item's label.
            final int maxAmount = ResUtil.getInt(context, R.integer.caf_max_amount_of_item);
            ActionSettingsItem addMockAmount =
                    new ActionSettingsItem(ResUtil.getString(context, R.string.shoppingList_label_settingsAddAmountMock, maxAmount), ResUtil.getInt(context, R.integer.settings_prio_sl_add_mock_amount));
            addMockAmount.setActionText(ResUtil.getString(context, R.string.shoppingList_label_settingsActionAddMockItems));
            addMockAmount.setListener(new ActionHandleListener() {
                @Override
                public void onClick(SettingsActivityWrapper settingsActivityWrapper) {

                    // The guard checks the unmarked count, but the item used is index 0 of the
                    // full item list.
                    if(SlClassWiring.getShoppingListManager().getShoppingList().getNrUnmarkedItemsCount() > 0) {
                        AbstractSLI first = SlClassWiring.getShoppingListManager().getShoppingList().getShoppingListItems().get(0);
                        try {
                            // Makes one addIncreaseItem call for each step from the item's current
                            // step count up to maxAmount. At 2 steps with a maximum of 5, it makes
                            // 3 calls.
                            for(int i = first.getQuantity().getQuantityAsSteps(); i < maxAmount; i++) {
                                SlClassWiring.getShoppingListManager().getShoppingList().addIncreaseItem(first);
                            }
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                }
            });
            settingsModule.addActionSettingsItem("debug", addMockAmount);



            ActionSettingsItem addDuplicatedSku =
                    new ActionSettingsItem(ResUtil.getString(context, R.string.shoppingList_label_settingsAddDuplicatedSku), ResUtil.getInt(context, R.integer.settings_prio_sl_add_duplicated_sku));
            addDuplicatedSku.setActionText(ResUtil.getString(context, R.string.shoppingList_label_settingsActionAddMockItems));
            addDuplicatedSku.setListener(new ActionHandleListener() {
                @Override
                public void onClick(SettingsActivityWrapper settingsActivityWrapper) {

                    if(SlClassWiring.getShoppingListManager().getShoppingList().getNrUnmarkedItemsCount() > 0) {
                        try {
                            // Inserts the same object again at index 0 of the first non-generic
                            // item found, then forces a sync. The break right after the insert
                            // ends iteration over the list that was just changed, and only one
                            // item is duplicated.
                            for(AbstractSLI slItem : SlClassWiring.getShoppingListManager().getShoppingList().getShoppingListItems()) {
                                if(!slItem.isGenericItem()) {
                                    SlClassWiring.getShoppingListManager().getShoppingList().getShoppingListItems().add(0, slItem);
                                    // The sync is forced with a null argument, right after the
                                    // list was changed directly and not through the list's add
                                    // methods.
                                    SlClassWiring.getShoppingListManager().forceSyncShoppingList(null);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                }
            });
            settingsModule.addActionSettingsItem("debug", addDuplicatedSku);

        }
    }

    @Override
    public int getUpdateInterval() {
        // Uses the same key and default as the update interval item, so stored edits win over the
        // resource value.
        return userSettingsManager.readInt(context.getString(R.string.sl_update_interval_user_settings_key),
                ResUtil.getInt(context, R.integer.sl_update_interval_time));
    }

    @Override
    public int getMaxAmountItems() {
        // The same key and default are used by the max-amount item and the mock items action.
        return userSettingsManager.readInt(context.getString(R.string.sl_max_amount_items_user_settings_key),
                ResUtil.getInt(context, R.integer.sl_max_amount_items));
    }

    @Override
    public boolean isActionEnabledOnExpiration() {
        // Shares its key and default with the expiration item.
        return userSettingsManager.readBoolean(context.getString(R.string.sl_pa_action_enabled_after_expiration_user_settings_key),
                ResUtil.getBoolean(context, R.bool.sl_pa_action_enabled_after_expiration));
    }

    @Override
    public boolean useFloatingBasketButton() {
        // Shares its key and default with the basket button item, whose change also restarts the
        // app.
        return userSettingsManager.readBoolean(context.getString(R.string.sl_use_basket_button_user_settings_key),
                ResUtil.getBoolean(context, R.bool.sl_use_basket_button));
    }

}
