/*
 * Builds the HTTP user agent once at construction and supplies the settings manager and the module
 * provider. Subclasses provide the other framework classes, such as the error adapter and the
 * server info. Each getter here returns a new object on every call.
 */
package com.eldevex.jumboclient.application.classwiring.factory.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.eldevex.framework.caf.modulestructure.CafModuleProvider;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.classwiring.factory.CafClassFactory;
import com.obdalio.base.manager.UserSettingsManager;
import com.obdalio.base.manager.UserSettingsManagerImpl;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.legacy.services.R;

/**
 * Returns App classes for the Framework.
 */
public abstract class DefaultCafClassFactory implements CafClassFactory {

    private final Context context;

    /**
     * Its format is "Android/<release> <package>/<versionName> <manufacturer>/<model>", for
     * example "Android/13 com.example.app/2.1 Some_Maker/Model_X".
     */
    protected final String userAgent;

    public DefaultCafClassFactory(final Context context) {
        this.context = context;
        String applicationName = context.getPackageName();
        String applicationVersion = null;
        try {
            applicationVersion = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version stays null, and the client part becomes
            // "<package>/null".
            e.printStackTrace();
        }
        String androidVersion = Build.VERSION.RELEASE;
        String clientVersion = applicationName + '/' + applicationVersion;
        // Spaces turn into underscores so each part stays one token, because the user agent
        // separates its parts with spaces.
        String deviceManufacturer = Build.MANUFACTURER.replace(' ', '_');
        String deviceModel = Build.MODEL.replace(' ', '_');
        userAgent = "Android/" + androidVersion + " " + clientVersion + " " + deviceManufacturer + "/" + deviceModel;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public UserSettingsManager getUserSettingsManager() {
        // The shared-preferences file name is read from a string resource.
        return new UserSettingsManagerImpl(getContext(), ResUtil.getString(getContext(), R.string.shared_prefs));
    }

    @Override
    public ModuleProvider getModuleProvider() {
        return new CafModuleProvider();
    }
}
