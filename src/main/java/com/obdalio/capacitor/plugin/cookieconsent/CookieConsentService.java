/*
 * Declares the operations a consent backend provides, along with the four states it reports
 * through getStatus and through the callback.
 */
package com.obdalio.capacitor.plugin.cookieconsent;

import com.getcapacitor.JSObject;

import java.util.List;

import org.json.JSONObject;

/**
 * Provides a public interface for implementations of the cookie consent plugin, e.g. OneTrust.
 */
public interface CookieConsentService {
  enum Status {
    /**
     * CookieConsentPlugin fires its separate initialized event only for INITIALISE_SUCCESSFUL.
     */
    NOT_INITIALISED,
    INITIALISING,
    INITIALISE_SUCCESSFUL,
    INITIALISE_FAILED
  }

  public void initialize(final CookieConsentPluginConfig config);
  /**
   * The plugin uses this variant so it can pass status and consent changes on to listeners.
   */
  public void initialize(final CookieConsentPluginConfig config, CookieConsentServiceCallback callback);
  public Boolean getIsInitialized();
  public Boolean getShouldShowConsentPrompt();
  public CookieConsentService.Status getStatus();
  public void showConsentPrompt();
  public void openConsentSettingsScreen();
  public void acceptAllCookies();
  public void rejectAllCookies();
  public JSObject getConsentPromptConfiguration();
  /**
   * The plugin rejects the call on a null list. It reads OptanonGroupId and IsGpcEnabled from each
   * object.
   */
  public List<JSONObject> getCookieGroupData();
  public boolean hasConsentFor(String category);
}
