package com.eldevex.jumboclient.modules.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.obdalio.basketlegacy.classwiring.shoppinglist.SlClassWiring;
import com.obdalio.basketlegacy.manager.ShoppingListItemSerializerProvider;
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider;
import com.obdalio.legacy.ui.LegacyUINavigation;

import java.io.File;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ShoppingListModuleImpl extends ShoppingListModule {

	/**
	 * Static handle to the most recently constructed instance; null until one is constructed.
	 */
	private static ShoppingListModuleImpl mModule;
	/**
	 * Resolved from Koin lazily, on the first getValue call rather than at construction.
	 */
	private Lazy<LegacyUINavigation> navigation = KoinJavaComponent.inject(LegacyUINavigation.class);

	public ShoppingListModuleImpl(Context context, ModuleProvider moduleProvider) {
		super(context, moduleProvider);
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
	public Intent getIntentToStartPopupActivity(Context context) {
		return navigation.getValue().getBasketIntent(context);
	}

	@Override
	public void onUpgrade(int oldVersion, int newVersion) {
		// Upgrades from version 12 or older remove the old autosuggest cache file; newer versions
		// skip this step.
		if (oldVersion <= 12) {
			File file = new File(context.getFilesDir(), "autosuggest_local_cache");
			// The file is deleted only if it is present; a missing file needs nothing.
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
