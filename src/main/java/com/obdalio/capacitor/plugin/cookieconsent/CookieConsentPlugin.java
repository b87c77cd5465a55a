package com.obdalio.capacitor.plugin.cookieconsent;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a native implementation for the OneTrust cookie consent UI
 */
@CapacitorPlugin(name = "CookieConsent")
public class CookieConsentPlugin extends Plugin {

  /**
   * List of supported events this plugin sends which can be listened to in Javascript
   */
  private enum ListenerEvent {
    /**
     * The constant names are sent to JavaScript as event names, so renaming one breaks front-end
     * listeners.
     */
    initializationStatusChanged,
    initialized,
    consentChanged;
  }

  private CookieConsentService implementation;

  @Override
  public void load() {
    // Every other method dereferences implementation, so each relies on load having run first.
    implementation = new OneTrustCookieConsent(this);
    // The web app is BridgeActivity itself, so the native start of the consent SDK happens here.
    initialize(null);
  }

  /**
   * Initializes the consent SDK using options from `CapacitorConfig`
   * @param callback Use this callback to observe the result of initializing the plugin
   */
  public void initialize(CookieConsentServiceCallback callback){
    // Called from native code, not JavaScript. An invalid config returns before
    // implementation.initialize, so the callback is never invoked.
    CookieConsentPluginConfig config = new CookieConsentPluginConfig(getConfig());
    if(!config.getIsValid()) {
      warnMissingConfiguration();

      // Return early to prevent implementation start
      return;
    }

    implementation.initialize(config, new CookieConsentServiceCallback() {
      @Override
      public void onStatusChanged(CookieConsentService.Status status) {
        // Send notification to front-end
        JSObject result = new JSObject();
        result.put("data", status.toString());
        // Front-end listeners are notified before the native callback for every status change.
        notifyListeners(ListenerEvent.initializationStatusChanged.toString(), result);

        // Only a successful status also fires initialized, and that event has no payload.
        if(status == CookieConsentService.Status.INITIALISE_SUCCESSFUL) {
          // Notify this separately so Web developers can easily call a method when
          // initialization was successful.
          notifyListeners(ListenerEvent.initialized.toString(), null);
        }

        // Forward callback
        if(callback != null) callback.onStatusChanged(status);
      }

      @Override
      public void onConsentChanged() {
        // Send notification to front-end
        notifyListeners(ListenerEvent.consentChanged.toString(), null);

        // Forward callback
        if(callback != null) callback.onConsentChanged();
      }
    });
  }

  /**
   * Returns true when consent has been given for the specified group.
   * @param groupId The ID of the cookie group to check
   */
  public boolean hasConsentForCategory(String groupId){
    // Before initialization this returns false, which callers cannot tell apart from consent being
    // refused.
    if(!implementation.getIsInitialized()) {
      Log.e("CookieConsentPlugin","Plugin is not initialized. Waiting for initialization...");
      return false;
    }

    return implementation.hasConsentFor(groupId);
  }

  /**
   * Not gated by assureIsInitialized, so it answers before initialization too.
   */
  @PluginMethod
  public void getInitializationStatus(PluginCall call) {
    JSObject result = new JSObject();
    result.put("value", implementation.getStatus().toString());

    call.resolve(result);
  }

  @PluginMethod
  public void isInitialized(PluginCall call) {
    JSObject result = new JSObject();
    result.put("value", implementation.getIsInitialized());

    call.resolve(result);
  }

  @PluginMethod
  public void getShouldShowConsentPrompt(PluginCall call) {
    JSObject result = new JSObject();
    result.put("value", implementation.getShouldShowConsentPrompt());

    call.resolve(result);
  }

  /**
   * Runs without an initialization check, unlike the methods below.
   */
  @PluginMethod
  public void showConsentPrompt(PluginCall call) {
    implementation.showConsentPrompt();

    call.resolve();
  }

  @PluginMethod
  public void getConsentPromptConfiguration(PluginCall call) {
    if(!assureIsInitialized(call)) return;

    call.resolve(implementation.getConsentPromptConfiguration());
  }

  @PluginMethod
  public void openConsentSettingsScreen(PluginCall call) {
    if(!assureIsInitialized(call)) return;

    implementation.openConsentSettingsScreen();
    call.resolve();
  }

  @PluginMethod
  public void acceptAllCookies(PluginCall call) {
    if(!assureIsInitialized(call)) return;

    implementation.acceptAllCookies();
    call.resolve();
  }

  @PluginMethod
  public void rejectAllCookies(PluginCall call) {
    if(!assureIsInitialized(call)) return;

    implementation.rejectAllCookies();
    call.resolve();
  }

  @PluginMethod
  public void hasConsentFor(PluginCall call) {
    if(!assureIsInitialized(call)) return;

    String category = call.getString("category");
    // The category option is required; without it the call is rejected instead of answering false.
    if (category == null) {
      call.reject("Required 'category' option not provided");
      return;
    }

    JSObject result = new JSObject();
    result.put("value", implementation.hasConsentFor(category));
    call.resolve(result);
  }

  @PluginMethod
  public void getConsentStatus(PluginCall call) {
    if(!assureIsInitialized(call)) return;

    List<JSONObject> groups = implementation.getCookieGroupData();
    // Null from the service means retrieval failed, and the call is rejected.
    if(groups == null) {
      call.reject("Failed to retrieve cookie data from consent framework");
      return;
    }

    // One group without OptanonGroupId or IsGpcEnabled throws, and the whole call is rejected with
    // no partial result.
    try {
      JSObject result = new JSObject();

      // Map values into group consent status
      for (JSONObject group: groups) {
        String groupId = group.getString("OptanonGroupId");

        JSObject status = new JSObject();
        status.put("status", implementation.hasConsentFor(groupId));
        status.put("isGpcEnabled", group.getBoolean("IsGpcEnabled"));

        // The result is keyed by group id, for example {"groupA": {"status": true, "isGpcEnabled":
        // false}}. A repeated id overwrites the earlier entry.
        result.put(groupId, status);
      }

      call.resolve(result);
    } catch(JSONException je) {
      call.reject("Failed to process cookie data from consent framework");
    }
  }

  /**
   * Sends a message to the Logcat pane when the capacitor config is missing a required option
   */
  private static void warnMissingConfiguration() {
    Log.e("CookieConsentPlugin", "Missing required configuration in your app's capacitor config. Check the readme for details. Plugin will not work until this is resolved!");
  }

  /**
   * Responds with an error message and return false when the plugin is not properly initialized.
   */
  private boolean assureIsInitialized(PluginCall call) {
    // The call is already rejected when this returns false, so callers must return at once without
    // resolving.
    if(!implementation.getIsInitialized()) {
      call.reject("Plugin is not fully initialized. Please check application logs for details");

      return false;
    }

    return true;
  }
}
