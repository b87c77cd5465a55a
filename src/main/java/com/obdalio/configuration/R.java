package com.obdalio.configuration;

public final class R {
  private R() {}
}
