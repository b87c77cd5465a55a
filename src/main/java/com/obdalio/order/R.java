package com.obdalio.order;

public final class R {
    private R() { /* cannot instantiate */ }

    public static final class layout {
        private layout() { /* cannot instantiate */ }

        public static int fragment_unavailable_products_warning = 2131558633;
        public static int item_unavailable_product = 2131558672;
    }

    public static final class navigation {
        private navigation() { /* cannot instantiate */ }

        public static int nav_unavailable_products_warning = 2131820594;
    }

    public static final class id {
        private id() { /* cannot instantiate */ }

        public static int bt_continue = 2131362114;
        public static int bt_go_back = 2131362123;
        public static int guideline_left_margin = 2131362709;
        public static int guideline_right_margin = 2131362714;
        public static int iv_product_name = 2131362864;
        public static int iv_quantity = 2131362865;
        public static int nav_unavailable_products_warning = 2131363132;
        public static int rv_product_list = 2131363473;
        public static int tv_screen_description = 2131363964;
        public static int tv_screen_title = 2131363965;
        public static int unavailable_products_warning = 2131364071;
        public static int v_divider = 2131364086;
        public static int v_divider_top = 2131364089;
    }

    public static final class dimen {
        private dimen() { /* cannot instantiate */ }

        public static int icon_size = 2131165536;
        public static int product_quantity_size = 2131166448;
        public static int service_code_loader_size = 2131166507;
        public static int service_code_loader_stroke_width = 2131166508;
    }
}
