package com.obdalio.agechecker;

import androidx.annotation.DimenRes;

public final class R {
  private R() {
  }

  public static final class dimen {
    @DimenRes
    public static int age_checker_spacer_large = 0x7f07005b;

    @DimenRes
    public static int age_checker_spacer_small = 0x7f07005c;

    @DimenRes
    public static int age_checker_yellow_border_size = 0x7f07005d;

    private dimen() {
    }
  }
}
