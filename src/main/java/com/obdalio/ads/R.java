package com.obdalio.ads;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int banner_view = 0x7f0a0112;

    public static int container = 0x7f0a0279;
  }

  public static final class layout {
    private layout() {
    }

    public static int listitem_banner = 0x7f0d0119;
  }
}
