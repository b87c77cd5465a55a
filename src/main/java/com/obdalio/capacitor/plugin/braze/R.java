package com.obdalio.capacitor.plugin.braze;

public final class R {
  private R() {
  }
}
