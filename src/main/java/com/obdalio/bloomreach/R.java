package com.obdalio.bloomreach;

public final class R {
  private R() {
  }
}
