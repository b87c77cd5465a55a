/*
 * Implements CookieConsentService on the OneTrust headless SDK. The constructor creates the SDK
 * and registers one listener. initialize stores the config and callback and starts the SDK, and
 * status goes from NOT_INITIALISED to INITIALISING and then to INITIALISE_SUCCESSFUL or
 * INITIALISE_FAILED, each step passed through setStatus to the callback. showConsentPrompt builds
 * a native dialog from getConsentPromptConfiguration, whose buttons lead to acceptAllCookies,
 * rejectAllCookies and the preference center. The listener methods for saved choices on the SDK's
 * own screens, and acceptAllCookies and rejectAllCookies, end in notifyConsentChanged.
 */
package com.obdalio.capacitor.plugin.cookieconsent;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cookie consent on top of the OneTrust headless SDK
 */
public class OneTrustCookieConsent implements CookieConsentService {
  /**
   * Interaction names handed to sdk.saveConsent by acceptAllCookies and rejectAllCookies.
   */
  private static final String INTERACTION_ALLOW_ALL = "Banner - Allow All";
  private static final String INTERACTION_REJECT_ALL = "Banner - Reject All";

  private final Plugin plugin;
  private final OTPublishersHeadlessSDK sdk;
  /**
   * Both stay null until initialize runs; until then no callback hears of changes and prompt texts
   * get no fallback.
   */
  private CookieConsentPluginConfig config;
  private CookieConsentServiceCallback callback;
  /**
   * Changed only through setStatus.
   */
  private Status status = Status.NOT_INITIALISED;

