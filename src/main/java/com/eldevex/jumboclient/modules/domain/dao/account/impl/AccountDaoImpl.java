/*
 * Keeps the signed-in user's account state in step with the account REST endpoints, a local
 * home-store file and the push service, and tells observers about login, logout, profile and
 * home-store changes. Most public methods wrap one request built through httpConnectionService in
 * a CafTask and pass it to executeTask, whose handler either forwards the result or first copies
 * profile fields into accountUserPreferences. The home store is cached in a serialized file that
 * only fileExecuter reads and writes, and each successful write notifies observers of the stored
 * store. Login state is not held here: isLoggedIn reads the stored first name, which the login,
 * registration and profile paths write and onSessionCleared clears.
 */
package com.eldevex.jumboclient.modules.domain.dao.account.impl;

import android.content.Context;

import com.eldevex.framework.icehttpconnection.HttpMethod;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.GsonInputSerializer;
import com.eldevex.framework.icehttpconnection.impl.serializer.GsonOutputSerializer;
import com.eldevex.framework.logger.Log;
import com.eldevex.framework.parsing.gson.BaseGSonParser;
import com.eldevex.framework.parsing.gson.GSonSerializer;
import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.framework.caf.filehandler.CafSerializedFileHandler;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.manager.IdentityManager;
import com.eldevex.jumboclient.application.manager.IdentityManagerListener;
import com.eldevex.jumboclient.application.manager.UserSettingsManager;
import com.eldevex.framework.caf.threading.Notifier;
import com.eldevex.jumboclient.application.threading.ObservableThreadingManager;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil;
import com.eldevex.jumboclient.modules.domain.dao.account.AccountDao;
import com.eldevex.jumboclient.modules.domain.dao.account.listener.AccountDaoListener;
import com.eldevex.jumboclient.modules.domain.dao.account.result.HomeStoreInfo;
import com.eldevex.jumboclient.modules.domain.dao.account.result.HomeStoreResult;
import com.eldevex.jumboclient.modules.domain.dao.account.result.IdentifierResult;
import com.eldevex.jumboclient.modules.domain.dao.account.result.UserProfileResult;
import com.obdalio.account.domain.data.AddressLookup;
import com.eldevex.jumboclient.modules.domain.data.account.ChangePasswordInfo;
import com.eldevex.jumboclient.modules.domain.data.account.ChangePasswordResult;
import com.eldevex.jumboclient.modules.domain.data.account.HomeDeliveryLookupResult;
import com.eldevex.jumboclient.modules.domain.data.account.LoginCredentials;
import com.obdalio.account.domain.data.LoginUserInfoResult;
import com.eldevex.jumboclient.modules.domain.data.account.NotificationPreferencesResult;
import com.eldevex.jumboclient.modules.domain.data.account.PaymentMethod;
import com.eldevex.jumboclient.modules.domain.data.account.RegistrationInfo;
import com.eldevex.jumboclient.modules.domain.data.account.RegistrationResult;
import com.eldevex.jumboclient.modules.domain.data.account.ResetPasswordInfo;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.UserProfile;
import com.eldevex.jumboclient.modules.domain.data.storefinder.RegistrationStore;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.utils.concurrent.TaskExecutor;
import com.eldevex.jumboclient.modules.utils.concurrent.TaskResultHandler;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;

/**
 * Observers registered through the inherited ObservableThreadingManager receive AccountDaoListener
 * callbacks. The class also implements IdentityManagerListener, so the identity manager reaches it
 * through onSessionCleared once the constructor has subscribed it.
 */
public class AccountDaoImpl extends ObservableThreadingManager<AccountDaoListener> implements AccountDao, IdentityManagerListener {

    private static final String TAG = "AccountDaoImpl";
    /**
     * Public path for the login endpoint, kept next to TAG rather than with the private endpoint
     * paths below.
     */
    public static final String LOGIN = "/v2/users/login";

    private final IdentityManager identityManager;
    private final AccountUserPreferences accountUserPreferences;
    private final UserSettingsManager userSettingsManager;
    /**
     * Reads and writes the single Store kept in HOME_STORE_FILENAME, using the Gson-based
     * serializer set up in the constructor.
     */
    private final CafSerializedFileHandler<Store> fileHandler;
    private static final String HOME_STORE_FILENAME = "homestore.json";
    /**
     * All home-store file reads, writes and clears are sent to this executor, created through the
     * ThreadingManager factory.
     */
    private final TaskExecutor fileExecuter = ThreadingManager.newSingleThreadTaskExecutor();
    /**
     * Used by getHomeStore and saveHomeStore for their requests, instead of the inherited
     * executeTask that the other requests use.
     */
    private final TaskExecutor networkExecutor = ObservableThreadingManager.newSingleThreadTaskExecutor();
    private final HttpConnectionService<CafException> httpConnectionService;

