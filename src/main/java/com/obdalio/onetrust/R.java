package com.obdalio.onetrust;

public final class R {
  private R() {
  }

  public static final class id {
    public static int bt_accept_all = 2131362103;

    public static int bt_change_preferences = 2131362111;

    public static int bt_deny = 2131362118;

    public static int sv_for_texts = 2131363698;

    public static int tv_additional_description = 2131363822;

    public static int tv_alert_notice_text = 2131363824;

    public static int tv_banner_title = 2131363832;

    public static int tv_dpd_description = 2131363876;

    public static int tv_dpd_title = 2131363877;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_banner = 2131558578;

    private layout() {
    }
  }
}
