package com.obdalio.services.recipe;

public final class R {
  private R() {
  }
}
