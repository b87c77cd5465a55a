package com.obdalio.product;

public final class R {
  private R() {}

  public static final class attr {
    public static int sizes = 2130969818;

    private attr() {}
  }

  public static final class dimen {
    public static int basket_prod_title_guideline = 2131165294;

    public static int dimen_alternatives_margin = 2131165493;

    public static int product_rectcell_height = 2131166449;

    public static int product_rectcell_image_size = 2131166450;

    public static int product_rectcell_image_size_and_margin_s = 2131166451;

    public static int product_rectcell_image_size_small = 2131166452;

    public static int product_rectcell_width = 2131166453;

    public static int qs_deadzone = 2131166464;

    public static int quantity_top_offset = 2131166482;

    public static int vague_term_margin_left = 2131166670;

    private dimen() {}
  }

  public static final class id {
    public static int barrier_price_and_quantity = 2131362071;

    public static int bt_replace = 2131362135;

    public static int btn_alternatives = 2131362153;

    public static int btn_replace = 2131362176;

    public static int button_set = 2131362200;

    public static int bv_badgeImage = 2131362203;

    public static int category_header_text = 2131362222;

    public static int contains_allergens_container = 2131362427;

    public static int contains_allergens_warning_icon = 2131362428;

    public static int guideline_bottom_margin = 2131362697;

    public static int guideline_fake_qs_position = 2131362700;

    public static int guideline_left_margin = 2131362709;

    public static int guideline_right_margin = 2131362714;

    public static int guideline_set_top_margin = 2131362715;

    public static int guideline_top_margin = 2131362721;

    public static int guideline_top_margin_for_image = 2131362722;

    public static int incl_pat = 2131362775;

    public static int info_icon = 2131362784;

    public static int iv_badge = 2131362823;

    public static int iv_badge_left_bottom = 2131362824;

    public static int iv_badge_left_top = 2131362825;

    public static int iv_badge_right_bottom = 2131362826;

    public static int iv_badge_right_top = 2131362827;

    public static int iv_check_icon = 2131362832;

    public static int iv_checkmark = 2131362833;

    public static int iv_close = 2131362836;

    public static int iv_icon = 2131362843;

    public static int iv_product = 2131362863;

    public static int left_guideline = 2131362926;

    public static int promo_assistance = 2131363381;

    public static int promotion_button = 2131363383;

    public static int promotion_divider = 2131363385;

    public static int qs_product_item = 2131363398;

    public static int qs_vertical_product_item = 2131363399;

    public static int rv_products = 2131363474;

    public static int shimmer_iv_product = 2131363595;

    public static int shimmer_tv_content = 2131363596;

    public static int shimmer_tv_title = 2131363597;

    public static int shimmer_view_container = 2131363598;

    public static int space_view = 2131363636;

    public static int sponsored = 2131363645;

    public static int ssv = 2131363653;

    public static int stg = 2131363667;

    public static int tag_container = 2131363712;

    public static int tag_exceeded_stock_limit = 2131363713;

    public static int tag_unavailable_reason = 2131363720;

    public static int total_price = 2131363806;

    public static int tv_allergenNotice = 2131363825;

    public static int tv_note = 2131363929;

    public static int tv_note_added = 2131363930;

    public static int tv_price = 2131363943;

    public static int tv_price_old = 2131363944;

    public static int tv_promoted = 2131363948;

    public static int tv_promotion_period = 2131363949;

    public static int tv_quantity = 2131363955;

    public static int tv_quantity_details = 2131363956;

    public static int tv_subtitle = 2131363988;

    public static int tv_sup_charge = 2131363992;

    public static int tv_title = 2131363999;

    private id() {}
  }

  public static final class layout {
    public static int badge_view = 2131558452;

    public static int listitem_category_header = 2131558685;

    public static int listitem_empty_product = 2131558688;

    public static int listitem_product = 2131558696;

    public static int listitem_product_inverted = 2131558699;

    public static int listitem_product_placeholder = 2131558700;

    public static int listitem_product_rect = 2131558701;

    public static int listitem_retail_set = 2131558714;

    public static int listitem_retail_set_new = 2131558715;

    public static int tag_unavailable_reason = 2131558909;

    public static int view_product_assistance_tool = 2131558966;

    public static int view_vague_term_atb = 2131558980;

    private layout() {}
  }

  public static final class styleable {
    public static int[] BadgeView = {
      2130969818
    };

    public static int BadgeView_sizes = 0;

    private styleable() {}
  }
}
