package com.obdalio.network;

public final class R {
  private R() {
  }
}
