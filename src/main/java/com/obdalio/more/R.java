package com.obdalio.more;

public final class R {

    public static final class id {
        public static int ap_toolbar = 0x7f0a00e9;
        public static int appbar = 0x7f0a00eb;
        public static int audio_divider = 0x7f0a00ef;
        public static int btn_call_text = 0x7f0a016c;
        public static int btn_curr_loc = 0x7f0a0170;
        public static int btn_route = 0x7f0a0184;
        public static int btn_service = 0x7f0a0187;
        public static int btn_storefinder = 0x7f0a018a;
        public static int enpandable_info_view = 0x7f0a030c;
        public static int expandable_view = 0x7f0a0313;
        public static int expandable_wrapper_view = 0x7f0a0314;
        public static int filter_button = 0x7f0a0325;
        public static int fragment_container = 0x7f0a034d;
        public static int image_store = 0x7f0a03cc;
        public static int img_store_icon = 0x7f0a03d1;
        public static int info_call = 0x7f0a03df;
        public static int layout_error_state = 0x7f0a0465;
        public static int list_button = 0x7f0a0480;
        public static int ll_settings = 0x7f0a0498;
        public static int ll_settings_sep = 0x7f0a0499;
        public static int main_info_view = 0x7f0a04a8;
        public static int menu_app_bar_search = 0x7f0a04d0;
        public static int menu_app_bar_settings = 0x7f0a04d1;
        public static int route_icon = 0x7f0a0678;
        public static int search_chevron_back = 0x7f0a06cd;
        public static int search_edt_item_name = 0x7f0a06d0;
        public static int search_instructions = 0x7f0a06d3;
        public static int search_results = 0x7f0a06d6;
        public static int service = 0x7f0a06eb;
        public static int serviceMainFragment = 0x7f0a06ec;
        public static int service_tab = 0x7f0a06ed;
        public static int sf_activity_wrapper = 0x7f0a06f5;
        public static int sf_detail_facilities_title_text = 0x7f0a06f6;
        public static int sf_list = 0x7f0a06f7;
        public static int sf_map_drag_view = 0x7f0a06f8;
        public static int sf_row_wrapper = 0x7f0a06f9;
        public static int sf_special_date = 0x7f0a06fa;
        public static int sf_special_reason = 0x7f0a06fb;
        public static int sf_special_time = 0x7f0a06fc;
        public static int sf_special_txt_day = 0x7f0a06fd;
        public static int sf_timetable = 0x7f0a06fe;
        public static int sf_timetable_day_five = 0x7f0a06ff;
        public static int sf_timetable_day_four = 0x7f0a0700;
        public static int sf_timetable_day_one = 0x7f0a0701;
        public static int sf_timetable_day_seven = 0x7f0a0702;
        public static int sf_timetable_day_six = 0x7f0a0703;
        public static int sf_timetable_day_three = 0x7f0a0704;
        public static int sf_timetable_day_two = 0x7f0a0705;
        public static int sf_timetable_txt_day = 0x7f0a0706;
        public static int sf_timetable_txt_day_times = 0x7f0a0707;
        public static int storeFinderFragment = 0x7f0a0755;
        public static int store_detail_fragment_container = 0x7f0a0756;
        public static int store_detail_info_ext = 0x7f0a0757;
        public static int store_finder_contentStateView = 0x7f0a0758;
        public static int store_finder_map_content_state = 0x7f0a0759;
        public static int store_finder_timetable_view = 0x7f0a075a;
        public static int store_info_pager = 0x7f0a075b;
        public static int store_list_drawer = 0x7f0a075d;
        public static int store_special_opening_hours = 0x7f0a0760;
        public static int store_special_opening_hours_divider = 0x7f0a0761;
        public static int stores_cluster_count = 0x7f0a0762;
        public static int toolbar = 0x7f0a07d1;
        public static int toolbar_title = 0x7f0a07d6;
        public static int txt_distance = 0x7f0a08b6;
        public static int txt_store_address = 0x7f0a08c2;
        public static int txt_store_city = 0x7f0a08c3;
        public static int txt_store_facilities = 0x7f0a08c4;
        public static int txt_store_name = 0x7f0a08c5;
        public static int txt_store_opening_time = 0x7f0a08c6;
        public static int txt_store_opening_time_today = 0x7f0a08c7;
        public static int type_icon = 0x7f0a08c9;

        private id() {
        }
    }

    public static final class layout {
        public static int about_activity = 0x7f0d001c;
        public static int about_detail_navigation_toolbar_title = 0x7f0d001d;
        public static int fragment_aem_service = 0x7f0d00ab;
        public static int fragment_content_info_wrapper = 0x7f0d00b8;
        public static int fragment_service_main = 0x7f0d00e0;
        public static int fragment_store_finder = 0x7f0d00e2;
        public static int store_cluster = 0x7f0d01f2;
        public static int store_finder_list_fragment = 0x7f0d01f3;
        public static int store_finder_list_row = 0x7f0d01f4;
        public static int store_finder_map_fragment = 0x7f0d01f5;
        public static int store_finder_map_info = 0x7f0d01f6;
        public static int store_finder_search_activity = 0x7f0d01f7;
        public static int store_finder_special_opening_time = 0x7f0d01f8;
        public static int store_finder_timetable = 0x7f0d01f9;
        public static int store_finder_timetable_entry = 0x7f0d01fa;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_service = 0x7f11002e;

        private navigation() {
        }
    }

    public static final class menu {
        public static int menu_service = 0x7f0f0009;
        public static int menu_storefinder = 0x7f0f000a;

        private menu() {
        }
    }

    private R() {
    }
}
