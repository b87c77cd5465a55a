/*
 * Keeps cached account fields in a UserSettingsManager as string key-value pairs: user name, user
 * type, company name, company logo URL and company payment method. Every getter reads with an
 * empty-string default. User type and payment method are parsed back through UserType.getUserType
 * and PaymentMethod.fromValue.
 */
package com.eldevex.jumboclient.modules.domain.dao.account.impl;

import com.eldevex.jumboclient.application.manager.UserSettingsManager;
import com.eldevex.jumboclient.modules.domain.data.account.PaymentMethod;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.UserProfile;

class AccountUserPreferences {

    /**
     * The stored key text differs from the constant name; changing either string orphans values
     * already saved under the old key.
     */
    private static final String LOGGEDIN_KEY = "LOGGED_IN_USERNAME";
    private static final String COMPANY_LOGO_URL_KEY = "COMPANY_LOGO_URL_KEY";
    private static final String COMPANY_NAME_KEY = "COMPANY_NAME_KEY";
    private static final String USER_TYPE_KEY = "USER_TYPE";
    private static final String  COMPANY_PAYMENT_METHOD_KEY= "COMPANY_PAYMENT_METHOD_KEY";


    private UserSettingsManager accountUserSettingsManager;

    public AccountUserPreferences(UserSettingsManager accountUserSettingsManager) {
        this.accountUserSettingsManager = accountUserSettingsManager;
    }

    public String getUserName() {
        return this.accountUserSettingsManager.readString(LOGGEDIN_KEY, "");
    }

    public UserProfile.UserType getUserType(){
        // An absent key passes an empty string to getUserType, which decides how that maps.
        return UserProfile.UserType.getUserType(this.accountUserSettingsManager.readString(USER_TYPE_KEY, ""));
    }

    public String getCompanyName(){
        return this.accountUserSettingsManager.readString(COMPANY_NAME_KEY, "");
    }

    public String getCompanyLogoURL(){
        return this.accountUserSettingsManager.readString(COMPANY_LOGO_URL_KEY, "");
    }

    public PaymentMethod getCompanyPaymentMethod(){
        return  PaymentMethod.fromValue(this.accountUserSettingsManager.readString(COMPANY_PAYMENT_METHOD_KEY, ""));
    }


    public void setUserName(String userName) {
        this.accountUserSettingsManager.writeString(LOGGEDIN_KEY, userName);
    }

    public void setUserType(UserProfile.UserType userType){

        // Stored as toString output and read back by getUserType, so the two must agree for a
        // value to survive the round trip; a null userType throws NullPointerException here.
        this.accountUserSettingsManager.writeString(USER_TYPE_KEY, userType.toString());
    }

    public void setCompanyName(String companyName){
        this.accountUserSettingsManager.writeString(COMPANY_NAME_KEY, companyName);
    }

    public void setCompanyLogoURL(String companyURL){
        this.accountUserSettingsManager.writeString(COMPANY_LOGO_URL_KEY, companyURL);
    }

    public void setCompanyPaymentMethod(PaymentMethod paymentMethod){
        // Same round trip as user type, through PaymentMethod.fromValue; a null paymentMethod
        // throws NullPointerException.
        this.accountUserSettingsManager.writeString(COMPANY_PAYMENT_METHOD_KEY, paymentMethod.toString());
    }

    /**
     * Removes only the payment method; name, type, company name and logo URL stay stored.
     */
    public void clearCompanyPaymentMethod(){
        this.accountUserSettingsManager.remove(COMPANY_PAYMENT_METHOD_KEY);
    }

    /**
     * Removes all five keys, after which each getter falls back to its empty-string default.
     */
    public void clearAccountUserPrefernces(){
        this.accountUserSettingsManager.remove(LOGGEDIN_KEY);
        this.accountUserSettingsManager.remove(COMPANY_LOGO_URL_KEY);
        this.accountUserSettingsManager.remove(USER_TYPE_KEY);
        this.accountUserSettingsManager.remove(COMPANY_NAME_KEY);
        this.accountUserSettingsManager.remove(COMPANY_PAYMENT_METHOD_KEY);
    }
}
