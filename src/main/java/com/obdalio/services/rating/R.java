package com.obdalio.services.rating;

public final class R {
  private R() {
  }
}