    /**
     * This header pair is added only to the login and registration POSTs, the two requests that
     * create a session.
     */
    private static final String HEADER_CACHE_CONTROL = "Cache-Control";
    private static final String NO_CACHE = "no-cache";

    private static final String REGISTER = "/v2/users/register";
    private static final String USER_PROFILE = "/v2/users/me";
    private static final String CHANGE_PASSWORD = "/v2/users/me/password";
    private static final String RESET_PASSWORD = "/v2/users/password/reset";
    private static final String ADDRESS = "/v2/users/address";
    private static final String DELIVERY_ADDRESS = "/v2/users/address/delivery";
    private static final String ME_HOMESTORE_ENDPOINT = "/v2/users/me/homestore";
    private static final String PUSH_NOTIFICATION_PREFERENCES = "/v2/users/me/preferences/notifications";
    private static final String KVK = "/v2/users/kvk";
    private static final String USER_IDENTIFIER = "/v2/users/me/identifier";
    /**
     * Key of a boolean flag in userSettingsManager. It reads as false until
     * saveFavouriteHelperHasBeenSeen writes true.
     */
    private static final String FAVOURITE_HELPER_HAS_BEEN_SEEN = "FAVOURITE_HELPER_HAS_BEEN_SEEN";


    /**
     * Key under which the user id hash is stored. saveUserIdHash writes it, and removeUserIdHash
     * and onSessionCleared both delete it.
     */
    private static final String USER_HASH_ID_KEY = "USER_HASH_ID";

    public AccountDaoImpl(Context context, HttpConnectionService httpConnectionService, IdentityManager identityManager, UserSettingsManager userSettingsManager) {

        this.httpConnectionService = httpConnectionService;
        this.identityManager = identityManager;
        // Subscribing here is what lets onSessionCleared run and clear the stored account data
        // when the identity manager ends the session.
        this.identityManager.addObserver(this);

        this.userSettingsManager = userSettingsManager;

        // Every later file call works on this one handler, so all home-store access goes through
        // the same file and serializer.
        fileHandler = new CafSerializedFileHandler<>(context, HOME_STORE_FILENAME,
                new GSonSerializer<Store>(new BaseGSonParser<Store>(Store.class)));

        // Account fields such as first name, company data and user type are read and written
        // through this wrapper over userSettingsManager.
        accountUserPreferences = new AccountUserPreferences(userSettingsManager);
    }


    @Override
    public void login(final String username, final String password, final CafTaskResultHandler<LoginUserInfoResult> resultHandler) {

        final LoginCredentials loginCredentials = new LoginCredentials();
        loginCredentials.setUsername(username);
        loginCredentials.setPassword(password);

        getHomeStoreFromFile(new TaskResultHandler<Store, CafException>() {
            @Override
            public void onTaskSuccess(Store result) {
                // The value is null when no home-store file exists yet, so a first login without a
                // chosen store sends credentials with no HomeStoreInfo.
                if (result != null) {
                    HomeStoreInfo info = new HomeStoreInfo(result.getId(), result.getComplexNumber());
                    loginCredentials.setHomeStoreInfo(info);
                }

                performLogin(loginCredentials, resultHandler);
            }

            @Override
            public void onTaskFailed(CafException error) {
                performLogin(loginCredentials, resultHandler);
            }
        });

    }

