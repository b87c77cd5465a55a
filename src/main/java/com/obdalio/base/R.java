package com.obdalio.base;

import androidx.annotation.StringRes;

public final class R {
  private R() {
  }

  public static final class string {
    @StringRes
    public static int universal_links_lists = 0x7f140ae8;

    @StringRes
    public static int universal_links_order_details = 0x7f140ae9;

    @StringRes
    public static int universal_links_orders = 0x7f140aea;

    @StringRes
    public static int universal_links_promotions = 0x7f140aeb;

    private string() {
    }
  }
}
