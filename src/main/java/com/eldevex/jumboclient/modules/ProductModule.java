package com.eldevex.jumboclient.modules;

import android.content.Context;
import android.content.Intent;

import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;

public abstract class ProductModule extends BaseModule {

    public static final String MODULE_NAME = "ProductModule";

    public ProductModule(Context baseContext, ModuleProvider moduleProvider) {
        super(baseContext, moduleProvider);
    }

    /**
     * Always returns "ProductModule", the MODULE_NAME constant, for every subclass that does not
     * override it.
     */
    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * This method returns the intent for sending a user to the product replace screen.
     *
     * @param context context to use for generating an intent.
     *
     * @param productId String for current Product Id.
     *
     * @return Intent for the product replace screen.
     */
    public abstract Intent getIntentToProductReplace(Context context, String productId);

}
