package com.eldevex.jumboclient.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import com.eldevex.framework.caf.modulestructure.Module;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.classwiring.factory.CafClassFactory;
import com.obdalio.base.logger.Log;
import com.obdalio.legacy.ui.R;

import java.util.List;

/**
 * A common class behavior for all application classes, including:
 * - wiring the class factory
 * - registering and initializing all modules
 * - notifying modules of an application version upgrade
 * <p>
 * <p><b>MUST</b> be inherited as the android Application class to use this framework</p>
 */
public abstract class CafApplication extends MultiDexApplication {

    private static final String TAG = "CafApplication";

    /**
     * Kills the current application running and restarts the app
     *
     * @param context any of the app context
     */
    public static void restartApp(Context context) {
        Context appContext = context.getApplicationContext();
        PackageManager packageManager = appContext.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(appContext.getPackageName());

        // NEW_TASK is needed to start an activity from the application context; CLEAR_TOP drops
        // activities above the launched one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
        PendingIntent restartIntent = PendingIntent.getActivity(appContext, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager mgr = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // Schedules a relaunch two seconds from now, e.g. current time plus 2000 ms, so the app
        // returns after the process is killed.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, restartIntent); // 2s delay
        // Ends the process immediately; nothing after this line runs.
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before initAllModules, because getModuleProvider asks this factory for the
        // provider.
        CafClassWiring.cafClassFactory = getCafClassFactory();
        initAllModules(this);
        // Runs after registration so every registered module receives onUpgrade.
        checkApplicationVersion();
    }

    /**
     * Called on every onCreate; its result replaces any factory already assigned.
     */
    protected abstract CafClassFactory getCafClassFactory();

    /**
     * If the application version has changed, perform some appropriate actions or callbacks
     */
    private void checkApplicationVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            int appVersion = packageInfo.versionCode;
            SharedPreferences prefs = getSharedPreferences(getString(R.string.shared_prefs), Context.MODE_PRIVATE);
            // -1 means no version stored yet, as on a first install or after app data was cleared.
            int lastAppVersion = prefs.getInt(getString(R.string.shared_prefs_application_version), -1);

            // Also true on first install: the version is stored then, but no upgrade callbacks
            // run.
            if (lastAppVersion != appVersion) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(getString(R.string.shared_prefs_application_version), appVersion);
                editor.putBoolean("key_shown_on_boarding_whats_new", false);
                editor.apply();

                // default app version handling
                if (lastAppVersion != -1) {
                    // Trigger the on upgrade in all modules
                    List<Module> allModules = CafClassWiring.getModuleProvider().getAllModules();
                    for (Module module : allModules) {
                        // Example: stored 41, installed 42 gives onUpgrade(41, 42). A lower
                        // installed version also triggers it, since only inequality is checked.
                        module.onUpgrade(lastAppVersion, appVersion);
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Executes all module initializations needed for the application.
     * <p>
     * Firstly it registers all modules with {@link #initModules(Context, ModuleProvider)}, then
     * proceeds to initialize all of them.
     * After all modules are available and initialized, calls the {@link Module#afterAllModulesInitialized}.
     *
     * @param context The new application context
     */
    private void initAllModules(Context context) {

        ModuleProvider moduleProvider = CafClassWiring.getModuleProvider();
        // First, register / sign up modules
        Log.i(TAG, "Register modules...");
        initModules(context, moduleProvider);

        // Then, initialize all of them (or, at least attempt to...)
        Log.i(TAG, "All modules registered. Initializing modules...");
        // One snapshot taken after registration; modules registered during onInitialize are not in
        // this list.
        List<Module> modules = moduleProvider.getAllModules();

        for (Module module : modules) {
            module.onInitialize();
        }

        Log.i(TAG, "Initializing modules complete. Calling afterAllModulesInitialized()");

        // Starts only after every onInitialize has returned, so modules may rely on each other
        // here. An exception from any onInitialize stops the whole sequence.
        for (Module module : modules) {
            module.afterAllModulesInitialized();
        }

        Log.i(TAG, "Module initialization sequence complete");
    }

    /**
     * Initializes all modules registration
     *
     * @param context       The new application context
     * @param moduleManager the manager
     */
    protected void initModules(Context context, ModuleProvider moduleManager) {

    }
}
