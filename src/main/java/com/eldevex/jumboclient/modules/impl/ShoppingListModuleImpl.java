/*
 * Shopping list module that keeps its latest instance in a static field and passes work to two
 * class wirings. Item serializer and view providers are registered with the manager from the
 * basketlegacy SlClassWiring, while the shopping list and its observers come from the manager in
 * the jumboclient SlClassWiring. It also builds the error dialog for shopping list failures and
 * clears an old autosuggest cache on upgrade.
 */
package com.eldevex.jumboclient.modules.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListErrorDialogInfo;
import com.obdalio.base.utils.ResUtil;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.obdalio.basketlegacy.classwiring.shoppinglist.SlClassWiring;
import com.obdalio.basketlegacy.manager.ShoppingListItemSerializerProvider;
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider;
import com.obdalio.legacy.ui.LegacyUINavigation;

import java.io.File;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ShoppingListModuleImpl extends ShoppingListModule {

	private static ShoppingListModuleImpl mModule;
	private Lazy<LegacyUINavigation> navigation = KoinJavaComponent.inject(LegacyUINavigation.class);

	public ShoppingListModuleImpl(Context context, ModuleProvider moduleProvider) {
		super(context, moduleProvider);
		// Each construction replaces the static instance, so getModule returns null until a module
		// has been built.
		mModule = this;
	}

	public static ShoppingListModuleImpl getModule() {
		return mModule;
	}

	@Override
	public void onInitialize() {
		super.onInitialize();
	}

	@Override
	public void registerSLISerializerProvider(ShoppingListItemSerializerProvider serializerProvider) {
		SlClassWiring.getShoppingListManager().registerSLISerializerProvider(serializerProvider);
	}

	@Override
	public void registerSLIViewProvider(ShoppingListItemViewProvider viewProvider) {
		SlClassWiring.getShoppingListManager().registerSLIViewProvider(viewProvider);
	}

	@Override
	public ShoppingList getShoppingList() {
		return com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring.getShoppingListManager().getShoppingList();
	}

	@Override
	public void addObserver(ShoppingListListener listener) {
		// Observers are attached to the list returned at call time, so an observer is not moved if
		// the manager later returns a different list.
		getShoppingList().addObserver(listener);
	}

	@Override
	public void removeObserver(ShoppingListListener listener) {
		getShoppingList().removeObserver(listener);
	}

	@Override
	public JumboErrorDialogOkFragment getErrorDialogInfo(ShoppingListException exception, JumboErrorDialogOkFragment.ErrorDialogListener listener) {
		// The same limit as the shopping list manager: the user setting, else the packaged default.
		int maxAmount = CafClassWiring.getUserSettingsManager().readInt(ResUtil.getString(context,
				R.string.sl_max_amount_items_user_settings_key), ResUtil.getInt(context, R.integer.sl_max_amount_items));
		// The dialog info receives the exception, the context and this limit, and the listener is
		// handed to the dialog.
		return JumboErrorDialogOkFragment.newInstance(new ShoppingListErrorDialogInfo(exception, context, maxAmount), listener);
	}

	@Override
	public Intent getIntentToStartPopupActivity(Context context) {
		// The shopping list is the basket tab of the home screen.
		return com.obdalio.view.NavigationHomeActivity.Companion.newIntent(context);
	}

	@Override
	public void onUpgrade(int oldVersion, int newVersion) {
		// Only upgrades from version 12 or earlier remove the cache file: going from 12 to 13
		// deletes it, while going from 13 to 14 leaves files untouched.
		if (oldVersion <= 12) {
			File file = new File(context.getFilesDir(), "autosuggest_local_cache");
			if (file.exists()) {
				file.delete();
			}
		}
	}

	@Override
	public void start(Activity next) {

	}

	@Override
	public void stop() {

	}

}
