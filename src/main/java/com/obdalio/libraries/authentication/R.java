package com.obdalio.libraries.authentication;

public final class R {
  private R() {
    // Non-instantiatable class
  }
}
