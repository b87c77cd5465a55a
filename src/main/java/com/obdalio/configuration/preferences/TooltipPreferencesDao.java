package com.obdalio.configuration.preferences;

/**
 * Tracks whether the create-list tooltip still needs showing, and marks it as shown.
 */
public interface TooltipPreferencesDao {
  boolean shouldDisplaySocialListCreateListTooltip();
  
  void setSocialListCreateListTooltip();
}
