package com.obdalio.services.session;

public final class R {
  private R() {
  }
}
