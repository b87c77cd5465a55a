package com.obdalio.uicomponent;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int animateOnReset = 2130968641;

    public static int autoCenter = 2130968653;

    public static int autoResetMode = 2130968656;

    public static int bottom_to_top = 2130968727;

    public static int carousel_empty_text = 2130968781;

    public static int carousel_enable_view_more_button = 2130968782;

    public static int carousel_title = 2130968788;

    public static int doubleTapToZoom = 2130969050;

    public static int doubleTapToZoomScaleFactor = 2130969051;

    public static int maxScale = 2130969546;

    public static int minScale = 2130969561;

    public static int qs_icon = 2130969706;

    public static int restrictBounds = 2130969730;

    public static int translatable = 2130970104;

    public static int zoomable = 2130970160;

    private attr() {
    }
  }

  public static final class id {
    public static int ALWAYS = 2131361793;

    public static int NEVER = 2131361804;

    public static int OVER = 2131361806;

    public static int UNDER = 2131361814;

    public static int all_filters = 2131362003;

    public static int bt_action = 2131362104;

    public static int bt_barcode = 2131362108;

    public static int bt_dialog_action = 2131362119;

    public static int bt_error_state = 2131362121;

    public static int bt_positive = 2131362133;

    public static int bt_search = 2131362137;

    public static int bt_secondary_action = 2131362139;

    public static int bt_view_more = 2131362146;

    public static int btn_category_header_action = 2131362157;

    public static int cancel_button = 2131362213;

    public static int category_header_text = 2131362222;

    public static int cl_circle_button = 2131362256;

    public static int cl_container = 2131362257;

    public static int cl_root = 2131362262;

    public static int cv_decrease = 2131362461;

    public static int cv_increase = 2131362463;

    public static int et_list_name = 2131362576;

    public static int filter_background = 2131362595;

    public static int filter_checkbox = 2131362598;

    public static int filter_count = 2131362599;

    public static int filter_options_list = 2131362606;

    public static int filter_options_wrapper = 2131362607;

    public static int filter_overlay = 2131362608;

    public static int filters_clear_all = 2131362616;

    public static int fragment_custom_dialog = 2131362639;

    public static int group_meal_plan_picture = 2131362678;

    public static int guideline_bottom_margin = 2131362697;

    public static int guideline_horizontal_primary_left = 2131362701;

    public static int guideline_horizontal_primary_right = 2131362702;

    public static int guideline_horizontal_primary_text_bottom = 2131362703;

    public static int guideline_horizontal_primary_text_top = 2131362704;

    public static int guideline_horizontal_primary_top = 2131362705;

    public static int guideline_horizontal_secondary_text_bottom = 2131362706;

    public static int guideline_horizontal_secondary_text_top = 2131362707;

    public static int guideline_horizontal_secondary_top = 2131362708;

    public static int guideline_left_margin = 2131362709;

    public static int guideline_list_details = 2131362711;

    public static int guideline_right_margin = 2131362714;

    public static int guideline_top_margin = 2131362721;

    public static int guideline_vertical_secondary_left = 2131362723;

    public static int guideline_vertical_secondary_right = 2131362724;

    public static int guideline_vertical_text_left = 2131362725;

    public static int guideline_vertical_text_right = 2131362726;

    public static int input_list_name = 2131362792;

    public static int ivBackground = 2131362818;

    public static int iv_author_icon = 2131362822;

    public static int iv_bottom_left = 2131362829;

    public static int iv_bottom_right = 2131362830;

    public static int iv_check_green = 2131362831;

    public static int iv_chevron = 2131362834;

    public static int iv_close = 2131362836;

    public static int iv_empty_meal_plan_picture = 2131362839;

    public static int iv_filter_close = 2131362841;

    public static int iv_icon = 2131362843;

    public static int iv_list_image = 2131362851;

    public static int iv_minus = 2131362856;

    public static int iv_plus = 2131362860;

    public static int iv_primary = 2131362862;

    public static int iv_secondary_left = 2131362869;

    public static int iv_secondary_right = 2131362870;

    public static int iv_sort_close = 2131362875;

    public static int iv_top_left = 2131362883;

    public static int iv_top_right = 2131362884;

    public static int lav_animation = 2131362907;

    public static int lav_groceries = 2131362909;

    public static int layout_error_state = 2131362917;

    public static int list_thumbnail = 2131362955;

    public static int list_verified = 2131362957;

    public static int ll_qs_root = 2131362966;

    public static int ll_search_buttons = 2131362967;

    public static int loading_indicator = 2131362970;

    public static int mcv_list_image = 2131363018;

    public static int menu_close = 2131363030;

    public static int miv_images = 2131363039;

    public static int more_row = 2131363046;

    public static int more_text = 2131363047;

    public static int myJumbo = 2131363074;

    public static int nav_custom_dialog = 2131363095;

    public static int nav_groceries = 2131363098;

    public static int nav_recipes = 2131363120;

    public static int pb = 2131363325;

    public static int promotions = 2131363386;

    public static int qs_clickable = 2131363396;

    public static int rv_horizontal_filters = 2131363459;

    public static int rv_lists = 2131363465;

    public static int rv_suggested_lists = 2131363481;

    public static int shopping_list = 2131363599;

    public static int sort_options_list = 2131363628;

    public static int sort_radio_button = 2131363629;

    public static int sv_search = 2131363699;

    public static int tvTitlePrimary = 2131363819;

    public static int tvTitleSecondary = 2131363820;

    public static int tv_author_verification = 2131363828;

    public static int tv_basket_count = 2131363833;

    public static int tv_collapsed_value = 2131363857;

    public static int tv_description = 2131363868;

    public static int tv_dialog_message = 2131363871;

    public static int tv_dialog_title = 2131363872;

    public static int tv_discount = 2131363874;

    public static int tv_empty_state = 2131363885;

    public static int tv_error_state_main = 2131363888;

    public static int tv_error_state_sub = 2131363889;

    public static int tv_header = 2131363897;

    public static int tv_list_author = 2131363908;

    public static int tv_list_creator = 2131363909;

    public static int tv_list_followers = 2131363910;

    public static int tv_list_info_separator = 2131363911;

    public static int tv_list_subtitle = 2131363913;

    public static int tv_list_title = 2131363914;

    public static int tv_message = 2131363920;

    public static int tv_quantity = 2131363955;

    public static int tv_status = 2131363981;

    public static int tv_suggested_lists_title = 2131363989;

    public static int tv_title = 2131363999;

    public static int tv_toast = 2131364002;

    public static int tv_value = 2131364009;

    public static int vBottomLine = 2131364083;

    public static int v_image_divider_horizontal = 2131364092;

    public static int v_image_divider_vertical = 2131364093;

    private id() {
    }
  }

  public static final class layout {
    public static int action_snackbar = 2131558434;

    public static int cartridge_suggested_lists = 2131558481;

    public static int custom_action_snackbar = 2131558529;

    public static int dialog_list_name = 2131558550;

    public static int dummylayout = 2131558551;

    public static int empty_layout = 2131558554;

    public static int error_layout = 2131558558;

    public static int filter_layout = 2131558561;

    public static int filter_menu_category = 2131558564;

    public static int filter_menu_clear = 2131558565;

    public static int filter_menu_empty = 2131558566;

    public static int filter_menu_item = 2131558567;

    public static int filter_menu_more = 2131558568;

    public static int fragment_custom_dialog = 2131558586;

    public static int fragment_sort = 2131558625;

    public static int indefinite_snackbar = 2131558640;

    public static int indefinite_snackbar_view = 2131558641;

    public static int item_filter_bar_all = 2131558642;

    public static int item_filter_bar_category = 2131558643;

    public static int item_horizontal_filter = 2131558644;

    public static int item_horizontal_filters = 2131558645;

    public static int item_message = 2131558648;

    public static int list_carousel_view = 2131558674;

    public static int list_item_carousel_mosaic = 2131558675;

    public static int list_item_carousel_showcase = 2131558676;

    public static int list_item_carousel_single = 2131558677;

    public static int list_item_dropdown = 2131558678;

    public static int list_suggestion_carousel_view = 2131558679;

    public static int listitem_product_category_header = 2131558697;

    public static int loading_layout = 2131558721;

    public static int mosaic_image_view = 2131558749;

    public static int promotion_custom_tab_view = 2131558863;

    public static int showcase_thumbnails_imageview = 2131558890;

    public static int simple_full_screen_loading = 2131558891;

    public static int sort_menu_footer = 2131558895;

    public static int sort_menu_item = 2131558896;

    public static int suggested_list_cell = 2131558907;

    public static int view_basket_badge = 2131558922;

    public static int view_button_search_barcode = 2131558923;

    public static int view_circle_quantity_selector_button = 2131558924;

    public static int view_divider = 2131558957;

    public static int view_error_toast = 2131558958;

    public static int view_information_bar = 2131558959;

    public static int view_menu_basket_icon = 2131558962;

    public static int view_quantity_selector = 2131558971;

    public static int view_quantity_selector_full = 2131558972;

    public static int view_stacked_tag = 2131558974;

    public static int view_stacked_tag_horizontal = 2131558975;

    public static int view_stacked_tag_vertical = 2131558976;

    public static int view_swipe_banner = 2131558977;

    public static int view_swipe_banner_wrapper = 2131558978;

    public static int view_toast = 2131558979;

    public static int view_vertical_quantity_selector = 2131558981;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_close_only = 2131689475;

    public static int menu_main = 2131689479;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_custom_dialog = 2131820556;

    private navigation() {
    }
  }

  public static final class styleable {
    public static int ButtonViewGroup_android_enabled = 0;

    public static int CircleQuantitySelectorButton_android_enabled = 0;

    public static int CircleQuantitySelectorButton_qs_icon = 1;

    public static int ListCarouselView_carousel_empty_text = 0;

    public static int ListCarouselView_carousel_enable_view_more_button = 1;

    public static int ListCarouselView_carousel_title = 2;

    public static int TriangleWithRoundedCornersPatternView_bottom_to_top = 0;

    public static int ZoomableImageView_animateOnReset = 0;

    public static int ZoomableImageView_autoCenter = 1;

    public static int ZoomableImageView_autoResetMode = 2;

    public static int ZoomableImageView_doubleTapToZoom = 3;

    public static int ZoomableImageView_doubleTapToZoomScaleFactor = 4;

    public static int ZoomableImageView_maxScale = 5;

    public static int ZoomableImageView_minScale = 6;

    public static int ZoomableImageView_restrictBounds = 7;

    public static int ZoomableImageView_translatable = 8;

    public static int ZoomableImageView_zoomable = 9;

    public static int[] ButtonViewGroup;

    public static int[] CircleQuantitySelectorButton;

    public static int[] ListCarouselView;

    public static int[] TriangleWithRoundedCornersPatternView;

    public static int[] ZoomableImageView;

    static {
      ButtonViewGroup = new int[] { 16842766 };
      CircleQuantitySelectorButton = new int[] { 16842766, 2130969706 };
      ListCarouselView = new int[] { 2130968781, 2130968782, 2130968788 };
      TriangleWithRoundedCornersPatternView = new int[] { 2130968727 };
      ZoomableImageView = new int[] { 2130968641, 2130968653, 2130968656, 2130969050, 2130969051, 2130969546, 2130969561, 2130969730, 2130970104, 2130970160 };
    }

    private styleable() {
    }
  }
}
