package com.obdalio.feature.basket;

public final class R {
  private R() {}

  public static final class id {
    public static int action_basket_overview_to_shopping_list = 2131361885;
    public static int action_open_changeSortingBottomSheetDialogFragment = 2131361959;
    public static int action_orders_menu = 2131361960;
    public static int action_shopping_list_to_basket_overview = 2131361974;
    public static int action_shopping_list_to_categoryLocationBottomSheetDialogFragment = 2131361975;
    public static int action_shopping_list_to_menuBottomSheetDialogFragment = 2131361976;
    public static int appbar = 2131362027;
    public static int basket_ctas = 2131362075;
    public static int basket_fragment_container = 2131362076;
    public static int basket_overview = 2131362077;
    public static int bt_adjust = 2131362107;
    public static int bt_cancel_import = 2131362109;
    public static int bt_change_category = 2131362110;
    public static int bt_choose = 2131362112;
    public static int bt_close = 2131362113;
    public static int bt_delete = 2131362116;
    public static int bt_import_basket = 2131362125;
    public static int bt_vague_term_replace = 2131362145;
    public static int btn_choose_store = 2131362158;
    public static int btn_finished = 2131362163;
    public static int btn_menu = 2131362165;
    public static int categoryLocationBottomSheetDialogFragment = 2131362221;
    public static int cb_check_vague_term = 2131362226;
    public static int changeSortingBottomSheetDialogFragment = 2131362240;
    public static int checkbox = 2131362243;
    public static int cl_category = 2131362255;
    public static int cl_selected_store = 2131362263;
    public static int cl_share = 2131362264;
    public static int constraintLayout = 2131362422;
    public static int divider = 2131362518;
    public static int dotted_divider = 2131362530;
    public static int gl_bottom = 2131362659;
    public static int gl_top = 2131362662;
    public static int guideline_bottom_margin = 2131362697;
    public static int guideline_left_margin = 2131362709;
    public static int guideline_right_margin = 2131362714;
    public static int guideline_start_margin = 2131362717;
    public static int guideline_top_margin = 2131362721;
    public static int import_basket = 2131362772;
    public static int incl_search_buttons = 2131362776;
    public static int iv_basket_item = 2131362828;
    public static int iv_chevron = 2131362834;
    public static int iv_close = 2131362836;
    public static int iv_product = 2131362863;
    public static int iv_store = 2131362877;
    public static int iv_store_icon = 2131362878;
    public static int iv_unavailable_item = 2131362886;
    public static int iv_vague_term = 2131362888;
    public static int lav_store_basket = 2131362911;
    public static int layout_empty_state_generic = 2131362916;
    public static int loading_indicator = 2131362970;
    public static int menuBottomSheetDialogFragment = 2131363021;
    public static int menu_basket_toolbar_clear = 2131363026;
    public static int menu_basket_toolbar_sort = 2131363027;
    public static int menu_in_store_basket_toolbar_change_store = 2131363031;
    public static int menu_in_store_basket_toolbar_clear_list = 2131363032;
    public static int menu_in_store_basket_toolbar_sort = 2131363033;
    public static int nav_basket = 2131363090;
    public static int nav_import_basket_dialog = 2131363101;
    public static int nav_unavailable_products_dialog = 2131363131;
    public static int open_orders_menu = 2131363175;
    public static int rb_category = 2131363408;
    public static int rb_sort_by_adding_order = 2131363409;
    public static int rb_sort_by_category = 2131363410;
    public static int rb_sort_by_store_route = 2131363411;
    public static int rg_sorting = 2131363440;
    public static int rv_import_basket_products = 2131363461;
    public static int rv_in_store_basket = 2131363462;
    public static int rv_item_list = 2131363463;
    public static int rv_plano_categories = 2131363470;
    public static int rv_unavailable_products = 2131363482;
    public static int shopping_list = 2131363599;
    public static int suggestion_carousel = 2131363694;
    public static int tiet_edit_vague_term = 2131363768;
    public static int tiet_search_category = 2131363770;
    public static int til_edit_vague_term = 2131363772;
    public static int til_search_category = 2131363774;
    public static int tip = 2131363779;
    public static int tip_2 = 2131363781;
    public static int tip_first_line = 2131363782;
    public static int toolbar = 2131363793;
    public static int tv_availability = 2131363829;
    public static int tv_category = 2131363851;
    public static int tv_current_category = 2131363866;
    public static int tv_description = 2131363868;
    public static int tv_empty_search_message = 2131363883;
    public static int tv_empty_state_main = 2131363886;
    public static int tv_empty_state_sub = 2131363887;
    public static int tv_header = 2131363897;
    public static int tv_hint = 2131363899;
    public static int tv_hint_description = 2131363900;
    public static int tv_import_basket_subtitle = 2131363902;
    public static int tv_import_basket_title = 2131363903;
    public static int tv_location_description = 2131363915;
    public static int tv_message = 2131363920;
    public static int tv_quantity = 2131363955;
    public static int tv_selected_store = 2131363975;
    public static int tv_store_address = 2131363982;
    public static int tv_store_name = 2131363983;
    public static int tv_store_title = 2131363984;
    public static int tv_title = 2131363999;
    public static int tv_unavailable_products_dialog_subtitle = 2131364005;
    public static int tv_unavailable_products_dialog_title = 2131364006;
    public static int tv_vague_term = 2131364008;
    public static int unavailable_products_dialog = 2131364070;
    public static int unavailable_vague_terms_message = 2131364072;
    public static int v_bottom_triangles = 2131364085;
    public static int v_top_triangles = 2131364095;
    public static int zoomable_imageview = 2131364181;

    private id() {}
  }

  public static final class layout {
    public static int activity_basket = 2131558435;
    public static int bottom_sheet_assign_category = 2131558456;
    public static int bottom_sheet_category_location = 2131558457;
    public static int bottom_sheet_change_sorting = 2131558458;
    public static int bottom_sheet_edit_vague_term = 2131558459;
    public static int bottom_sheet_menu = 2131558462;
    public static int fragment_basket = 2131558579;
    public static int fragment_import_basket = 2131558593;
    public static int fragment_in_store_basket = 2131558594;
    public static int fragment_unavailable_products = 2131558632;
    public static int grocery_list_suggestions_view = 2131558634;
    public static int item_import_basket = 2131558646;
    public static int item_unavailable_product_dialog = 2131558673;
    public static int listitem_basket_vague_term = 2131558682;
    public static int listitem_bottom_sheet_category = 2131558683;
    public static int listitem_grocery_list_empty_state = 2131558689;
    public static int listitem_grocery_list_product = 2131558690;
    public static int listitem_grocery_list_store = 2131558691;
    public static int listitem_grocery_list_suggestion_header = 2131558692;
    public static int listitem_grocery_list_vague_term = 2131558693;

    private layout() {}
  }

  public static final class menu {
    public static int menu_basket_toolbar = 2131689473;
    public static int menu_in_store_basket = 2131689476;

    private menu() {}
  }

  public static final class navigation {
    public static int nav_basket = 2131820552;
    public static int nav_import_basket_dialog = 2131820560;
    public static int nav_unavailable_products_dialog = 2131820593;

    private navigation() {}
  }
}
