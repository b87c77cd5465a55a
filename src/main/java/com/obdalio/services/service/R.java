package com.obdalio.services.service;

public final class R {
  private R() {
  }
}
