package com.obdalio.services.product;

public final class R {
  private R() {
  }
}
