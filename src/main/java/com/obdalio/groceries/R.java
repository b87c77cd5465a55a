package com.obdalio.groceries;

public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int action_groceries_to_productlist = 2131361941;
        public static int action_to_productlist = 2131361978;
        public static int action_to_subcategories = 2131361980;
        public static int appbar = 2131362027;
        public static int barrier_title = 2131362072;
        public static int btn_filter = 2131362162;
        public static int btn_main_small = 2131362164;
        public static int btn_sort = 2131362185;
        public static int category_title = 2131362225;
        public static int cl_root = 2131362262;
        public static int groceries = 2131362668;
        public static int groceries_product_list = 2131362669;
        public static int id_toolbar_container = 2131362759;
        public static int incl_search_buttons = 2131362776;
        public static int iv_chevron = 2131362834;
        public static int iv_product = 2131362863;
        public static int lav_groceries = 2131362909;
        public static int layout_empty_state = 2131362915;
        public static int layout_error_state = 2131362917;
        public static int layout_loading_state = 2131362919;
        public static int nav_groceries = 2131363098;
        public static int result_tabs = 2131363435;
        public static int rv_category = 2131363455;
        public static int rv_product_list = 2131363473;
        public static int rv_products = 2131363474;
        public static int rv_sub_category = 2131363480;
        public static int sub_categories = 2131363684;
        public static int tabs = 2131363706;
        public static int toolbar = 2131363793;
        public static int tv_empty_state_main = 2131363886;
        public static int tv_empty_state_sub = 2131363887;
        public static int tv_header = 2131363897;
        public static int tv_result = 2131363958;
        public static int tv_title = 2131363999;
        public static int v_divider = 2131364086;
        public static int viewpager = 2131364155;
    }

    public static final class layout {
        private layout() {
        }

        public static int category_empty_state = 2131558482;
        public static int fragment_category = 2131558581;
        public static int fragment_groceries_main = 2131558592;
        public static int fragment_product_list = 2131558612;
        public static int fragment_sub_category = 2131558627;
        public static int listitem_category = 2131558684;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int nav_groceries = 2131820559;
    }
}
