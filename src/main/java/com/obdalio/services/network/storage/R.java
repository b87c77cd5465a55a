package com.obdalio.services.network.storage;

/**
 * A list of all android resources used in the library.
 */
public final class R {
  private R() {
  }
}
