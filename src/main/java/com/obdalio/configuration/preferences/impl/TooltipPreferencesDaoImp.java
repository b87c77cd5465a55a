/*
 * Stores one flag per tooltip or onboarding screen in a private SharedPreferences file and reports
 * which screens still need showing. Each should method returns the negation of its flag, read with
 * a default of false. A screen therefore counts as pending until its matching set method writes
 * true, and nothing here writes false back.
 */
package com.obdalio.configuration.preferences.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdalio.configuration.preferences.TooltipPreferencesDao;

public class TooltipPreferencesDaoImp implements TooltipPreferencesDao {
  public static final String SHAREDPREFERENCES_TOOLTIP_PREFERENCES = "SHAREDPREFERENCES_TOOLTIP_PREFERENCES";
  
  public static final String SOCIALLIST_CREATELIST_TOOLTIP_DISPLAYED = "SOCIALLIST_CREATELIST_TOOLTIP_DISPLAYED";

  public static final String VOICE_ONBOARDING_DISPLAYED = "VOICE_ONBOARDING_DISPLAYED";

  public static final String VOICE_MICROPHONE_TOOLTIP_DISPLAYED = "VOICE_MICROPHONE_TOOLTIP_DISPLAYED";

  public static final String VOICE_SPECIFY_PRODUCTS_TOOLTIP_DISPLAYED = "VOICE_SPECIFY_PRODUCTS_TOOLTIP_DISPLAYED";

  public static final String VOICE_HELP_TOOLTIP_DISPLAYED = "VOICE_HELP_TOOLTIP_DISPLAYED";
  
  private final SharedPreferences sharedPreferences;
  
  public TooltipPreferencesDaoImp(Context context) {
    // MODE_PRIVATE keeps the file readable only by this app. The name literal equals
    // SHAREDPREFERENCES_TOOLTIP_PREFERENCES.
    this.sharedPreferences = context.getSharedPreferences("SHAREDPREFERENCES_TOOLTIP_PREFERENCES", Context.MODE_PRIVATE);
  }
  
  public boolean shouldDisplaySocialListCreateListTooltip() {
    // XOR with true is plain negation: a missing key reads false and returns true, and a stored
    // true returns false.
    return sharedPreferences.getBoolean("SOCIALLIST_CREATELIST_TOOLTIP_DISPLAYED", false) ^ true;
  }
  
  public void setSocialListCreateListTooltip() {
    // apply updates the in-memory values at once and writes to disk in the background, so a should
    // call made straight after already sees true.
    sharedPreferences.edit().putBoolean("SOCIALLIST_CREATELIST_TOOLTIP_DISPLAYED", true).apply();
  }

  public boolean shouldShowVoiceOnBoarding() {
    // Same pattern as the create-list check: the first call after install returns true, and after
    // setVoiceOnBoarding it returns false.
    return !sharedPreferences.getBoolean(VOICE_ONBOARDING_DISPLAYED, false);
  }

  public void setVoiceOnBoarding() {
    sharedPreferences.edit().putBoolean(VOICE_ONBOARDING_DISPLAYED, true).apply();
  }

  public boolean shouldDisplayVoiceMicrophoneTooltip() {
    return !sharedPreferences.getBoolean(VOICE_MICROPHONE_TOOLTIP_DISPLAYED, false);
  }

  public void setVoiceMicrophoneTootip() {
    sharedPreferences.edit().putBoolean(VOICE_MICROPHONE_TOOLTIP_DISPLAYED, true).apply();
  }

  public boolean shouldDisplayVoiceSpecifyProductsTooltip() {
    return !sharedPreferences.getBoolean(VOICE_SPECIFY_PRODUCTS_TOOLTIP_DISPLAYED, false);
  }

  public void setVoiceSpecifyProductsTootip() {
    sharedPreferences.edit().putBoolean(VOICE_SPECIFY_PRODUCTS_TOOLTIP_DISPLAYED, true).apply();
  }

  public boolean shouldDisplayVoiceHelpTooltip() {
    return !sharedPreferences.getBoolean(VOICE_HELP_TOOLTIP_DISPLAYED, false);
  }

  public void setVoiceHelpTootip() {
    sharedPreferences.edit().putBoolean(VOICE_HELP_TOOLTIP_DISPLAYED, true).apply();
  }
}
