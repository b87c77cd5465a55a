package com.obdalio.libraries.search;

public final class R {
  private R() {}
}
