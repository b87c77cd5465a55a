/*
 * E-commerce module that installs a DefaultEComClassFactory into EComClassWiring when constructed.
 * It then passes observer registration and removal to the manager that factory provides, and
 * supplies intents for the swipe onboarding screen.
 */
package com.eldevex.jumboclient.modules.impl;

import android.content.Context;
import android.content.Intent;

import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.caf.threading.Notifier;
import com.eldevex.jumboclient.modules.ECommerceModule;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.manager.ecommerce.DefaultEComClassFactory;
import com.obdalio.basketlegacy.ui.activity.ecommerce.EComManagerListener;
import com.obdalio.onboarding.swipe.SwipeOnboardingActivity;

public class ECommerceModuleImpl extends ECommerceModule {

	public ECommerceModuleImpl(Context context, ModuleProvider moduleProvider) {
		super(context, moduleProvider);
		// addObserver and removeObserver go through this factory, so they rely on this constructor
		// having run.
		EComClassWiring.setClassFactory(new DefaultEComClassFactory(context));
	}

	@Override
	public void addObserver(EComManagerListener listener) {
		// The manager is fetched from the factory on every call rather than kept in a field.
		EComClassWiring.getClassFactory().getEComManager().addObserver(listener);
	}

	@Override
	public void notifyObservers(Notifier<EComManagerListener> notifier) {
	}

	@Override
	public void removeObserver(EComManagerListener listener) {
		EComClassWiring.getClassFactory().getEComManager().removeObserver(listener);
	}

	@Override
	public Intent getIntentToStartSLOnBoardingPopUpActivity(Context context) {
		// The pop-up and about intents both open the swipe onboarding screen.
		return SwipeOnboardingActivity.Companion.newIntent(context);
	}

	@Override
	public Intent getIntentToStartSLOnBoardingAboutActivity(Context context) {
		return SwipeOnboardingActivity.Companion.newIntent(context);
	}

	@Override
	public void onUpgrade(int oldVersion, int newVersion) {
		// Nothing to do here
	}

}
