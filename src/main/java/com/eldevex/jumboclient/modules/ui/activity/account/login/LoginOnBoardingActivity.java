/*
 * Hosts the login onboarding fragment. After a successful login, a one-off loader decides whether
 * to show the push-permission screen before the logged-in store is returned. onLoginSuccess keeps
 * the Store, merges the basket, turns off the profiling popup flag and starts the loader. The
 * loader's result either opens PushPermissionActivity under REQUEST_PUSH or calls
 * continueToNextStep directly. continueToNextStep finishes with RESULT_OK and puts the store under
 * "extra_store". The store is kept in the saved instance state so it survives recreation while the
 * push screen is open.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.activities.BaseDismissToolbarActivity;
import com.eldevex.jumboclient.modules.domain.dao.pushnotifications.PushNotificationPreferencesDao;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountLoginOnboardingFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.store.Store;
import com.obdalio.services.basket.BasketRepository;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

public class LoginOnBoardingActivity extends BaseDismissToolbarActivity implements AccountLoginOnboardingFragment.AccountLoginOnboardingFragmentListener {

    /**
     * REQUEST_PUSH and LOADER_ID are both 1, but request codes and loader ids are separate
     * namespaces.
     */
    private static final int REQUEST_PUSH = 1;
    private static final int LOADER_ID = 1;
    private static final String LOGIN_FRAGMENT = "login_fragment";

    public static final String BUNDLE_STORE = "bundle_store";

    private CafProgressDialog dialog;
    private Store store;

    private final Lazy<BasketRepository> basketRepository = KoinJavaComponent.inject(BasketRepository.class);

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, LoginOnBoardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_login_onboarding_activity);
        setTitle(R.string.loginRegistration_screenTitle_loginOnboarding);
        if (savedInstanceState == null) {
            addReplaceFragment();
        } else {
            // Restoring the store means continueToNextStep can still return it after a recreation.
            store = savedInstanceState.getParcelable(BUNDLE_STORE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the push-permission screen.
        analytics.trackEvent(
                "my jumbo", null, "open login", "start_login", new Function1<Bundle, Unit>() {
                    @Override
                    public Unit invoke(Bundle bundle) {
                        bundle.putString("screen_name", "login en registratie opties");
                        bundle.putString("screen_subtype", "onboarding");
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    @Override
    protected void onCloseClicked() {
        finish();
    }

    @Override
    public void onAnimationFinished() {

    }

    private void addReplaceFragment() {
        // The fragment is attached at once instead of on a later main-thread pass.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, AccountLoginOnboardingFragment.newInstance(), LOGIN_FRAGMENT).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onLoginSuccess(Store store) {
        // The store is kept so that continueToNextStep can return it once the push step has been
        // decided.
        this.store = store;
        basketRepository.getValue().mergeAndRetrieveBasket();
        getPushPrefStatus();
        //User logged-in. Stop Showing the profiling popup
        getSharedPreferences("PROFILING_SHARED_PREFS", MODE_PRIVATE).edit()
                .putBoolean("SHOULD_SHOW_PROFILING_POPUP", false)
                .apply();
    }

    private void getPushPrefStatus() {
        // initLoader reuses an existing loader with LOADER_ID if one exists. Destroying the loader
        // in both callbacks ensures that a later login starts a fresh check.
        getSupportLoaderManager().initLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<Boolean>() {
            @Override
            public JumboBaseLoader<Boolean> onCreateBaseLoader() {
                return new JumboBaseLoader<Boolean>(LoginOnBoardingActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Boolean> resultHandler) {
                        // The loader passes itself to the DAO as the handler for the permission
                        // status result.
                        showLoadingDialog();
                        KoinJavaComponent.<PushNotificationPreferencesDao>get(PushNotificationPreferencesDao.class)
                                .getPushNotificationsPermissionStatus(this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Boolean pushEnabled) {
                getSupportLoaderManager().destroyLoader(LOADER_ID);
                dismissLoadingDialog();
                // When the DAO reports true, the push-permission screen opens and the flow
                // continues in onActivityResult. When it reports false, the flow continues
                // immediately.
                if (pushEnabled) {
                    Intent intent = PushPermissionActivity.getIntentToStartActivity(LoginOnBoardingActivity.this);
                    startActivityForResult(intent, REQUEST_PUSH);
                } else {
                    continueToNextStep();
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                getSupportLoaderManager().destroyLoader(LOADER_ID);
                dismissLoadingDialog();
                continueToNextStep();
            }
        });
    }

    private void continueToNextStep() {
        Intent i = new Intent();
        i.putExtra("extra_store", store);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    private void showLoadingDialog() {
        // Each call creates a new dialog, and the field points to the latest one.
        dialog = new CafProgressDialog(this);
        // A cancelable dialog can be closed with back while the status is loading.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dismissLoadingDialog() {
        // Nothing happens if no dialog was created or if it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_STORE, store);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome from the push screen leaves this activity open.
        if (requestCode == REQUEST_PUSH && resultCode == Activity.RESULT_OK) {
            continueToNextStep();
        }
    }
}
