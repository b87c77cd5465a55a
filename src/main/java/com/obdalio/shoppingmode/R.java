package com.obdalio.shoppingmode;

public final class R {
  private R() {
  }
}
