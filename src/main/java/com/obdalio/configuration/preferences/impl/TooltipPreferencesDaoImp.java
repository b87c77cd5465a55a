package com.obdalio.configuration.preferences.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdalio.configuration.preferences.TooltipPreferencesDao;

public class TooltipPreferencesDaoImp implements TooltipPreferencesDao {
  public static final String SHAREDPREFERENCES_TOOLTIP_PREFERENCES = "SHAREDPREFERENCES_TOOLTIP_PREFERENCES";
  
  public static final String SOCIALLIST_CREATELIST_TOOLTIP_DISPLAYED = "SOCIALLIST_CREATELIST_TOOLTIP_DISPLAYED";
  
  private final SharedPreferences sharedPreferences;
  
  public TooltipPreferencesDaoImp(Context context) {
    // Mode 0 is Context.MODE_PRIVATE. The file name and key literals equal the constants above, so
    // change both together.
    this.sharedPreferences = context.getSharedPreferences("SHAREDPREFERENCES_TOOLTIP_PREFERENCES", 0);
  }
  
  public boolean shouldDisplaySocialListCreateListTooltip() {
    // A missing key reads as false, so the tooltip shows until it is marked. The ^ true negates
    // the value.
    return sharedPreferences.getBoolean("SOCIALLIST_CREATELIST_TOOLTIP_DISPLAYED", false) ^ true;
  }
  
  public void setSocialListCreateListTooltip() {
    // apply() writes asynchronously. Nothing here clears the flag once it is set.
    sharedPreferences.edit().putBoolean("SOCIALLIST_CREATELIST_TOOLTIP_DISPLAYED", true).apply();
  }
}
