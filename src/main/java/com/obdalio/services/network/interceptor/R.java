package com.obdalio.services.network.interceptor;

/**
 * A list of all android resources used in the library.
 */
public final class R {
  private R() {
  }
}
