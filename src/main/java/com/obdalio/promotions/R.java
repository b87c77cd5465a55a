package com.obdalio.promotions;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int border_promotion_carousel_listitem_first = 2131230934;

        public static int border_promotion_carousel_listitem_last = 2131230935;

        public static int border_promotion_carousel_listitem_mid = 2131230936;

        public static int border_promotions_overview_listitem = 2131230937;
    }

    public static final class navigation {
        private navigation() {}

        public static int nav_promotion_details = 2131820578;

        public static int nav_promotions = 2131820579;
    }

    public static final class layout {
        private layout() {}

        public static int activity_promotion_detail = 2131558440;

        public static int fragment_promotion_detail = 2131558613;

        public static int fragment_promotion_extras = 2131558614;

        public static int fragment_promotion_section = 2131558615;

        public static int fragment_promotions_overview = 2131558616;

        public static int listitem_product_image_small = 2131558698;

        public static int listitem_promotion_carousel = 2131558702;

        public static int listitem_promotion_carousel_item = 2131558703;

        public static int listitem_promotion_category = 2131558704;

        public static int listitem_promotion_completion_value = 2131558705;

        public static int listitem_promotion_dealback = 2131558706;

        public static int listitem_promotion_footer = 2131558707;

        public static int listitem_promotion_group = 2131558708;

        public static int listitem_promotion_section = 2131558709;

        public static int listitem_promotion_stackable_dealback = 2131558710;

        public static int listitem_promotions = 2131558711;

        public static int promotion_detail_bottom_view = 2131558864;

        public static int promotion_detail_top_view = 2131558865;

        public static int promotion_filter_view = 2131558866;

        public static int promotion_section_top_view = 2131558867;

        public static int promotions_overview_empty_state = 2131558868;
    }

    public static final class id {
        private id() {}

        public static int action_to_promotion_detail = 2131361979;

        public static int appbar = 2131362027;

        public static int btn_promotion_period_current = 2131362170;

        public static int btn_promotion_period_next = 2131362171;

        public static int chevron = 2131362250;

        public static int cv_info = 2131362464;

        public static int dimmer = 2131362491;

        public static int extras_web_view = 2131362582;

        public static int group_loading_placeholder = 2131362676;

        public static int guideline_animation_right = 2131362695;

        public static int guideline_bottom_margin = 2131362697;

        public static int guideline_left_margin = 2131362709;

        public static int guideline_left_margin_for_badge = 2131362710;

        public static int guideline_right_margin = 2131362714;

        public static int guideline_top_margin = 2131362721;

        public static int incl_completion = 2131362774;

        public static int iv_arrow = 2131362821;

        public static int iv_badge_left_top = 2131362825;

        public static int iv_product = 2131362863;

        public static int iv_stapelkorting = 2131362876;

        public static int lav_completion = 2131362908;

        public static int lav_groceries = 2131362909;

        public static int layout_divider_bottom = 2131362914;

        public static int layout_empty_state = 2131362915;

        public static int layout_error_state = 2131362917;

        public static int layout_loading_state = 2131362919;

        public static int layout_product_placeholder = 2131362920;

        public static int layout_product_placeholder_2 = 2131362921;

        public static int layout_product_placeholder_3 = 2131362922;

        public static int layout_product_placeholder_4 = 2131362923;

        public static int nav_host_fragment = 2131363099;

        public static int nav_promotion_details = 2131363117;

        public static int promo_carousel = 2131363382;

        public static int promotion_detail = 2131363384;

        public static int promotions = 2131363386;

        public static int promotions_overview = 2131363387;

        public static int rv_product_list = 2131363473;

        public static int rv_products = 2131363474;

        public static int rv_promotions_overview = 2131363476;

        public static int space_stacked_tag_bottom = 2131363635;

        public static int stacked_tag_view = 2131363654;

        public static int tab_fade_left = 2131363703;

        public static int tab_fade_right = 2131363704;

        public static int tgl_promotion_period = 2131363759;

        public static int tl_tabs = 2131363790;

        public static int toolbar = 2131363793;

        public static int top_section = 2131363804;

        public static int tv_date_info = 2131363867;

        public static int tv_empty_state_main = 2131363886;

        public static int tv_empty_state_sub = 2131363887;

        public static int tv_offline = 2131363931;

        public static int tv_promotion_period = 2131363949;

        public static int tv_promotion_title = 2131363950;

        public static int tv_sponsored = 2131363980;

        public static int tv_subtitle = 2131363988;

        public static int tv_summary = 2131363991;

        public static int tv_title = 2131363999;

        public static int vp_tabs = 2131364161;
    }

    public static final class dimen {
        private dimen() {}

        public static int listitem_promotion_carousel_item_height = 2131165613;

        public static int listitem_promotion_carousel_item_image_size = 2131165614;

        public static int listitem_promotion_carousel_item_width = 2131165615;

        public static int listitem_promotion_carousel_radius = 2131165616;

        public static int listitem_promotion_carousel_stroke_inset = 2131165617;

        public static int listitem_promotion_carousel_stroke_width = 2131165618;

        public static int listitem_promotions_always_low_price_image_height = 2131165619;

        public static int listitem_promotions_always_low_price_image_padding = 2131165620;

        public static int listitem_promotions_always_low_price_image_width = 2131165621;

        public static int listitem_promotions_badge_size = 2131165622;

        public static int listitem_promotions_heavy_badge_size = 2131165623;

        public static int listitem_promotions_height = 2131165624;

        public static int listitem_promotions_image_size = 2131165625;

        public static int pct_animation_margin_bottom = 2131166430;

        public static int pct_animation_margin_start = 2131166431;

        public static int pct_animation_width = 2131166432;

        public static int promotion_completion_image = 2131166457;

        public static int promotion_completion_plus = 2131166458;

        public static int promotion_detail_badge_width = 2131166459;

        public static int promotion_detail_image_height = 2131166460;

        public static int promotion_nix_height = 2131166461;

        public static int promotion_nix_width = 2131166462;

        public static int promotion_section_list_padding = 2131166463;
    }
}
