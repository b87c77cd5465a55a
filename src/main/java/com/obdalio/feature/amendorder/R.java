package com.obdalio.feature.amendorder;

public final class R {
  private R() {}

  public static final class id {
    public static int amend_order_mode_onboarding = 2131362015;

    public static int amend_order_mode_overview = 2131362016;

    public static int appbar = 2131362027;

    public static int btn_amend_order_cta = 2131362154;

    public static int btn_next = 2131362168;

    public static int compose_container = 2131362403;

    public static int go_to_unavailable_products = 2131362664;

    public static int guideline_left_margin = 2131362709;

    public static int guideline_right_margin = 2131362714;

    public static int iv_close = 2131362836;

    public static int iv_onboarding_banner = 2131362858;

    public static int layout_empty_state = 2131362915;

    public static int layout_error_state = 2131362917;

    public static int layout_loading_state = 2131362919;

    public static int menu_cancel = 2131363028;

    public static int menu_cancel_order = 2131363029;

    public static int menu_sort = 2131363034;

    public static int nav_amend_order_mode = 2131363086;

    public static int nav_amend_order_mode_onboarding = 2131363087;

    public static int pb_amend_order = 2131363326;

    public static int rv_item_list = 2131363463;

    public static int timeslot = 2131363778;

    public static int toolbar = 2131363793;

    public static int tv_description = 2131363868;

    public static int tv_price = 2131363943;

    public static int tv_title = 2131363999;

    public static int view_credit_check_message = 2131364140;

    public static int view_divider = 2131364141;

    private id() {}
  }

  public static final class layout {
    public static int fragment_amend_order_mode = 2131558574;

    public static int fragment_amend_order_onboarding = 2131558575;

    private layout() {}
  }

  public static final class menu {
    public static int menu_amend_order = 2131689472;

    private menu() {}
  }

  public static final class navigation {
    public static int nav_amend_order_mode = 2131820548;

    public static int nav_amend_order_mode_onboarding = 2131820549;

    private navigation() {}
  }
}
