/*
 * Starts the next routed module and shows the update-version screen when the app or the OS must be
 * updated. Version notices come in two ways: onInitialize subscribes to the UpdateVersionManager
 * taken from JumboClassWiring, and registerToNetworkErrorFactory subscribes to the network error
 * container. Both paths end in onUpdateVersion. A static flag lets only one update screen open
 * until start clears it. setNextModule must run before start, because start looks up the module it
 * delegates to by that name.
 */
package com.eldevex.jumboclient.application.cafmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldevex.framework.caf.modulestructure.Module;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.manager.UpdateVersionManager;
import com.eldevex.jumboclient.application.manager.UpdateVersionManagerListener;
import com.eldevex.jumboclient.application.tabnavigation.activity.UpdateVersionActivity;
import com.obdalio.network.client.error.ErrorCode;
import com.obdalio.network.client.error.NetworkErrorsContainer;
import com.obdalio.network.client.error.ResultError;

import org.koin.java.KoinJavaComponent;

/**
 * The CAF Main module.
 */
public class CafMainModule implements Module, UpdateVersionManagerListener {

    public static final String MODULE_NAME = "CafMain";

    /**
     * Static, so every instance shares it; onUpdateVersion sets it and start clears it.
     */
    private static boolean updateVersionActivityLaunched;

    final protected Context context;

    final protected ModuleProvider moduleProvider;

    private UpdateVersionManager updateVersionManager;

    /**
     * The name start passes to the module provider; it stays unset until setNextModule is called.
     */
    private String nextModule;


    /**
     * Holds the most recently constructed instance and stays null until the constructor has run
     * once.
     */
    private static CafMainModule mCafMainModule;

    public CafMainModule(final Context context, final ModuleProvider moduleProvider) {
        this.context = context;
        this.moduleProvider = moduleProvider;
        // Each new construction replaces the instance that getModule returns.
        mCafMainModule = this;
    }

    public static CafMainModule getModule() {
        return mCafMainModule;
    }

    /**
     * Observes version update errors reported by the network layer.
     */
    public void registerToNetworkErrorFactory() {
        // Koin resolves the shared error container, and each reported version error is passed to
        // onUpdateVersion, so the once-only launch rule applies here too.
        KoinJavaComponent.<NetworkErrorsContainer>get(NetworkErrorsContainer.class).getOnVersionUpdate().addObserver(version ->
                onUpdateVersion(version.getResultError(),
                        // An OS update is asked for with FORCED_UPDATE_OS, an app update otherwise.
                        ErrorCode.Companion.fromString(version.getResultError().getCode()) == ErrorCode.FORCED_UPDATE_OS));
    }

    @Override
    public void start(final Activity activity) {
        Module module = this.moduleProvider.getModule(this.nextModule);
        // The flag is cleared before delegating, so a version error that arrives after this start
        // can open the update screen again.
        updateVersionActivityLaunched = false;
        module.start(activity);
    }

    @Override
    public void onInitialize() {
        this.updateVersionManager = JumboClassWiring.getUpdateVersionManager();
        // Registering here makes this module receive the manager's update notices through
        // onUpdateVersion.
        this.updateVersionManager.addObserver(this);
    }

    @Override
    public void onUpgrade(final int oldVersion, final int newVersion) {
    }

    @Override
    public void afterAllModulesInitialized() {
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void stop() {

    }

    /**
     * Set the next routed module.
     *
     * @param nextModule the name of the next module.
     */
    public void setNextModule(final String nextModule) {
        this.nextModule = nextModule;
    }

    @Override
    public void onUserSessionReset() {
        // ignore
    }

    @Override
    public synchronized void onUpdateVersion(ResultError resultError, boolean osOrApp) {
        // Launch the update screen only once until the next module start.
        if (!updateVersionActivityLaunched) {
            // Start the update version activity
            Intent intent = UpdateVersionActivity.getStartIntent(this.context, resultError, osOrApp);
            // NEW_TASK lets the activity start from a context that need not be an Activity, and
            // CLEAR_TASK removes the task's existing activities so the update screen stands alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.context.startActivity(intent);
            // This is set only after startActivity returns, so if the launch throws, the next
            // version error tries again.
            updateVersionActivityLaunched = true;
        }
    }
}
