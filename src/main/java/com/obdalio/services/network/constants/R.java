package com.obdalio.services.network.constants;

public final class R {
  private R() {
  }
}
