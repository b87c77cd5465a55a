/*
 * Gives modules a default base: it keeps the application context and the registering provider,
 * reads the initial enabled flag from a boolean resource, and gives every lifecycle callback an
 * empty body. Subclasses therefore override only the hooks they need, but must still provide
 * getName and onUpgrade.
 */
package com.eldevex.jumboclient.application.modulestructure;

import android.app.Activity;
import android.content.Context;

import com.eldevex.jumboclient.R;
import com.obdalio.base.utils.ResUtil;

public abstract class BaseModule implements Module {
    /**
     * The member context.
     */
    protected final Context context;


    /**
     * The ModuleProvider from which this module is registered.
     */
    protected final ModuleProvider moduleProvider;


    /**
     * Assigned only in the constructor, so it keeps the resource default for the module's
     * lifetime.
     */
    private boolean enabled;


    public BaseModule(Context context, ModuleProvider moduleProvider) {
        enabled = ResUtil.getBoolean(context, R.bool.module_def_state);
        // The flag is read through the caller's context first; only the application context is
        // stored, so the module does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.moduleProvider = moduleProvider;
    }


    @Override
    public void stop() {

    }

    @Override
    public void start(Activity activity) {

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
