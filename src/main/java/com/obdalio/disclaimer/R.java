package com.obdalio.disclaimer;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int bottom_qs_total_height = 2131165300;

    private dimen() {
    }
  }

  public static final class id {
    public static int abl_main = 2131361839;

    public static int bottom_placeholder = 2131362089;

    public static int disclaimerFragment = 2131362498;

    public static int dv_price_disclaimer = 2131362544;

    public static int iv_toolbar_right = 2131362882;

    public static int layout_divider = 2131362913;

    public static int layout_error_state = 2131362917;

    public static int nav_disclaimer = 2131363096;

    public static int toolbar = 2131363793;

    public static int tv_disclaimer = 2131363873;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_disclaimer_detail = 2131558587;

    public static int listitem_disclaimer = 2131558687;

    public static int view_disclaimer = 2131558956;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_disclaimer = 2131820557;

    private navigation() {
    }
  }

  public static final class string {
    public static int listitem_price_clickable = 2132018078;

    public static int listitem_price_main = 2132018079;

    public static int listitem_promotions_clickable = 2132018080;

    public static int listitem_promotions_main = 2132018081;

    public static int screen_title_default_disclaimer = 2132019444;

    public static int screen_title_nix_info = 2132019445;

    public static int screen_title_price_disclaimer = 2132019446;

    public static int screen_title_promotion_disclaimer = 2132019447;

    public static int screen_title_shipping_fee_info = 2132019448;

    private string() {
    }
  }
}
