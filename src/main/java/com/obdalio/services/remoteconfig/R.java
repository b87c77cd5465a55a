package com.obdalio.services.remoteconfig;

public final class R {
  private R() {
  }

  public static final class xml {
    public static int remote_config_defaults = 2132213766;

    private xml() {
    }
  }
}
