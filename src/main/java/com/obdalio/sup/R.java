package com.obdalio.sup;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int sup_anim_height = 2131166547;

    private dimen() {
    }
  }

  public static final class id {
    public static int action_global_go_to_sup_info = 2131361932;

    public static int nav_sup = 2131363129;

    public static int sup_inf_bottom_sheet = 2131363695;

    private id() {
    }
  }

  public static final class navigation {
    public static int nav_sup = 2131820592;

    private navigation() {
    }
  }
}
