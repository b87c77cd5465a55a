/*
 * Declares the account data access contract. Observers subscribe through Observable to receive
 * AccountDaoListener events. Request-style operations such as login, registration, lookups,
 * profile and password changes return void and pass their outcome to a
 * ThreadingManager.CafTaskResultHandler. The getters near the end return stored account state
 * directly.
 */
package com.eldevex.jumboclient.modules.domain.dao.account;

import com.eldevex.framework.caf.threading.Observable;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.account.listener.AccountDaoListener;
import com.eldevex.jumboclient.modules.domain.dao.account.result.IdentifierResult;
import com.eldevex.jumboclient.modules.domain.dao.account.result.UserProfileResult;
import com.obdalio.account.domain.data.AddressLookup;
import com.eldevex.jumboclient.modules.domain.data.account.ChangePasswordInfo;
import com.eldevex.jumboclient.modules.domain.data.account.ChangePasswordResult;
import com.eldevex.jumboclient.modules.domain.data.account.HomeDeliveryLookupResult;
import com.obdalio.account.domain.data.LoginUserInfoResult;
import com.eldevex.jumboclient.modules.domain.data.account.NotificationPreferencesResult;
import com.eldevex.jumboclient.modules.domain.data.account.PaymentMethod;
import com.eldevex.jumboclient.modules.domain.data.account.ResetPasswordInfo;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.UserProfile;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;

public interface AccountDao extends Observable<AccountDaoListener> {

    void login(String userName, String password, ThreadingManager.CafTaskResultHandler<LoginUserInfoResult> loginUserHandler);

    /**
     * The handler is typed Void, so it can carry only completion or failure, never data; the same
     * holds for saveHomeStore and resetPassword.
     */
    void register(UserProfile userProfile, ThreadingManager.CafTaskResultHandler<Void> request);

    void logout();

    void lookupKvkNumber(String kvkNumber, ThreadingManager.CafTaskResultHandler<Address> resultsHandler);

    void lookupAddress(AddressLookup addressLookup, ThreadingManager.CafTaskResultHandler<Address> resultsHandler);

    /**
     * Unlike lookupAddress, which yields an Address, this variant yields a
     * HomeDeliveryLookupResult for the same AddressLookup input.
     */
    void lookupHomeDeliveryAddress(AddressLookup addressLookup, ThreadingManager.CafTaskResultHandler<HomeDeliveryLookupResult> resultHandler);

    void getUserProfile(ThreadingManager.CafTaskResultHandler<UserProfile> resultsHandler);

    void updateUserProfile(UserProfile userProfileUpdate, ThreadingManager.CafTaskResultHandler<UserProfileResult> resultsHandler);

    /**
     * getHomeStore returns void and takes no handler, so the store cannot come back from this call
     * directly.
     */
    void getHomeStore();

    void saveHomeStore(Store store, ThreadingManager.CafTaskResultHandler<Void> resultsHandler);

    void clearHomeStore();

    void resetPassword(ResetPasswordInfo resetPasswordinfo, ThreadingManager.CafTaskResultHandler<Void> resultsHandler);

    void changePassword(ChangePasswordInfo changePasswordInfo, ThreadingManager.CafTaskResultHandler<ChangePasswordResult> changePasswordHandler);

    void getPushNotificationPreferences(ThreadingManager.CafTaskResultHandler<NotificationPreferencesResult> notificationPreferencesResultsHandler);

    void getUserIdentifier(ThreadingManager.CafTaskResultHandler<IdentifierResult> resultsHandler);

    /**
     * saveUserIdHash, getUserIdHash and removeUserIdHash store, read and clear one string value.
     */
    void saveUserIdHash(String userId);

    String getUserIdHash();

    void removeUserIdHash();

    /**
     * Synchronous state queries follow; they return their values directly rather than through a
     * handler.
     */
    boolean isLoggedIn();

    String getUserFirstName();

    UserProfile.UserType getUserType();

    /**
     * isB2BSUB and isB2B are separate checks, and this interface does not show how they relate to
     * getUserType.
     */
    boolean isB2BSUB();

    boolean isB2B();

    String getCompanyName();

    String getCompanyLogoURL();

    PaymentMethod getCompanyPaymentMethod();

    void saveFavouriteHelperHasBeenSeen();

    boolean favouriteHelperHasBeenSeen();
}