    /**
     * Sends the credentials to LOGIN, then updates local state in the success handler. Failures go
     * straight to the caller and leave the stored data as it was.
     */
    private void performLogin(final LoginCredentials loginCredentials, final CafTaskResultHandler<LoginUserInfoResult> resultHandler) {

        CafTaskResultHandler<LoginUserInfoResult> taskHandler = new CafTaskResultHandler<LoginUserInfoResult>() {
            @Override
            public void onTaskSuccess(LoginUserInfoResult result) {

                // Writing the first name here is what makes isLoggedIn return true. The task body
                // also writes it, and the handler writes it again before the observers are told.
                accountUserPreferences.setUserName(result.getFirstName());
                saveUserIdHash(result.getUserIdHash());
                // Observers receive onLoggedIn after the user id hash is saved, so a listener that
                // calls getUserIdHash already gets the new value.
                notifyLoggedIn();
                registerDeviceToNotificare(result.getUserIdHash(), result.getFirstName());
                notifyProfileChanged();
                // The caller is called back before the home store and user type from the response
                // are saved. During this callback, isB2B and getUserType still return the previous
                // user's type, and the home-store notification comes later, after the file write.
                resultHandler.onTaskSuccess(result);

                if (result.getStore() != null) {
                    saveHomeStoreToFile(result.getStore());
                }

                // A null type in the login response leaves the stored type unchanged instead of
                // overwriting it with null.
                if (result.getType() != null) {
                    saveUserType(result.getType());
                }
            }

            @Override
            public void onTaskFailed(CafException error) {
                resultHandler.onTaskFailed(error);
            }
        };

        CafTask<LoginUserInfoResult> loginTask = new CafTask<LoginUserInfoResult>() {
            @Override
            public LoginUserInfoResult execute() throws CafException {

                IceRequestBuilder<LoginUserInfoResult, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<LoginUserInfoResult>(
                                        new BaseGSonParser<>(LoginUserInfoResult.class)))
                                .setOutputSerializer(new GsonOutputSerializer<LoginCredentials>(
                                        new BaseGSonParser<>(LoginCredentials.class), loginCredentials))
                                .setMethod(HttpMethod.POST)
                                .addRequestHeader(HEADER_CACHE_CONTROL, NO_CACHE)
                                .appendEncodedPath(LOGIN);

                // doRequest reports errors by throwing CafException. The lines after it run only
                // when the login succeeded, so cancelling and storing the name never happen after
                // a failed login.
                LoginUserInfoResult loginUserInfoResult = httpConnectionService.doRequest(requestBuilder);

                // Cancel the calls still running in the identity manager.
                identityManager.cancelAllRunningCalls();

                accountUserPreferences.setUserName(loginUserInfoResult.getFirstName());
                return loginUserInfoResult;
            }
        };

