/*
 * Abstract module named "About" that declares how other code gets screens for legal and
 * informational content. It provides intents for terms and conditions and for the privacy policy,
 * each split into B2C and B2B variants. It also provides intents and navigation fragments for the
 * price, shipping-fee, promotions and Nix info disclaimers. Concrete subclasses supply each of
 * these.
 */
package com.eldevex.jumboclient.modules;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;

public abstract class AboutModule extends BaseModule {

    public static final String MODULE_NAME = "About";

    public AboutModule(Context baseContext, ModuleProvider moduleProvider) {
        super(baseContext, moduleProvider);
    }

    public abstract Intent getIntentToStartTermsAndConditionsForB2C();

    public abstract Intent getIntentToStartTermsAndConditionsForB2B();

    public abstract Intent getIntentToStartPrivacyPolicyForB2C();

    public abstract Intent getIntentToStartPrivacyPolicyForB2B();

    public abstract Intent getIntentToStartNixInfoModuleActivity();

    public abstract Intent getIntentToStartPriceDisclaimerModuleActivity();

    public abstract Fragment getNoShippingFeeDisclaimerDetailNavigationFragment();

    public abstract Fragment getNixInfoDetailNavigationFragment();

    public abstract Fragment getPriceDisclaimerDetailNavigationFragment();

    public abstract Intent getIntentToStartPromotionsDisclaimer();

}
