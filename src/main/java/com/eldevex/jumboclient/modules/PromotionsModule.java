/*
 * Abstract base for the promotions module. It only fixes its module name by returning MODULE_NAME
 * from getName, and leaves the rest to BaseModule and to subclasses.
 */
package com.eldevex.jumboclient.modules;

import android.content.Context;

import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;

public abstract class PromotionsModule extends BaseModule {

    public static final String MODULE_NAME = "PromotionsModule";

    public PromotionsModule(Context baseContext, ModuleProvider moduleProvider) {
        super(baseContext, moduleProvider);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

}