        executeTask(loginTask, taskHandler);
    }

    @Override
    public void logout() {

        CafTask<Void> logoutTask = new CafTask<Void>() {
            @Override
            public Void execute() throws CafException {
                // Ending the session in the identity manager is the only step in this task. The
                // logged-out notification and the clearing of account data come through
                // onSessionCleared, not from this method.
                identityManager.clearSession();
                return null;
            }
        };

        executeTask(logoutTask, new CafTaskResultHandler<Void>() {
            @Override
            public void onTaskSuccess(Void result) {
                // Passing null for both values removes the user id and name from the push
                // registration. Nothing is done when clearing the session fails.
                registerDeviceToNotificare(null, null);
            }

            @Override
            public void onTaskFailed(CafException error) {
            }
        });
    }

    @Override
    public void register(UserProfile registrationInfo, final CafTaskResultHandler<Void> resultHandler) {
        // Converts the profile to its registration form and then follows the same
        // file-then-network path as login.
        register(registrationInfo.getRegistrationInfoForRegister(), resultHandler);
    }

    private void register(final RegistrationInfo registrationInfo, final CafTaskResultHandler<Void> resultHandler) {

        // Like login, the request waits for the file read. A stored home store becomes the
        // RegistrationStore of the request, and a failed read still lets the registration go ahead
        // without one.
        getHomeStoreFromFile(new TaskResultHandler<Store, CafException>() {
            @Override
            public void onTaskSuccess(Store result) {
                if (result != null) {
                    RegistrationStore infoStore = new RegistrationStore(result.getId(), result.getComplexNumber());
                    registrationInfo.setStore(infoStore);
                }

                performRegistration(registrationInfo, resultHandler);
            }

            @Override
            public void onTaskFailed(CafException error) {
                performRegistration(registrationInfo, resultHandler);
            }

        });
    }

    @Override
    public void updateUserProfile(UserProfile userInfo,
                                  final CafTaskResultHandler<UserProfileResult> resultHandler) {
        // Only the fields picked by getRegistrationInfoForUpdate are sent, in a PUT to
        // USER_PROFILE.
        updateUserProfile(userInfo.getRegistrationInfoForUpdate(), resultHandler);
    }

    private void updateUserProfile(final RegistrationInfo registrationInfo,
                                   final CafTaskResultHandler<UserProfileResult> resultHandler) {

        CafTask<UserProfileResult> getUserTask = new CafTask<UserProfileResult>() {
            @Override
            public UserProfileResult execute() throws CafException {

                IceRequestBuilder<UserProfileResult, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<UserProfileResult>(
                                        new BaseGSonParser<>(UserProfileResult.class)))
                                .setOutputSerializer(new GsonOutputSerializer<>(
                                        new BaseGSonParser<>(UserProfileResult.class), registrationInfo))
                                .setMethod(HttpMethod.PUT)
                                .appendEncodedPath(USER_PROFILE);

                return httpConnectionService.doRequest(requestBuilder);
            }
        };

        executeTask(getUserTask, new CafTaskResultHandler<UserProfileResult>() {

            @Override
            public void onTaskSuccess(UserProfileResult result) {

                // The caller is called back before the preferences are refreshed, so reading
                // getCompanyName inside that callback still returns the old value. Observers get
                // onProfileEdited only after the preferences are written.
                resultHandler.onTaskSuccess(result);

                accountUserPreferences.setUserName(result.getUserProfile().getData().getFirstName());

                accountUserPreferences.setCompanyLogoURL(result.getUserProfile().getData().getLogo());

                accountUserPreferences.setCompanyName(result.getUserProfile().getData().getCompany());

                // If the response has no payment object or no payment method, the stored company
                // payment method is cleared instead of being left over from an earlier profile.
                if (result.getUserProfile().getData().getPayment() != null &&
                        result.getUserProfile().getData().getPayment().getMethod() != null) {
                    accountUserPreferences.setCompanyPaymentMethod(result.getUserProfile().getData().getPayment().getMethod());
                } else {
                    accountUserPreferences.clearCompanyPaymentMethod();
                }
                notifyProfileChanged();
            }

            @Override
            public void onTaskFailed(CafException error) {
                resultHandler.onTaskFailed(error);
            }
        });
    }

    /**
     * Each profile-changing path calls this after it has finished writing the preferences, so
     * listeners read the new values through the getters.
     */
    private void notifyProfileChanged() {

        notifyObservers(new Notifier<AccountDaoListener>() {
            @Override
            public void notify(AccountDaoListener observer) {
                observer.onProfileEdited();
            }
        });
    }

    /**
     * A plain GET on USER_IDENTIFIER. The result goes to the caller without any local state being
     * stored.
     */
    @Override
    public void getUserIdentifier(final CafTaskResultHandler<IdentifierResult> resultHandler) {

        CafTask<IdentifierResult> identifierTask = new CafTask<IdentifierResult>() {
            @Override
            public IdentifierResult execute() throws CafException {

                IceRequestBuilder<IdentifierResult, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<IdentifierResult>(
                                        new BaseGSonParser<>(IdentifierResult.class)))
                                .setMethod(HttpMethod.GET)
                                .appendEncodedPath(USER_IDENTIFIER);

                return httpConnectionService.doRequest(requestBuilder);
            }
        };

        executeTask(identifierTask, resultHandler);
    }

    @Override
    public void lookupKvkNumber(final String kvkNumber, final CafTaskResultHandler<Address> resultHandler) {

        CafTask<Address> kvkLookupTask = new CafTask<Address>() {
            @Override
            public Address execute() throws CafException {

                IceRequestBuilder<Address, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<Address>(
                                        new BaseGSonParser<>(Address.class)))
                                .setMethod(HttpMethod.GET)
                                .appendEncodedPath(KVK)
                                .appendQueryParameter("number", kvkNumber);

                return httpConnectionService.doRequest(requestBuilder);
            }
        };

        executeTask(kvkLookupTask, resultHandler);
    }

    /**
     * Posts the registration and, on success, stores the same account fields as login. The caller
     * only gets null, because every value it needs is then available through the getters and
     * observer callbacks.
     */
    private void performRegistration(final RegistrationInfo registrationInfo, final CafTaskResultHandler<Void> resultHandler) {

        CafTaskResultHandler<RegistrationResult> taskHandler = new CafTaskResultHandler<RegistrationResult>() {
            @Override
            public void onTaskSuccess(RegistrationResult result) {

                // Every field comes from result.getUser().getData(). The handler assumes the
                // response always holds a user with data.
                accountUserPreferences.setUserName(result.getUser().getData().getFirstName());

                accountUserPreferences.setCompanyLogoURL(result.getUser().getData().getLogo());

                accountUserPreferences.setCompanyName(result.getUser().getData().getCompany());

                if (result.getUser().getData().getPayment() != null &&
                        result.getUser().getData().getPayment().getMethod() != null) {
                    accountUserPreferences.setCompanyPaymentMethod(result.getUser().getData().getPayment().getMethod());
                } else {
                    accountUserPreferences.clearCompanyPaymentMethod();
                }

                saveUserIdHash(result.getUser().getData().getUserIdHash());
                registerDeviceToNotificare(result.getUser().getData().getUserIdHash(), result.getUser().getData().getFirstName());
                // Here onLoggedIn follows the push registration, while performLogin notifies
                // before it. Listeners should not count on a fixed order between the two.
                notifyLoggedIn();
                if (result.getUser().getData().getStore() != null) {
                    saveHomeStoreToFile(result.getUser().getData().getStore());
                }
                if (result.getUser().getData().getType() != null) {
                    saveUserType(result.getUser().getData().getType());
                }

                notifyProfileChanged();
                // Unlike login, the caller is told last, after the home store and user type have
                // been handed off and observers have been notified of the profile change.
                resultHandler.onTaskSuccess(null);
            }

            @Override
            public void onTaskFailed(CafException error) {
                resultHandler.onTaskFailed(error);
            }
        };

        // The name loginTask is kept from performLogin, but this task posts the registration to
        // REGISTER.
        CafTask<RegistrationResult> loginTask = new CafTask<RegistrationResult>() {
            @Override
            public RegistrationResult execute() throws CafException {

                IceRequestBuilder<RegistrationResult, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<RegistrationResult>(
                                        new BaseGSonParser<>(RegistrationResult.class)))
                                .setOutputSerializer(new GsonOutputSerializer<RegistrationInfo>(
                                        new BaseGSonParser<>(RegistrationInfo.class), registrationInfo))
                                .addRequestHeader(HEADER_CACHE_CONTROL, NO_CACHE)
                                .setMethod(HttpMethod.POST)
                                .appendEncodedPath(REGISTER);

                RegistrationResult result = httpConnectionService.doRequest(requestBuilder);

                // Cancel the calls still running in the identity manager.
                identityManager.cancelAllRunningCalls();

                return result;
            }
        };

        executeTask(loginTask, taskHandler);
    }


    @Override
    public void getHomeStore() {

        TaskResultHandler<Store, CafException> taskResultHandler = new TaskResultHandler<Store, CafException>() {
            @Override
            public void onTaskSuccess(Store result) {
                // If no file exists, result is null and observers are told that there is no home
                // store.
                notifyHomeStoreChanged(result);
            }

            @Override
            public void onTaskFailed(CafException error) {
            }
        };

        getHomeStoreFromFile(taskResultHandler);
        // The server is only asked when a first name is stored. A logged-out user gets the cached
        // value or null and nothing more.
        if (isLoggedIn()) {
            CafTask<UserProfileResult> networkTask = new CafTask<UserProfileResult>() {
                @Override
                public UserProfileResult execute() throws CafException {
                    IceRequestBuilder<UserProfileResult, CafException> getUserProfBuilder =
                            httpConnectionService.createRequestBuilder()
                                    .setInputSerializer(new GsonInputSerializer<>(
                                            new BaseGSonParser<>(UserProfileResult.class)))
                                    .setMethod(HttpMethod.GET)
                                    .appendEncodedPath(USER_PROFILE);

                    return httpConnectionService.doRequest(getUserProfBuilder);
                }
            };

            networkExecutor.executeTask(networkTask, new CafTaskResultHandler<UserProfileResult>() {
                @Override
                public void onTaskSuccess(UserProfileResult result) {
                    // Each step of the response is checked for null, because a GET without profile
                    // data must not throw in the handler. Failed requests are ignored, so the
                    // cached value stays in place.
                    if (result != null && result.getUserProfile() != null && result.getUserProfile().getData() != null) {
                        Store store = result.getUserProfile().getData().getStore();
                        saveHomeStoreToFile(store);
                        // Unlike login, a null type from the server is passed on here as it is.
                        saveUserType(result.getUserProfile().getData().getType());
                    }
                }

                @Override
                public void onTaskFailed(CafException error) {

                }
            });
        }
    }

    /**
     * Hands the stored Store to the handler, or null if the file doesn't exist. Because this runs
     * on fileExecuter, it is ordered with the writes and clears that go through the same executor.
     */
    private void getHomeStoreFromFile(TaskResultHandler<Store, CafException> taskResultHandler) {
        CafTask<Store> fileTask = new CafTask<Store>() {
            @Override
            public Store execute() throws CafException {
                Store homeStore = null;
                if (fileHandler.exists()) {
                    homeStore = fileHandler.loadData();
                }
                return homeStore;
            }
        };

        fileExecuter.executeTask(fileTask, taskResultHandler);
    }

    @Override
    public void saveHomeStore(final Store store, final CafTaskResultHandler<Void> resultHandler) {

        // The store must not be null here, since its id and complex number are read at once on the
        // calling thread.
        final HomeStoreInfo storeInfo = new HomeStoreInfo(store.getId(), store.getComplexNumber());
        final CafParcelableCopyUtil<HomeStoreInfo> copyHelper = new CafParcelableCopyUtil<HomeStoreInfo>();
        // The HomeStoreInfo is written to a Parcelable buffer before the task runs, and the task
        // reads a copy back from that buffer, so the network thread never shares this object with
        // the caller.
        copyHelper.copyToBuffer(storeInfo);

        CafTask<Store> task = new CafTask<Store>() {
            @Override
            public Store execute() throws CafException {

                HomeStoreInfo store = copyHelper.readFromBuffer();

                IceRequestBuilder<HomeStoreResult, CafException> homeStoreBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<HomeStoreResult>(
                                        new BaseGSonParser<HomeStoreResult>(HomeStoreResult.class).setValidationStrictness(NotNull.STRICTNESS.OVERVIEW)))
                                .setOutputSerializer(new GsonOutputSerializer<HomeStoreInfo>(
                                        new BaseGSonParser<HomeStoreInfo>(HomeStoreInfo.class), store))
                                .setMethod(HttpMethod.PUT)
                                .appendEncodedPath(ME_HOMESTORE_ENDPOINT);

                HomeStoreResult response = httpConnectionService.doRequest(homeStoreBuilder);
                // If the response or its store is missing, the task returns null. The caller still
                // sees success, but saveHomeStoreToFile ignores null, so neither the file nor the
                // observers change.
                return (response != null && response.getStore() != null) ? response.getStore().getData() : null;
            }
        };

        networkExecutor.executeTask(task, new TaskResultHandler<Store, CafException>() {
            @Override
            public void onTaskSuccess(Store result) {
                if (resultHandler != null) {
                    // The caller always gets null here, even when the server returned a store, and
                    // it is told before the file write begins.
                    resultHandler.onTaskSuccess(null);
                }
                saveHomeStoreToFile(result);
            }

            @Override
            public void onTaskFailed(CafException error) {
                if (resultHandler != null) {
                    resultHandler.onTaskFailed(error);
                }
            }
        });
    }

    /**
     * A null store is ignored, with no file write and no notification. A successful write notifies
     * observers with the store that was saved.
     */
    private void saveHomeStoreToFile(final Store store) {

        if (store != null) {
            CafTask<Store> task = new CafTask<Store>() {
                @Override
                public Store execute() throws CafException {
                    fileHandler.saveData(store);
                    return store;
                }
            };

            TaskResultHandler<Store, CafException> fileTaskResultHandler = new TaskResultHandler<Store, CafException>() {
                @Override
                public void onTaskSuccess(Store result) {
                    notifyHomeStoreChanged(result);
                }

                @Override
                public void onTaskFailed(CafException error) {
                    // A failed write is only printed. No observer is told, so the cached file and
                    // the last notification may differ from the store just received.
                    error.printStackTrace();
                }
            };

            fileExecuter.executeTask(task, fileTaskResultHandler);
        }
    }

    @Override
    public void clearHomeStore() {
        CafTask<Void> task = new CafTask<Void>() {
            @Override
            public Void execute() throws CafException {
                fileHandler.clearData();
                return null;
            }
        };

        TaskResultHandler<Void, CafException> fileTaskResultHandler = new TaskResultHandler<Void, CafException>() {
            @Override
            public void onTaskSuccess(Void result) {
                notifyHomeStoreChanged(null);
            }

            @Override
            public void onTaskFailed(CafException error) {
                error.printStackTrace();
            }
        };
        fileExecuter.executeTask(task, fileTaskResultHandler);
    }

    private void notifyHomeStoreChanged(final Store store) {
        notifyObservers(new Notifier<AccountDaoListener>() {
            @Override
            public void notify(AccountDaoListener observer) {
                observer.onHomeStoreChanged(store);
            }
        });
    }

    private void notifyLoggedIn() {
        notifyObservers(new Notifier<AccountDaoListener>() {
            @Override
            public void notify(AccountDaoListener observer) {
                observer.onLoggedIn();
            }
        });
    }

    /**
     * The reason is accepted for the signature from onSessionCleared, but observers receive
     * onLoggedOut with no arguments.
     */
    private void notifyLoggedOut(CafException reason) {
        notifyObservers(new Notifier<AccountDaoListener>() {
            @Override
            public void notify(AccountDaoListener observer) {
                observer.onLoggedOut();
            }
        });
    }

    @Override
    public boolean isLoggedIn() {
        return !accountUserPreferences.getUserName().isEmpty();
    }

    @Override
    public boolean isB2B() {
        // Only an exact B2B type matches, so a B2BSUB user returns false here and true from
        // isB2BSUB. A null type returns false from both.
        return getUserType() == UserProfile.UserType.B2B;
    }

    @Override
    public boolean isB2BSUB() {
        return getUserType() == UserProfile.UserType.B2BSUB;
    }

    @Override
    public void saveFavouriteHelperHasBeenSeen() {
        userSettingsManager.writeBoolean(FAVOURITE_HELPER_HAS_BEEN_SEEN, true);
    }

    @Override
    public boolean favouriteHelperHasBeenSeen() {
        // Defaults to false, so a user who never called saveFavouriteHelperHasBeenSeen reads
        // false.
        return userSettingsManager.readBoolean(FAVOURITE_HELPER_HAS_BEEN_SEEN, false);
    }

    @Override
    public String getUserFirstName() {
        return accountUserPreferences.getUserName();
    }

    @Override
    public String getCompanyLogoURL() {
        return accountUserPreferences.getCompanyLogoURL();
    }

    @Override
    public void saveUserIdHash(String userHash) {
        userSettingsManager.writeString(USER_HASH_ID_KEY, userHash);
    }

    @Override
    public void removeUserIdHash() {
        userSettingsManager.remove(USER_HASH_ID_KEY);
    }

    @Override
    public String getUserIdHash() {
        // Returns null until a hash is saved, and again after removeUserIdHash or onSessionCleared
        // has deleted the key.
        return userSettingsManager.readString(USER_HASH_ID_KEY, null);
    }


    /**
     * Login and registration call this only with a non-null type. getHomeStore and getUserProfile
     * pass the server value as it is.
     */
    private void saveUserType(UserProfile.UserType userType) {
        accountUserPreferences.setUserType(userType);
    }

    @Override
    public UserProfile.UserType getUserType() {
        return accountUserPreferences.getUserType();
    }

    @Override
    public String getCompanyName() {
        return accountUserPreferences.getCompanyName();
    }

    @Override
    public PaymentMethod getCompanyPaymentMethod() {
        return accountUserPreferences.getCompanyPaymentMethod();
    }


    @Override
    public void getUserProfile(final CafTaskResultHandler<UserProfile> resultHandler) {

        CafTask<UserProfile> getUserTask = new CafTask<UserProfile>() {
            @Override
            public UserProfile execute() throws CafException {

                IceRequestBuilder<UserProfileResult, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<UserProfileResult>(
                                        new BaseGSonParser<>(UserProfileResult.class)))
                                .setMethod(HttpMethod.GET)
                                .appendEncodedPath(USER_PROFILE);

                UserProfileResult userProfileResult = httpConnectionService.doRequest(requestBuilder);

                // Unwraps the response to its data. A response without a profile would make this
                // line throw instead of reaching the handler.
                return userProfileResult.getUserProfile().getData();
            }
        };

        executeTask(getUserTask, new CafTaskResultHandler<UserProfile>() {
            @Override
            public void onTaskSuccess(UserProfile result) {

                // A null profile skips every local update and observer call, but it is still
                // passed on to the caller as a success.
                if (result != null) {
                    Store store = result.getStore();
                    // The cached file only changes when the profile contains a store.
                    // saveHomeStoreToFile does nothing for null, so a profile without one leaves
                    // the old cached store in place.
                    saveHomeStoreToFile(store);

                    accountUserPreferences.setUserName(result.getFirstName());
                    accountUserPreferences.setCompanyLogoURL(result.getLogo());

                    accountUserPreferences.setCompanyName(result.getCompany());

                    if (result.getPayment() != null && result.getPayment().getMethod() != null) {
                        accountUserPreferences.setCompanyPaymentMethod(result.getPayment().getMethod());
                    } else {
                        accountUserPreferences.clearCompanyPaymentMethod();
                    }

                    saveUserType(result.getType());
                    notifyProfileChanged();
                }
                resultHandler.onTaskSuccess(result);
            }

            @Override
            public void onTaskFailed(CafException error) {
                resultHandler.onTaskFailed(error);
            }
        });
    }

    @Override
    public void changePassword(final ChangePasswordInfo changePasswordInfo, final CafTaskResultHandler<ChangePasswordResult> resultHandler) {

        CafTask<ChangePasswordResult> changePasswordTask = new CafTask<ChangePasswordResult>() {
            @Override
            public ChangePasswordResult execute() throws CafException {

                IceRequestBuilder<ChangePasswordResult, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<ChangePasswordResult>(
                                        new BaseGSonParser<>(ChangePasswordResult.class)))
                                .setOutputSerializer(new GsonOutputSerializer<ChangePasswordInfo>(
                                        new BaseGSonParser<>(ChangePasswordInfo.class), changePasswordInfo))
                                .setMethod(HttpMethod.PUT)
                                .appendEncodedPath(CHANGE_PASSWORD);

                ChangePasswordResult changePasswordResult  = httpConnectionService.doRequest(requestBuilder);

                return changePasswordResult;
            }
        };

        executeTask(changePasswordTask, resultHandler);
    }

    @Override
    public void resetPassword(final ResetPasswordInfo resetPasswordInfo, final CafTaskResultHandler<Void> resultHandler) {

        CafTask<Void> resetPasswordTask = new CafTask<Void>() {
            @Override
            public Void execute() throws CafException {

                // The response body is parsed as Void and thrown away. Success means only that
                // doRequest did not throw, and the caller then receives null.
                IceRequestBuilder<Object, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<Void>(
                                        new BaseGSonParser<>(Void.class)))
                                .setOutputSerializer(new GsonOutputSerializer<ResetPasswordInfo>(
                                        new BaseGSonParser<>(ResetPasswordInfo.class), resetPasswordInfo))
                                .setMethod(HttpMethod.POST)
                                .appendEncodedPath(RESET_PASSWORD);

                httpConnectionService.doRequest(requestBuilder);

                return null;
            }
        };

        executeTask(resetPasswordTask, resultHandler);
    }


    @Override
    public void onSessionCleared(CafException reason) {
        accountUserPreferences.clearAccountUserPrefernces();
        userSettingsManager.remove(USER_HASH_ID_KEY);
        notifyLoggedOut(reason);
    }

    @Override
    public void lookupAddress(final AddressLookup addressLookup, final CafTaskResultHandler<Address> resultHandler) {

        CafTask<Address> resetPasswordTask = new CafTask<Address>() {
            @Override
            public Address execute() throws CafException {

                IceRequestBuilder<Address, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<Address>(
                                        new BaseGSonParser<>(Address.class)))
                                .setMethod(HttpMethod.GET)
                                .appendQueryParameter("postalCode", addressLookup.getPostalCode())
                                .appendQueryParameter("houseNumber", addressLookup.getHouseNumber())
                                .appendEncodedPath(ADDRESS);

                return httpConnectionService.doRequest(requestBuilder);
            }
        };

        executeTask(resetPasswordTask, resultHandler);

    }

    @Override
    public void lookupHomeDeliveryAddress(final AddressLookup addressLookup, final CafTaskResultHandler<HomeDeliveryLookupResult> resultHandler) {

        CafTask<HomeDeliveryLookupResult> lookupAddressTask = new CafTask<HomeDeliveryLookupResult>() {
            @Override
            public HomeDeliveryLookupResult execute() throws CafException {

                IceRequestBuilder<HomeDeliveryLookupResult, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<HomeDeliveryLookupResult>(
                                        new BaseGSonParser<>(HomeDeliveryLookupResult.class)))
                                .setMethod(HttpMethod.GET)
                                .appendQueryParameter("postalCode", addressLookup.getPostalCode())
                                .appendQueryParameter("houseNumber", addressLookup.getHouseNumber())
                                .appendEncodedPath(DELIVERY_ADDRESS);

                return httpConnectionService.doRequest(requestBuilder);
            }
        };

        executeTask(lookupAddressTask, resultHandler);

    }

    /**
     * Sets the Notificare user id and user name, then registers the device again. Callers pass the
     * user id hash as email. Login and registration pass real values, while logout passes null for
     * both, which removes the user from the registration. Both outcomes are only logged.
     */
    private void registerDeviceToNotificare(final String email, String username) {
        Notificare.shared().setUserId(email);
        Notificare.shared().setUserName(username);
        Notificare.shared().registerDevice(new NotificareCallback<String>() {
            @Override
            public void onSuccess(String deviceId) {
                Log.d(TAG, "device registered with id " + email);
            }

            @Override
            public void onError(NotificareError notificareError) {
                Log.d(TAG, notificareError.getMessage());
            }
        });
    }

    @Override
    public void getPushNotificationPreferences(final CafTaskResultHandler<NotificationPreferencesResult> resultHandler) {

        CafTask<NotificationPreferencesResult> pushNotificationPreferencesTask = new CafTask<NotificationPreferencesResult>() {
            @Override
            public NotificationPreferencesResult execute() throws CafException {
                IceRequestBuilder<NotificationPreferencesResult, CafException> requestBuilder =
                        httpConnectionService.createRequestBuilder()
                                .setInputSerializer(new GsonInputSerializer<NotificationPreferencesResult>(
                                        new BaseGSonParser<>(NotificationPreferencesResult.class)))
                                .setMethod(HttpMethod.GET)
                                .appendEncodedPath(PUSH_NOTIFICATION_PREFERENCES);

                NotificationPreferencesResult pushPreferences = httpConnectionService.doRequest(requestBuilder);


                return pushPreferences;
            }
        };

        // The wrapper handler only forwards success and failure unchanged, so push preferences are
        // never cached locally.
        executeTask(pushNotificationPreferencesTask, new CafTaskResultHandler<NotificationPreferencesResult>() {
            @Override
            public void onTaskSuccess(NotificationPreferencesResult pushPreferencesResult) {
                resultHandler.onTaskSuccess(pushPreferencesResult);
            }

            @Override
            public void onTaskFailed(CafException error) {
                resultHandler.onTaskFailed(error);
            }
        });
    }


}
