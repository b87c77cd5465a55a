package com.obdalio.storage;

public final class R {
  private R() {
  }
}
