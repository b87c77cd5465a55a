package com.obdalio.services.network.config;

public final class R {
  private R() {
  }
}