  public OneTrustCookieConsent(Plugin plugin) {
    this.plugin = plugin;
    this.sdk = new OTPublishersHeadlessSDK(plugin.getContext());
    // One listener for the SDK's own screens; choices saved there count as a consent change
    this.sdk.addEventListener(new OTEventListener() {
      @Override public void allSDKViewsDismissed(String page) {}
      @Override public void onBannerClickedAcceptAll() { notifyConsentChanged(); }
      @Override public void onBannerClickedRejectAll() { notifyConsentChanged(); }
      @Override public void onHideBanner() {}
      @Override public void onHidePreferenceCenter() {}
      @Override public void onPreferenceCenterAcceptAll() { notifyConsentChanged(); }
      @Override public void onPreferenceCenterRejectAll() { notifyConsentChanged(); }
      @Override public void onPreferenceCenterConfirmChoices() { notifyConsentChanged(); }
      @Override public void onPreferenceCenterPurposeConsentChanged(String categoryId, int hasConsent) {}
      @Override public void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int hasLegitInterest) {}
      @Override public void onShowBanner(OTUIDisplayReason otUIDisplayReason) {}
      @Override public void onShowPreferenceCenter(OTUIDisplayReason otUIDisplayReason) {}
      @Override public void onVendorConfirmChoices() { notifyConsentChanged(); }
      @Override public void onHideVendorList() {}
      @Override public void onShowVendorList() {}
      @Override public void onVendorListVendorConsentChanged(String vendorId, int consentStatus) {}
      @Override public void onVendorListVendorLegitimateInterestChanged(String vendorId, int consentStatus) {}
    });
  }

  @Override
  public void initialize(final CookieConsentPluginConfig config) {
    // With a null callback, status and consent changes go unreported.
    initialize(config, null);
  }

  @Override
  public void initialize(final CookieConsentPluginConfig config, CookieConsentServiceCallback callback) {
    this.config = config;
    // A later initialize replaces the config and callback given before.
    this.callback = callback;
    // INITIALISING is reported before startSDK, so the callback sees it ahead of the outcome.
    setStatus(Status.INITIALISING);

    // Boolean.TRUE.equals treats a null setting as off instead of failing on unboxing.
    if(Boolean.TRUE.equals(config.getLoggingEnabled())) {
      OTPublishersHeadlessSDK.enableOTSDKLog(Log.VERBOSE);
    }

    OTSdkParams params = OTSdkParams.SdkParamsBuilder.newInstance()
      .setOTCountryCode(config.getCountryCode())
      .setAPIVersion(config.getConfigurationVersion())
      .build();

    // The result arrives later through OTCallback, so getIsInitialized stays false until onSuccess
    // runs.
    sdk.startSDK(config.getStorageLocation(), config.getAppIdentifier(), config.getLanguageCode(), params, new OTCallback() {
      @Override
      public void onSuccess(OTResponse response) {
        setStatus(Status.INITIALISE_SUCCESSFUL);
      }

      @Override
      public void onFailure(OTResponse otErrorResponse) {
        Log.e("OneTrustCookieConsent", "OneTrust failed to start: " + otErrorResponse.getResponseMessage());
        setStatus(Status.INITIALISE_FAILED);
      }
    });
  }

  @Override
  public Boolean getIsInitialized() {
    // INITIALISING and INITIALISE_FAILED both answer false.
    return status == Status.INITIALISE_SUCCESSFUL;
  }

  @Override
  public Boolean getShouldShowConsentPrompt() {
    // Asks the SDK directly, whatever the current status.
    return sdk.shouldShowBanner();
  }

  @Override
  public Status getStatus() {
    return status;
  }

  /**
   * Shows the consent prompt with the texts of `getConsentPromptConfiguration`
   */
  @Override
  public void showConsentPrompt() {
    // Texts are read each time the dialog is shown; optString turns a missing entry into an empty
    // string.
    JSObject texts = getConsentPromptConfiguration();
    new AlertDialog.Builder(plugin.getActivity())
      .setTitle(texts.optString("title"))
      .setMessage(texts.optString("content"))
      .setPositiveButton(texts.optString("acceptAllButtonTitle"), (dialog, which) -> acceptAllCookies())
      .setNegativeButton(texts.optString("rejectAllButtonTitle"), (dialog, which) -> rejectAllCookies())
      .setNeutralButton(texts.optString("preferencesButtonTitle"), (dialog, which) -> openConsentSettingsScreen())
      .show();
  }

  @Override
  public void openConsentSettingsScreen() {
    sdk.showPreferenceCenterUI(
      plugin.getActivity(),
      new OTConfiguration(new OTConfiguration.OTConfigurationBuilder().shouldEnableDarkMode("false"))
    );
  }

  @Override
  public void acceptAllCookies() {
    sdk.saveConsent(INTERACTION_ALLOW_ALL);
    notifyConsentChanged();
  }

  @Override
  public void rejectAllCookies() {
    sdk.saveConsent(INTERACTION_REJECT_ALL);
    notifyConsentChanged();
  }

  /**
   * Banner texts from OneTrust; a blank text falls back to the configured `consentPromptFallback`
   */
  @Override
  public JSObject getConsentPromptConfiguration() {
    JSONObject bannerData = sdk.getBannerData();
    // Before initialize config is null, so blank banner texts stay empty.
    HashMap<String, String> fallback = config != null ? config.getConsentPromptFallback() : null;

    JSObject result = new JSObject();
    result.put("title", bannerText(bannerData, "BannerTitle", fallback, "title"));
    result.put("content", bannerText(bannerData, "AlertNoticeText", fallback, "content"));
    result.put("acceptAllButtonTitle", bannerText(bannerData, "AlertAllowCookiesText", fallback, "acceptAllButtonTitle"));
    result.put("rejectAllButtonTitle", bannerText(bannerData, "BannerRejectAllButtonText", fallback, "rejectAllButtonTitle"));
    result.put("preferencesButtonTitle", bannerText(bannerData, "AlertMoreInfoText", fallback, "preferencesButtonTitle"));
    return result;
  }

  @Override
  public List<JSONObject> getCookieGroupData() {
    try {
      // A missing or non-array Groups entry throws JSONException, answered below with null rather
      // than an empty list.
      JSONArray groups = sdk.getPreferenceCenterData().getJSONArray("Groups");
      List<JSONObject> result = new ArrayList<>();
      for (int i = 0; i < groups.length(); i++) {
        result.add(groups.getJSONObject(i));
      }
      return result;
    } catch (JSONException je) {
      return null;
    }
  }

  @Override
  public boolean hasConsentFor(String category) {
    // Only a status above 0 counts as consent; 0 and any negative value give false.
    return sdk.getConsentStatusForGroupId(category) > 0;
  }

  private static String bannerText(JSONObject bannerData, String key, HashMap<String, String> fallback, String fallbackKey) {
    // The default and trim make an absent or whitespace-only text count as blank: BannerTitle "  "
    // with fallback title "Cookies" gives "Cookies", and a fallback map lacking the key gives
    // null.
    String text = bannerData.optString(key, "").trim();
    if(text.isEmpty() && fallback != null) return fallback.get(fallbackKey);
    return text;
  }

  private void setStatus(Status status) {
    this.status = status;
    // Every call is reported, even one that repeats the current status.
    if(callback != null) callback.onStatusChanged(status);
  }

  private void notifyConsentChanged() {
    // Without a callback the change is dropped.
    if(callback != null) callback.onConsentChanged();
  }
}
