package com.eldevex.framework.modulestructure;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.eldevex.framework.logger.Log;
import com.eldevex.framework.modulestructure.module.Module;
import com.eldevex.framework.modulestructure.provider.CafModuleProvider;
import com.eldevex.framework.modulestructure.provider.ModuleProvider;

import java.util.List;

/**
 * <code>CafApplication</code> can be extended by your Application class
 * to have module initialization performed for you.
 */
public abstract class CafApplication extends Application {

    private static final String TAG = "CafApplication";

    /**
     * Static, so one provider serves the whole process and can be reached without a Context.
     */
    private static final ModuleProvider moduleProvider = new CafModuleProvider();

    public static ModuleProvider getModuleProvider() {
        return moduleProvider;
    }

	@Override
    public void onCreate() {
	    super.onCreate();
		// Runs before init() and module setup, so onApplicationUpgrade cannot rely on anything
		// they prepare.
		checkApplicationVersion();
        init(this);
        initAllModules();
    }

    /**
     * Called on application creation, before the modules are registered and initialized.
     *
     * @param applicationContext This is the application context.
     */
    protected abstract void init(Context applicationContext);

    /**
     * <p/>This method must be implemented in a subclass to register each of the
     * modules in your application with the given provider.<p/>
     *
     * @param moduleProvider The collection of Modules of this application
     */
    protected abstract void registerModules(ModuleProvider moduleProvider);


    private static final String CAF_APPLICATION = "CAF_APPLICATION";
    private static final String APPLICATION_VERSION_CODE = "APPLICATION_VERSION_CODE";

	/**
     * Allow application developers to act on application upgrades.
     * Upon detecting an upgrade, the new version number is automatically written
     * to a shared preferences so on the next application startup, it will be compared
     * against the new version code and no upgrade callback will be invoked.
     */
	protected void checkApplicationVersion () {
		PackageInfo pi;
		try {
			pi = getPackageManager ().getPackageInfo (getPackageName (), 0);
			int versionCode = pi.versionCode;
			SharedPreferences prefs = getSharedPreferences (CAF_APPLICATION, Context.MODE_PRIVATE);
			// -1 means no version was stored, so the upgrade callback also fires on first launch,
			// with oldVersionCode -1.
			int previousVersionCode = prefs.getInt (APPLICATION_VERSION_CODE, -1);
			if (previousVersionCode != versionCode) {
				SharedPreferences.Editor edit = prefs.edit ();
				// The new code is saved before the callback runs, so a callback that throws may
				// not be retried on the next start.
				edit.putInt (APPLICATION_VERSION_CODE, versionCode);
				edit.apply ();
				this.onApplicationUpgrade (previousVersionCode, versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the app's own package name does not resolve, startup continues without the
			// upgrade check.
			e.printStackTrace ();
		}

	}

	/**
	 * Called from {@link #checkApplicationVersion()} when the stored version code
	 * differs from the current one. Override this method to run
     * queries to update databases etc. that is relevant for the rolled
     * out application update.
     *
     * @param oldVersionCode old version code
     * @param newVersionCode new version code
	 */
	protected void onApplicationUpgrade (int oldVersionCode, int newVersionCode) {

	}


    /**
     * Registers all modules, initializes each of them and then calls
     * afterAllModulesInitialized() on each.
     */
    private void initAllModules() {

        Log.i(TAG, "Register modules...");
        registerModules(moduleProvider);
        Log.i(TAG, "All modules registered. Initializing modules...");

        //Call onInitialize() for each module
        List<Module> allModules = moduleProvider.getAllModules();
        // These are two separate passes. Every module finishes onInitialize before any module's
        // afterAllModulesInitialized runs, and both passes follow getAllModules order.
        for (Module module : allModules) {
            module.onInitialize();
        }
        Log.i(TAG, "Initializing modules complete. Calling afterAllModulesInitialized()");

        //Then call afterAllModulesInitialized for each module
        for (Module module : allModules) {
            module.afterAllModulesInitialized();
        }
        Log.i(TAG, "Module initialization sequence complete");
    }

}
