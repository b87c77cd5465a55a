package com.obdalio.libraries.checkout;

public final class R {
  private R() {
    // Non-instantiatable class
  }

  public static final class dimen {
    public static int unavailable_product_quantity_border=0x7f0705c7;

    public static int unavailable_product_quantity_size=0x7f0705c8;

    private dimen() {
      // Non-instantiatable class
    }
  }
}
