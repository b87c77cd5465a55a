package com.obdalio.feature.orders;

public final class R {

    public static final class dimen {
        public static int chevron_size = 2131165340;

        private dimen() {
        }
    }

    public static final class id {
        public static int action_go_to_order_details = 2131361940;
        public static int appbar = 2131362027;
        public static int button_online_ordering = 2131362196;
        public static int button_order_disabled_cancel = 2131362197;
        public static int button_order_primary = 2131362198;
        public static int button_order_secondary = 2131362199;
        public static int button_start_ordering = 2131362201;
        public static int content = 2131362429;
        public static int cv_chat = 2131362460;
        public static int details_recycler_view = 2131362488;
        public static int disclaimer = 2131362497;
        public static int empty_animation = 2131362561;
        public static int empty_content = 2131362562;
        public static int empty_title = 2131362564;
        public static int guideline_bottom_margin = 2131362697;
        public static int guideline_left_margin = 2131362709;
        public static int guideline_quantity_height = 2131362712;
        public static int guideline_quantity_width = 2131362713;
        public static int guideline_right_margin = 2131362714;
        public static int guideline_top_margin = 2131362721;
        public static int include_empty_state = 2131362778;
        public static int include_loading = 2131362779;
        public static int info_icon = 2131362784;
        public static int item_icon = 2131362810;
        public static int item_subtitle = 2131362813;
        public static int item_title = 2131362814;
        public static int iv_amex = 2131362820;
        public static int iv_chevron = 2131362834;
        public static int iv_copy = 2131362837;
        public static int iv_maestro = 2131362854;
        public static int iv_mastercard = 2131362855;
        public static int iv_nix_link = 2131362857;
        public static int iv_order_price_icon = 2131362859;
        public static int iv_product = 2131362863;
        public static int iv_thuiswinkel = 2131362880;
        public static int iv_visa = 2131362890;
        public static int iv_vpay = 2131362891;
        public static int layout_error_state = 2131362917;
        public static int nav_order_details = 2131363114;
        public static int nav_order_overview = 2131363115;
        public static int order_amount = 2131363192;
        public static int order_chevron = 2131363193;
        public static int order_cut_off_date_time = 2131363194;
        public static int order_delivery_time = 2131363195;
        public static int order_details = 2131363196;
        public static int order_icon = 2131363197;
        public static int order_overview = 2131363198;
        public static int order_price = 2131363199;
        public static int order_product_count = 2131363200;
        public static int order_products_title = 2131363201;
        public static int order_read_more = 2131363202;
        public static int order_section_title = 2131363212;
        public static int order_status = 2131363213;
        public static int order_tag = 2131363214;
        public static int order_time_slot = 2131363215;
        public static int order_type_icon = 2131363216;
        public static int orders_recycler_view = 2131363217;
        public static int prices_recycler_view = 2131363349;
        public static int product_container = 2131363354;
        public static int progress_bar = 2131363378;
        public static int shimmer_view_container = 2131363598;
        public static int status_icon = 2131363666;
        public static int toolbar = 2131363793;
        public static int tv_btw_disclaimer_description = 2131363849;
        public static int tv_btw_disclaimer_title = 2131363850;
        public static int tv_content = 2131363864;
        public static int tv_discount = 2131363874;
        public static int tv_discount_label = 2131363875;
        public static int tv_nix_link = 2131363926;
        public static int tv_order_date = 2131363933;
        public static int tv_order_number = 2131363934;
        public static int tv_price = 2131363943;
        public static int tv_price_old = 2131363944;
        public static int tv_quantity = 2131363955;
        public static int tv_sup_charge = 2131363992;
        public static int tv_tag = 2131363993;
        public static int tv_title = 2131363999;
        public static int tv_total = 2131364003;
        public static int tv_total_label = 2131364004;

        private id() {
        }
    }

    public static final class layout {
        public static int empty_order_overview_layout = 2131558555;
        public static int fragment_order_details = 2131558599;
        public static int fragment_order_overview = 2131558600;
        public static int item_loader = 2131558647;
        public static int item_order = 2131558649;
        public static int item_order_btw_disclaimer = 2131558650;
        public static int item_order_button = 2131558651;
        public static int item_order_card_icons = 2131558652;
        public static int item_order_disabled_cancel = 2131558653;
        public static int item_order_extras = 2131558654;
        public static int item_order_generic = 2131558655;
        public static int item_order_nix_disclaimer = 2131558656;
        public static int item_order_payment_method_disclaimer = 2131558657;
        public static int item_order_placeholder = 2131558658;
        public static int item_order_price_disclaimer = 2131558659;
        public static int item_order_prices = 2131558660;
        public static int item_order_prices_section_header = 2131558661;
        public static int item_order_product = 2131558662;
        public static int item_order_products = 2131558663;
        public static int item_order_replaced_products = 2131558664;
        public static int item_order_section_header = 2131558665;
        public static int item_order_status = 2131558666;
        public static int item_order_unavailable_product = 2131558667;
        public static int item_prices_info = 2131558668;
        public static int item_prices_sub_info = 2131558669;
        public static int item_supercharge_info = 2131558671;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_order_details = 2131820575;
        public static int nav_order_overview = 2131820576;

        private navigation() {
        }
    }

    private R() {
    }
}
