package com.obdalio.configuration.preferences;

/**
 * Tracks whether the create-list tooltip and the voice onboarding and tooltips still need showing,
 * and marks them as shown.
 */
public interface TooltipPreferencesDao {
  boolean shouldDisplaySocialListCreateListTooltip();
  
  void setSocialListCreateListTooltip();

  boolean shouldShowVoiceOnBoarding();

  void setVoiceOnBoarding();

  boolean shouldDisplayVoiceMicrophoneTooltip();

  void setVoiceMicrophoneTootip();

  boolean shouldDisplayVoiceSpecifyProductsTooltip();

  void setVoiceSpecifyProductsTootip();

  boolean shouldDisplayVoiceHelpTooltip();

  void setVoiceHelpTootip();
}
