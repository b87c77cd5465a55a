package com.obdalio.checkout;

public final class R {
  private R() {}
}
