package com.obdalio.services.settings;

public final class R {
  private R() {
  }
}
