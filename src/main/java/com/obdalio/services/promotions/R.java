package com.obdalio.services.promotions;

public final class R {
  private R() {
  }
}
