package com.obdalio.search;

public final class R {
  private R() {
  }

  public static final class id {
    public static int action_search_to_nav_pdp = 2131361971;
    public static int action_search_to_nav_recipe_details = 2131361972;
    public static int appbar = 2131362027;
    public static int bt_filters = 2131362122;
    public static int bt_open_barcode_scanner = 2131362132;
    public static int bt_sort = 2131362143;
    public static int btn_finished = 2131362163;
    public static int btn_missing_product = 2131362166;
    public static int divider = 2131362518;
    public static int divider2 = 2131362520;
    public static int divider3 = 2131362521;
    public static int filter_bar_spacer = 2131362596;
    public static int iv_icon = 2131362843;
    public static int lav_no_results = 2131362910;
    public static int layout_error_state = 2131362917;
    public static int ll_barcode_scan = 2131362961;
    public static int nav_alternative_products = 2131363085;
    public static int nav_search = 2131363125;
    public static int nav_search_common = 2131363126;
    public static int nav_vague_term_replace = 2131363133;
    public static int product = 2131363350;
    public static int product_alternatives = 2131363351;
    public static int product_count = 2131363357;
    public static int rv_filterbar = 2131363458;
    public static int rv_results = 2131363477;
    public static int rv_search_suggestions = 2131363479;
    public static int scan_spacer = 2131363492;
    public static int search = 2131363526;
    public static int search_spacer = 2131363544;
    public static int sort_spacer = 2131363630;
    public static int sv_search = 2131363699;
    public static int toolbar = 2131363793;
    public static int tv_empty_state_main = 2131363886;
    public static int tv_missing_product_confirmation_text = 2131363921;
    public static int tv_missing_product_confirmation_title = 2131363922;
    public static int tv_missing_product_text = 2131363923;
    public static int tv_missing_product_title = 2131363924;
    public static int tv_results = 2131363959;
    public static int tv_suggestion = 2131363990;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_alternatives = 2131558573;
    public static int fragment_search = 2131558621;
    public static int item_search_suggestion = 2131558670;
    public static int search_empty_state = 2131558873;
    public static int search_recipe_empty_state = 2131558874;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_alternative_products = 2131820547;
    public static int nav_search = 2131820587;
    public static int nav_search_common = 2131820588;
    public static int nav_vague_term_replace = 2131820595;

    private navigation() {
    }
  }
}
