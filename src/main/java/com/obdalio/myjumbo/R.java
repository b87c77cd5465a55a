package com.obdalio.myjumbo;

public final class R {
    private R() {}

    public static final class id {
        public static int action_changePasswordFragment_to_passwordResetConfirmation = 2131361887;
        public static int action_myJumbo_to_changeHomeStore = 2131361949;
        public static int action_myJumbo_to_extras = 2131361950;
        public static int action_myJumbo_to_orderAlarmFragment = 2131361951;
        public static int action_myProfileFragment_to_deleteAccountFragment = 2131361952;
        public static int action_myProfileFragment_to_editAddressFragment = 2131361953;
        public static int action_myProfileFragment_to_orderAlarm = 2131361954;
        public static int action_myProfile_to_changeHomeStore = 2131361955;
        public static int action_myProfile_to_changePassword = 2131361956;
        public static int action_myProfile_to_editContactInfo = 2131361957;
        public static int action_myProfile_to_ish_changePassword = 2131361958;
        public static int anim_illustration = 2131362020;
        public static int appbar = 2131362027;
        public static int auth0 = 2131362032;
        public static int auth0BottomSheetDialog = 2131362033;
        public static int bt_delete_all_messages = 2131362117;
        public static int bt_manage_cookies = 2131362127;
        public static int bt_mark_all_messages_as_read = 2131362128;
        public static int bt_my_orders = 2131362130;
        public static int bt_save = 2131362136;
        public static int bt_search = 2131362137;
        public static int bt_service = 2131362140;
        public static int bt_settings_notification = 2131362141;
        public static int btn_roc_primary = 2131362178;
        public static int btn_roc_secondary = 2131362179;
        public static int button_container = 2131362190;
        public static int changeHomeStoreFragment = 2131362236;
        public static int changePasswordFragment = 2131362238;
        public static int changePasswordIshFragment = 2131362239;
        public static int contact_input = 2131362424;
        public static int deleteAccountFragment = 2131362473;
        public static int editAddressFragment = 2131362550;
        public static int editContactInfoFragment = 2131362551;
        public static int edit_contact_subtitle = 2131362554;
        public static int edit_contact_title = 2131362555;
        public static int guideline_bottom_margin = 2131362697;
        public static int guideline_end_margin = 2131362699;
        public static int guideline_left_margin = 2131362709;
        public static int guideline_right_margin = 2131362714;
        public static int guideline_start_margin = 2131362717;
        public static int guideline_top_margin = 2131362721;
        public static int img_store_icon = 2131362769;
        public static int inboxNotificationFragment = 2131362773;
        public static int iv_roc_icon = 2131362867;
        public static int jumboNotificationDetails = 2131362893;
        public static int jumbo_extras_points = 2131362895;
        public static int layout_empty_state = 2131362915;
        public static int layout_loader = 2131362918;
        public static int line_separator = 2131362939;
        public static int loginBottomSheetDialog = 2131362974;
        public static int lost_password_edittext = 2131362976;
        public static int lost_password_header_txt = 2131362977;
        public static int lost_password_submit = 2131362978;
        public static int menu_app_bar_overflow = 2131363023;
        public static int myJumbo = 2131363074;
        public static int myJumbo_new = 2131363075;
        public static int myProfileFragment = 2131363076;
        public static int nav_auth0_bottomsheet = 2131363088;
        public static int nav_change_homestore = 2131363091;
        public static int nav_inbox_notification = 2131363102;
        public static int nav_login_bottomsheet = 2131363109;
        public static int nav_my_profile = 2131363110;
        public static int nav_notification = 2131363111;
        public static int newPasswordLayout = 2131363147;
        public static int notification_date = 2131363155;
        public static int notification_message = 2131363158;
        public static int notification_read_marker = 2131363159;
        public static int notification_title = 2131363160;
        public static int oldPasswordLayout = 2131363164;
        public static int orderAlarm = 2131363191;
        public static int passwordResetConfirmationFragment = 2131363313;
        public static int password_change_save = 2131363321;
        public static int phone_input = 2131363336;
        public static int register_name_button = 2131363423;
        public static int roc_container = 2131363446;
        public static int rv_messages = 2131363467;
        public static int select_button = 2131363553;
        public static int select_home_content_state = 2131363555;
        public static int sf_row_wrapper = 2131363577;
        public static int store_list = 2131363676;
        public static int sv_search = 2131363699;
        public static int ti_addition = 2131363761;
        public static int ti_city = 2131363762;
        public static int ti_country = 2131363763;
        public static int ti_house_number = 2131363764;
        public static int ti_postal_code = 2131363765;
        public static int ti_street = 2131363766;
        public static int toolbar = 2131363793;
        public static int tv_address = 2131363823;
        public static int tv_message = 2131363920;
        public static int tv_roc_banner_text = 2131363960;
        public static int tv_roc_header = 2131363961;
        public static int tv_roc_subtitle = 2131363962;
        public static int tv_roc_title = 2131363963;
        public static int tv_setting_message = 2131363977;
        public static int tv_title = 2131363999;
        public static int txt_store_address = 2131364034;
        public static int txt_store_city = 2131364035;
        public static int txt_store_name = 2131364037;
        public static int txt_store_opening_time = 2131364038;
        public static int webapp_container = 2131364163;

        private id() {}
    }

    public static final class layout {
        public static int bottom_sheet_login = 2131558461;
        public static int cell_my_jumbo_orders_service = 2131558483;
        public static int cell_my_jumbo_roc = 2131558484;
        public static int cell_my_jumbo_web_app = 2131558485;
        public static int change_home_store_fragment = 2131558486;
        public static int change_home_store_list_row = 2131558487;
        public static int fragment_change_password = 2131558582;
        public static int fragment_edit_address = 2131558589;
        public static int fragment_edit_contact_info = 2131558590;
        public static int fragment_lost_password = 2131558597;
        public static int inbox_notification_bottom_sheet = 2131558637;
        public static int inbox_notification_empty_view = 2131558638;
        public static int inbox_notification_fragment = 2131558639;
        public static int notification_item_row = 2131558791;

        private layout() {}
    }

    public static final class menu {
        public static int menu_inbox = 2131689477;

        private menu() {}
    }

    public static final class navigation {
        public static int nav_auth0_bottomsheet = 2131820550;
        public static int nav_change_homestore = 2131820553;
        public static int nav_inbox_notification = 2131820561;
        public static int nav_login_bottomsheet = 2131820568;
        public static int nav_my_jumbo = 2131820570;
        public static int nav_my_profile = 2131820571;
        public static int nav_notification = 2131820572;

        private navigation() {}
    }
}
