package com.eldevex.jumboclient.modules;

import android.content.Context;
import android.content.Intent;

import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.caf.threading.Observable;
import com.obdalio.basketlegacy.ui.activity.ecommerce.EComManagerListener;

/**
 * Lets screens observe order changes and opens the shopping list tutorial.
 */
public abstract class ECommerceModule extends BaseModule implements Observable<EComManagerListener> {

    public static final String MODULE_NAME = "ecommerce";

    public ECommerceModule(Context baseContext, ModuleProvider moduleProvider) {
        super(baseContext, moduleProvider);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * @return the intent of the shopping list tutorial opened from the shopping list menu
     */
    public abstract Intent getIntentToStartSLOnBoardingPopUpActivity(Context context);

    /**
     * @return the intent of the shopping list tutorial opened from the about screen
     */
    public abstract Intent getIntentToStartSLOnBoardingAboutActivity(Context context);
}
