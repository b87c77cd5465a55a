/*
 * Reads the plugin's Capacitor config into fields once, in the constructor. The required strings
 * come from the nested android object. A missing object or key ends construction early and leaves
 * every field null, which getIsValid reports as false. Optional values come from the top level
 * with defaults. Five fallback prompt texts are copied into a map, each defaulting to an empty
 * string.
 */
package com.obdalio.capacitor.plugin.cookieconsent;

import com.getcapacitor.PluginConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieConsentPluginConfig {
  private String appIdentifier;
  private String configurationVersion;
  private String storageLocation;
  private String languageCode;
  private String countryCode;
  private Boolean loggingEnabled;
  private HashMap<String, String> consentPromptFallback;

  public CookieConsentPluginConfig(PluginConfig pluginConfig) {
    JSONObject android = pluginConfig.getObject("android");
    // A missing section leaves the required parameters unset, so `isValid` fails
    if(android == null) return;

    try {
      // getString throws JSONException for a missing key. If appIdentifier is absent,
      // configurationVersion is never read.
      this.appIdentifier = android.getString("appIdentifier");
      this.configurationVersion = android.getString("configurationVersion");
    } catch (JSONException ex) {
      // catch required parameters to trigger `isValid`
      return;
    }

    // Optional config parameters
    this.storageLocation = pluginConfig.getString("storageLocation", "cdn.cookielaw.org");
    // These optional values are read from the plugin's top level, not from the android object.
    this.languageCode = pluginConfig.getString("languageCode", "NL");
    this.countryCode = pluginConfig.getString("countryCode", "NL");
    this.loggingEnabled = pluginConfig.getBoolean("loggingEnabled", false);

    // Auxillary configuration parameters
    JSONObject consentPromptConfig = pluginConfig.getObject("consentPromptFallback");
    // An empty object makes every optString below return "". Once this point is reached, the map
    // holds all five keys.
    if(consentPromptConfig == null) consentPromptConfig = new JSONObject();

    this.consentPromptFallback = new HashMap<String, String>();
    this.consentPromptFallback.put("title", consentPromptConfig.optString("title", ""));
    this.consentPromptFallback.put("content", consentPromptConfig.optString("content", ""));
    // Stored keys differ from config keys: acceptAllButton in the config is stored as
    // acceptAllButtonTitle.
    this.consentPromptFallback.put("acceptAllButtonTitle", consentPromptConfig.optString("acceptAllButton", ""));
    this.consentPromptFallback.put("rejectAllButtonTitle", consentPromptConfig.optString("rejectAllButton", ""));
    this.consentPromptFallback.put("preferencesButtonTitle", consentPromptConfig.optString("preferencesButton", ""));
  }

  /**
   * Returns true when all required configuration options are present
   */
  public Boolean getIsValid() {
    // Only the two required strings are checked. When this is false, the optional fields and the
    // map are null as well, because the constructor returned before setting them.
    return this.appIdentifier != null && this.configurationVersion != null;
  }

  public String getAppIdentifier() {
    return this.appIdentifier;
  }

  public String getConfigurationVersion() {
    return this.configurationVersion;
  }

  public String getStorageLocation() {
    return this.storageLocation;
  }

  public String getLanguageCode() {
    return this.languageCode;
  }

  public String getCountryCode() {
    return this.countryCode;
  }

  public Boolean getLoggingEnabled() {
    return this.loggingEnabled;
  }

  public HashMap<String, String> getConsentPromptFallback() {
    // Returns the stored map itself, not a copy. It is null when construction ended early.
    return this.consentPromptFallback;
  }
}
