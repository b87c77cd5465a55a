package com.obdalio.capacitor.plugin.testsettings;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.obdalio.capacitor.plugin.testsettings.implementation.BackendEnvironment;
import com.obdalio.capacitor.plugin.testsettings.implementation.EnvironmentSelector;
import com.obdalio.capacitor.plugin.testsettings.implementation.TestSettingsFragment;

/**
 * Lets testers of the web app pick its backend: shows TestSettingsFragment over the web app, and loads the web
 * bundle again once the environment switch has patched it.
 */
@CapacitorPlugin(name = "TestSettings")
public class TestSettingsPlugin extends Plugin implements EnvironmentSelector.OnEnvironmentChangedListener {

  @Override
  public void load() {
    EnvironmentSelector environmentSelector = new EnvironmentSelector(getContext());
    environmentSelector.setOnEnvironmentChangedListener(this);
    environmentSelector.ensureActiveEnvironmentIsSelected();
  }

  @PluginMethod
  public void show(PluginCall call) {
    new TestSettingsFragment().show(getActivity().getSupportFragmentManager(), "TestSettings");
    call.resolve();
  }

  @Override
  public void onEnvironmentChanged(BackendEnvironment environment) {
    getBridge().getWebView().loadUrl(getBridge().getServerUrl());
  }

  @Override
  public void onWritableEmbeddedBundlePrepared(String path) {
    // The selector has already stored the bundle's folder as the web view's base path.
  }
}
