package com.obdalio.feature.checkout;

public final class R {
  private R() {
  }

  public static final class id {
    public static int appbar = 0x7f0a00eb;

    public static int bt_continue = 0x7f0a0142;

    public static int checkout_activity = 0x7f0a01c9;

    public static int content_remind_me = 0x7f0a0282;

    public static int guideline_left_margin = 0x7f0a0395;

    public static int guideline_right_margin = 0x7f0a039a;

    public static int layout_error_state = 0x7f0a0465;

    public static int layout_loading_state = 0x7f0a0467;

    public static int menu_close = 0x7f0a04d6;

    public static int nav_checkout = 0x7f0a0514;

    public static int remind_me_container = 0x7f0a0663;

    public static int rv_product_list = 0x7f0a0691;

    public static int toolbar = 0x7f0a07d1;

    public static int tv_screen_description = 0x7f0a087c;

    public static int tv_screen_title = 0x7f0a087d;

    public static int v_divider = 0x7f0a08f6;

    private id() {
    }
  }

  public static final class layout {
    public static int container_remind_me = 0x7f0d007b;

    public static int fragment_remind_me = 0x7f0d00db;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_close = 0x7f0f0002;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_checkout = 0x7f11000a;

    private navigation() {
    }
  }

  public static final class string {
    public static int usabilla_form_id = 0x7f140af3;

    private string() {
    }
  }
}
