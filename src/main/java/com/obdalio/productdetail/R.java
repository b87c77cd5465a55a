package com.obdalio.productdetail;

public final class R {
    private R() {}

    public static final class dimen {
        public static int product_badge_width = 2131166443;
        public static int product_image_height = 2131166445;
        public static int product_sticker_guide_margin = 2131166454;
        public static int product_thumbnail_images_list_height = 2131166455;
        public static int thumbnail_image_indicator_height = 2131166563;
        public static int thumbnail_image_size = 2131166564;

        private dimen() {}
    }

    public static final class id {
        public static int allergens = 2131362005;
        public static int appbar = 2131362027;
        public static int bt_add_all = 2131362105;
        public static int bt_go_to_promotion = 2131362124;
        public static int bt_more_info = 2131362129;
        public static int bt_replace = 2131362135;
        public static int btn_allergen_selection_screen_trigger = 2131362151;
        public static int bullet_point_separator = 2131362187;
        public static int cl_cross_sell_container = 2131362258;
        public static int cl_promo_validity = 2131362261;
        public static int description_collapsible = 2131362480;
        public static int divider = 2131362518;
        public static int divider1 = 2131362519;
        public static int divider2 = 2131362520;
        public static int divider3 = 2131362521;
        public static int guideline_end_margin = 2131362699;
        public static int guideline_start_margin = 2131362717;
        public static int guideline_sticker_end_margin = 2131362718;
        public static int guideline_sticker_start_margin = 2131362719;
        public static int info_icon = 2131362784;
        public static int iv_chevron = 2131362834;
        public static int iv_nix_link = 2131362857;
        public static int iv_warning = 2131362892;
        public static int lifestyle_images = 2131362935;
        public static int medicine_info = 2131363020;
        public static int menu_app_bar_add_to_list = 2131363022;
        public static int nav_allergens = 2131363084;
        public static int nav_pdp = 2131363116;
        public static int nav_retail_set = 2131363124;
        public static int nav_to_zoom = 2131363130;
        public static int product_badge_description = 2131363352;
        public static int product_contents = 2131363355;
        public static int product_contents_container = 2131363356;
        public static int product_description = 2131363358;
        public static int product_description_header = 2131363359;
        public static int product_detail = 2131363360;
        public static int product_detail_scrollview = 2131363361;
        public static int product_detail_zoom = 2131363362;
        public static int product_image_pager = 2131363363;
        public static int product_image_pager_radiogroup = 2131363364;
        public static int product_image_section = 2131363365;
        public static int product_info_barrier = 2131363366;
        public static int product_price = 2131363369;
        public static int product_promo_price = 2131363371;
        public static int product_thumbnail_images_list = 2131363374;
        public static int product_title = 2131363375;
        public static int product_unitprice = 2131363376;
        public static int quantity_selector = 2131363401;
        public static int quantity_selector_bottom = 2131363402;
        public static int retail_set_detail = 2131363436;
        public static int rv_bottom_section = 2131363454;
        public static int rv_cross_sell = 2131363456;
        public static int rv_images = 2131363460;
        public static int rv_products = 2131363474;
        public static int safety_content_collapsible = 2131363484;
        public static int sup_surcharge = 2131363696;
        public static int tag_unavailable_reason = 2131363720;
        public static int tip_1 = 2131363780;
        public static int tip_2 = 2131363781;
        public static int tl_nutrition = 2131363788;
        public static int tl_nutrition_collapsible = 2131363789;
        public static int toolbar = 2131363793;
        public static int tv_allergen_trigger = 2131363826;
        public static int tv_cross_sell = 2131363865;
        public static int tv_description = 2131363868;
        public static int tv_nix_link = 2131363926;
        public static int tv_promo_info = 2131363946;
        public static int tv_promo_validity = 2131363947;
        public static int tv_sup_charge = 2131363992;
        public static int tv_tag_primary = 2131363994;
        public static int tv_title = 2131363999;
        public static int tv_user_allergens = 2131364007;
        public static int tv_warning = 2131364021;
        public static int user_allergens_container = 2131364082;
        public static int zoom_images = 2131364179;
        public static int zoomable_image_pager = 2131364180;

        private id() {}
    }

    public static final class layout {
        public static int fragment_product_detail = 2131558610;
        public static int fragment_product_detail_zoom = 2131558611;
        public static int fragment_retail_set_detail = 2131558620;
        public static int listitem_lifestyle_image = 2131558694;
        public static int listitem_zoom_image = 2131558719;
        public static int view_collapsible_ingredients = 2131558925;
        public static int view_collapsible_medicine = 2131558926;
        public static int view_collapsible_nutrition = 2131558927;
        public static int view_collapsible_safety = 2131558928;
        public static int view_collapsible_text = 2131558929;
        public static int view_cross_sell_pdp = 2131558955;
        public static int view_product_image = 2131558967;
        public static int view_product_image_radiobutton = 2131558968;
        public static int view_product_zoom_image = 2131558969;

        private layout() {}
    }

    public static final class menu {
        public static int menu_pdp_action = 2131689480;

        private menu() {}
    }

    public static final class navigation {
        public static int nav_allergens = 2131820546;
        public static int nav_pdp = 2131820577;
        public static int nav_retail_set = 2131820586;

        private navigation() {}
    }
}
