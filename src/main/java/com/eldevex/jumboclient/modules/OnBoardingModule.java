package com.eldevex.jumboclient.modules;

import android.content.Context;

import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;

/**
 * The onboarding module: shows the tutorial or what's new, then hands over to the module named
 * as next.
 */
public abstract class OnBoardingModule extends BaseModule {

    public static final String MODULE_NAME = "OnBoarding";

    private String nextModule;

    public OnBoardingModule(Context baseContext, ModuleProvider moduleProvider) {
        super(baseContext, moduleProvider);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * The name of the module started once onboarding is done.
     */
    public String getNextModule() {
        return nextModule;
    }

    public void setNextModule(String nextModule) {
        this.nextModule = nextModule;
    }
}
