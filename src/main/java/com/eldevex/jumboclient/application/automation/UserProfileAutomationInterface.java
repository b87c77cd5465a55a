/*
 * Contract for creating freshly registered test user profiles, consumer or business, plus the
 * random email addresses used for them.
 */
package com.eldevex.jumboclient.application.automation;

import android.content.Context;

import com.obdalio.services.account.user.UserProfile;

public interface UserProfileAutomationInterface {

     UserProfile getUserProfileToRegisterWithRandomUserNameB2C(Context applicationContext, Context currentContext) throws Exception;

     UserProfile getUserProfileToRegisterWithRandomUserNameB2B(Context applicationContext, Context currentContext) throws Exception;

     String getRandomEmail();
 }
