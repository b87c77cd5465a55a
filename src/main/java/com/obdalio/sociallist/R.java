package com.obdalio.sociallist;

public final class R {
    private R() {
    }

    public static final class id {
        public static int action_listDetailFragment_to_changeListQuantitiesFragment = 2131361943;
        public static int addToSocialListFragment = 2131361985;
        public static int allLabelsFragment = 2131362000;
        public static int anim_illustration = 2131362020;
        public static int appbar = 2131362027;
        public static int basket_fragment_container = 2131362076;
        public static int bt_add_labels = 2131362106;
        public static int bt_create_list = 2131362115;
        public static int bt_discover_lists = 2131362120;
        public static int bt_show_all_labels = 2131362142;
        public static int bt_update_quantities = 2131362144;
        public static int bt_view_more = 2131362146;
        public static int carousel_promoted_lists = 2131362219;
        public static int cb_contains_product = 2131362227;
        public static int changeListQuantitiesFragment = 2131362237;
        public static int change_quantities_button = 2131362241;
        public static int cl_image_box = 2131362259;
        public static int cl_my_list_overview = 2131362260;
        public static int close_icon = 2131362276;
        public static int cp_label = 2131362451;
        public static int cv_popular_labels = 2131362465;
        public static int delete_button = 2131362474;
        public static int divider = 2131362518;
        public static int divider_1 = 2131362522;
        public static int divider_2 = 2131362523;
        public static int divider_3 = 2131362524;
        public static int divider_add_labels = 2131362525;
        public static int divider_bottom = 2131362526;
        public static int divider_top = 2131362527;
        public static int edit_button = 2131362553;
        public static int end_barrier = 2131362569;
        public static int favoritesFragment = 2131362584;
        public static int favorites_host = 2131362585;
        public static int fl_fragment_container = 2131362626;
        public static int follow_lists_carousel = 2131362632;
        public static int gl_end = 2131362660;
        public static int gl_start = 2131362661;
        public static int group_icons = 2131362673;
        public static int group_single = 2131362682;
        public static int group_single_full = 2131362683;
        public static int guide_end = 2131362693;
        public static int guide_start = 2131362694;
        public static int guideline_bottom = 2131362696;
        public static int guideline_start_margin = 2131362717;
        public static int include = 2131362777;
        public static int iv_author_icon = 2131362822;
        public static int iv_clock = 2131362835;
        public static int iv_close = 2131362836;
        public static int iv_first_check = 2131362842;
        public static int iv_image1 = 2131362844;
        public static int iv_image2 = 2131362845;
        public static int iv_image3 = 2131362846;
        public static int iv_image4 = 2131362847;
        public static int iv_list_label = 2131362852;
        public static int iv_second_check = 2131362868;
        public static int iv_showcase = 2131362872;
        public static int iv_single = 2131362873;
        public static int iv_single_full = 2131362874;
        public static int iv_tag = 2131362879;
        public static int iv_verified_icon = 2131362889;
        public static int label_barrier = 2131362898;
        public static int label_button = 2131362899;
        public static int label_flow_view = 2131362900;
        public static int label_group_divider = 2131362901;
        public static int label_help_message_divider = 2131362902;
        public static int lav_no_results = 2131362910;
        public static int layout_error_state = 2131362917;
        public static int layout_loading_state = 2131362919;
        public static int listDetailFragment = 2131362942;
        public static int list_tabs = 2131362954;
        public static int listsMainTabFragment = 2131362959;
        public static int listsPerTypeFragment = 2131362960;
        public static int ll_create_list_bottom = 2131362963;
        public static int loading_indicator = 2131362970;
        public static int make_list_public_button = 2131362988;
        public static int make_public_button = 2131362989;
        public static int menu_app_bar_overflow = 2131363023;
        public static int menu_app_bar_search = 2131363024;
        public static int nav_add_to_list = 2131363082;
        public static int nav_all_labels = 2131363083;
        public static int nav_list_detail = 2131363103;
        public static int nav_list_favorites = 2131363104;
        public static int nav_lists = 2131363105;
        public static int nav_lists_per_label = 2131363106;
        public static int nav_lists_per_type = 2131363107;
        public static int own_lists_carousel = 2131363289;
        public static int pb = 2131363325;
        public static int popular_lists_carousel = 2131363341;
        public static int report_list_button = 2131363430;
        public static int rv_discover_elements = 2131363457;
        public static int rv_labels = 2131363464;
        public static int rv_lists = 2131363465;
        public static int rv_my_lists = 2131363468;
        public static int rv_popular_labels = 2131363471;
        public static int rv_products = 2131363474;
        public static int searchListsByLabelResultFragment = 2131363527;
        public static int search_button = 2131363532;
        public static int selected_label_group = 2131363560;
        public static int share_link_button = 2131363592;
        public static int smart_lists_carousel = 2131363622;
        public static int start_barrier = 2131363660;
        public static int sv_search = 2131363699;
        public static int terms_and_conditions_checkbox = 2131363724;
        public static int terms_and_conditions_link_imageview = 2131363725;
        public static int terms_and_conditions_link_text = 2131363726;
        public static int tiet_description = 2131363767;
        public static int tiet_name = 2131363769;
        public static int til_description = 2131363771;
        public static int til_name = 2131363773;
        public static int toolbar = 2131363793;
        public static int tv_add_labels_help_message = 2131363821;
        public static int tv_author = 2131363827;
        public static int tv_body = 2131363834;
        public static int tv_description = 2131363868;
        public static int tv_description_title = 2131363869;
        public static int tv_description_title_appendix = 2131363870;
        public static int tv_empty_search_message = 2131363883;
        public static int tv_empty_selected_label_group = 2131363884;
        public static int tv_empty_state = 2131363885;
        public static int tv_first_mark = 2131363890;
        public static int tv_header = 2131363897;
        public static int tv_max_selected_labels_message = 2131363919;
        public static int tv_name_title = 2131363925;
        public static int tv_popular_labels_subtitle = 2131363940;
        public static int tv_popular_labels_title = 2131363941;
        public static int tv_products_amount = 2131363945;
        public static int tv_second_mark = 2131363974;
        public static int tv_subtitle = 2131363988;
        public static int tv_title = 2131363999;
        public static int tv_title_1 = 2131364000;
        public static int tv_title_2 = 2131364001;
        public static int tv_warning = 2131364021;
        public static int v_horizontal_divider = 2131364091;
        public static int v_vertical_divider = 2131364096;
        public static int viewPager = 2131364137;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_create_list = 2131558436;
        public static int activity_framelayout = 2131558437;
        public static int activity_social_overview_list = 2131558441;
        public static int activity_update_list = 2131558443;
        public static int bottom_sheet_list_detail = 2131558460;
        public static int bottom_sheet_social_list_opt_in = 2131558464;
        public static int fragment_add_to_sociallist = 2131558570;
        public static int fragment_all_labels = 2131558572;
        public static int fragment_change_quantities = 2131558583;
        public static int fragment_discover_lists = 2131558588;
        public static int fragment_favorites = 2131558591;
        public static int fragment_lists_main_tab = 2131558595;
        public static int fragment_lists_per_type = 2131558596;
        public static int fragment_my_lists_overview = 2131558598;
        public static int fragment_search_by_label_result_content = 2131558622;
        public static int fragment_search_by_label_result_header = 2131558623;
        public static int listitem_all_labels = 2131558680;
        public static int listitem_popular_list_label = 2131558695;
        public static int listitem_search_empty = 2131558716;
        public static int listitem_search_warning = 2131558717;
        public static int listitem_sociallist = 2131558718;
        public static int view_label_group = 2131558960;
        public static int view_label_item = 2131558961;
        public static int view_popular_carousel_section = 2131558963;
        public static int view_popular_labels = 2131558964;
        public static int view_popular_labels_section = 2131558965;
        public static int view_promoted_lists_section = 2131558970;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_list_detail = 2131689478;

        private menu() {
        }
    }

    public static final class navigation {
        public static int nav_add_to_list = 2131820544;
        public static int nav_all_labels = 2131820545;
        public static int nav_list_detail = 2131820562;
        public static int nav_list_favorites = 2131820563;
        public static int nav_lists_main = 2131820564;
        public static int nav_lists_per_label = 2131820565;
        public static int nav_lists_per_type = 2131820566;

        private navigation() {
        }
    }

    public static final class string {
        public static int list_detail_private_option = 2132018065;
        public static int list_detail_public_option = 2132018066;

        private string() {
        }
    }
}
