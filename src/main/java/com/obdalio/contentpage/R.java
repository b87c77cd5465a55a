package com.obdalio.contentpage;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int displayMode = 2130969026;

        private attr() {
        }
    }

    public static final class drawable {
        public static int ic_time = 2131231517;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int list_marker_width = 2131165605;
        public static int negative_aem_spacing = 2131166265;
        public static int recipe_card_carrot_icon_size = 2131166489;
        public static int recipe_card_corner_radius = 2131166490;
        public static int recipe_card_time_icon_size = 2131166491;

        private dimen() {
        }
    }

    public static final class styleable {
        public static int RecipeWrapperView_displayMode = 0;
        public static int[] RecipeWrapperView = {2130969026};

        private styleable() {
        }
    }

    public static final class id {
        public static int CAROUSEL = 2131361796;
        public static int LIST = 2131361802;
        public static int bt_login_or_register = 2131362126;
        public static int bt_primary = 2131362134;
        public static int bt_secondary = 2131362138;
        public static int contentPageFragment = 2131362430;
        public static int cv_image = 2131362462;
        public static int end_margin = 2131362570;
        public static int group_logged_out = 2131362677;
        public static int guideline_left_margin = 2131362709;
        public static int guideline_right_margin = 2131362714;
        public static int guideline_top_margin = 2131362721;
        public static int ingredient_text_placeholder = 2131362785;
        public static int iv_aem = 2131362819;
        public static int iv_arrow = 2131362821;
        public static int iv_chevron = 2131362834;
        public static int iv_doodle = 2131362838;
        public static int iv_ingredient = 2131362848;
        public static int iv_link_icon = 2131362850;
        public static int iv_lock = 2131362853;
        public static int iv_time = 2131362881;
        public static int layout_empty_state = 2131362915;
        public static int layout_error_state = 2131362917;
        public static int layout_loading_state = 2131362919;
        public static int link_button = 2131362941;
        public static int nav_content_page = 2131363093;
        public static int open_external_button_news = 2131363173;
        public static int start_margin = 2131363661;
        public static int text_view = 2131363752;
        public static int title = 2131363783;
        public static int title_placeholder = 2131363786;
        public static int toolbar = 2131363793;
        public static int top_margin = 2131363803;
        public static int tv_description = 2131363868;
        public static int tv_ingredient = 2131363904;
        public static int tv_login_to_see_content_message = 2131363916;
        public static int tv_no_favourites_yet = 2131363927;
        public static int tv_no_favourites_yet_2 = 2131363928;
        public static int tv_onboarding_title = 2131363932;
        public static int tv_subtitle = 2131363988;
        public static int tv_time = 2131363995;
        public static int tv_title = 2131363999;
        public static int v_divider = 2131364086;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_content_page = 2131558585;
        public static int view_cp_communication_links_wrapper = 2131558930;
        public static int view_cp_content_container = 2131558931;
        public static int view_cp_faqitem = 2131558932;
        public static int view_cp_faqwrapper = 2131558933;
        public static int view_cp_favorite_recipes_carousel_wrapper = 2131558934;
        public static int view_cp_herobanner = 2131558935;
        public static int view_cp_image = 2131558936;
        public static int view_cp_link_primary = 2131558937;
        public static int view_cp_link_secondary = 2131558938;
        public static int view_cp_link_tertiary = 2131558939;
        public static int view_cp_link_wrapper = 2131558940;
        public static int view_cp_listitem = 2131558941;
        public static int view_cp_listwrapper = 2131558942;
        public static int view_cp_login_content_container = 2131558943;
        public static int view_cp_onboarding_link_title = 2131558944;
        public static int view_cp_onboarding_links_wrapper = 2131558945;
        public static int view_cp_recipe_carousel_card = 2131558946;
        public static int view_cp_recipe_carousel_wrapper = 2131558947;
        public static int view_cp_recipecard = 2131558948;
        public static int view_cp_recipewrapper = 2131558949;
        public static int view_cp_rowlink = 2131558950;
        public static int view_cp_text = 2131558951;
        public static int view_cp_text_long_pressable = 2131558952;
        public static int view_cp_title = 2131558953;
        public static int view_cp_unknown = 2131558954;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_content_page = 2131820555;

        private navigation() {
        }
    }
}
