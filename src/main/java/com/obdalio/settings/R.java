package com.obdalio.settings;

public final class R {
  private R() {
  }

  public static final class id {
    public static int action_button = 2131361886;

    public static int action_divider = 2131361892;

    public static int appbar = 2131362027;

    public static int checkbox = 2131362243;

    public static int chevron_icon = 2131362251;

    public static int nav_settings = 2131363128;

    public static int settingsFragment = 2131363567;

    public static int settings_alert_edit = 2131363568;

    public static int settings_fragment = 2131363569;

    public static int settings_header_divider = 2131363570;

    public static int settings_list = 2131363571;

    public static int settings_row_container = 2131363572;

    public static int spinner = 2131363639;

    public static int textHeader = 2131363731;

    public static int textSubTitle = 2131363735;

    public static int textTitle = 2131363736;

    public static int toolbar = 2131363793;

    private id() {
    }
  }

  public static final class layout {
    public static int settings_abstract_item = 2131558881;

    public static int settings_action_button = 2131558882;

    public static int settings_checkbox = 2131558883;

    public static int settings_edittext_edit = 2131558884;

    public static int settings_header = 2131558885;

    public static int settings_list_fragment = 2131558886;

    public static int settings_simple_item = 2131558887;

    public static int settings_spinner = 2131558888;

    public static int settings_view = 2131558889;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_settings = 2131820591;

    private navigation() {
    }
  }
}
