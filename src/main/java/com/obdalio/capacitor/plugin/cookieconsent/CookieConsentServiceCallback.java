/*
 * Receives status changes and consent changes reported by a consent service.
 */
package com.obdalio.capacitor.plugin.cookieconsent;

public interface CookieConsentServiceCallback {
  void onStatusChanged(CookieConsentService.Status status);
  void onConsentChanged();
}
