package com.obdalio.botmanager;

public final class R {
  private R() {
  }
}
