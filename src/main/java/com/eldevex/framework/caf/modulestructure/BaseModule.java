package com.eldevex.framework.caf.modulestructure;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.eldevex.jumboclient.R;

/**
 * Base of the application modules: keeps the application context and the {@link ModuleProvider}
 * the module is registered in, and does nothing on the lifecycle calls a module does not need.
 */
public abstract class BaseModule implements Module {
    /**
     * The member context.
     */
    protected final Context context;

    /**
     * The ModuleProvider from which this module is registered.
     */
    protected final ModuleProvider moduleProvider;

    private final boolean enabled;

    public BaseModule(Context context, ModuleProvider moduleProvider) {
        // Every module starts from the shared resource flag.
        enabled = context.getResources().getBoolean(R.bool.module_def_state);
        // Only the application context is kept, so a module never holds an activity alive.
        this.context = context.getApplicationContext();
        this.moduleProvider = moduleProvider;
    }

    @Override
    public void stop() {

    }

    @Override
    public void start(@Nullable Activity activity) {

    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onInitialize() {

    }

    @Override
    public void afterAllModulesInitialized() {

    }

    @Override
    public void onUserSessionReset() {

    }
}
