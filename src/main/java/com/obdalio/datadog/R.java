package com.obdalio.datadog;

public final class R {
  private R() {
  }
}
