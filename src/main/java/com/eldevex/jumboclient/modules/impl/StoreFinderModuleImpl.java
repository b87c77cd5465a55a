/*
 * Registers the store-finder module with the module framework and exposes the most recently
 * constructed instance through a static accessor. Each construction overwrites that static
 * instance and installs a class factory into SfClassWiring, using DefaultSfClassFactory when the
 * caller passes none. Initialization defers to the base class, while the upgrade, start and stop
 * hooks have empty bodies.
 */
package com.eldevex.jumboclient.modules.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.jumboclient.modules.StoreFinderModule;
import com.eldevex.jumboclient.modules.factory.storefinder.SfClassFactory;
import com.eldevex.jumboclient.modules.factory.storefinder.impl.DefaultSfClassFactory;
import com.eldevex.jumboclient.modules.ui.classwiring.storefinder.SfClassWiring;
import com.obdalio.configuration.classwiring.ConfigurationClassWiring;

public class StoreFinderModuleImpl extends StoreFinderModule {

    /**
     * Set by every constructor call, so it holds the last instance built and stays null until one
     * is constructed.
     */
    private static StoreFinderModuleImpl mStoreFinderModule;

    /**
     * Retrieves the storefinder module
     */
    public static StoreFinderModuleImpl getModule() {
        // Returns null if no instance has been constructed yet.
        return mStoreFinderModule;
    }

    public StoreFinderModuleImpl(Context context, ModuleProvider moduleProvider) {
        this(context, moduleProvider, new DefaultSfClassFactory());
    }

    public StoreFinderModuleImpl(Context context, ModuleProvider moduleProvider,
            SfClassFactory sfClassFactory) {
        super(context, moduleProvider);
        mStoreFinderModule = this;
        // A static field, so this factory replaces any earlier one for all SfClassWiring users.
        SfClassWiring.sfClassFactory = sfClassFactory;
    }

    @Override
    public String getName() {
        return "StoreFinder";
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
    }

    @Override
    public void start(Activity activity) {
    }

    @Override
    public void stop() {

    }

    private void extractDoubleClickToPreferences(Uri data) {
        ConfigurationClassWiring.getDoubleClickCampaignPreferencesDao()
                .setDoubleClickCampaignPreferences(data);
    }
}
