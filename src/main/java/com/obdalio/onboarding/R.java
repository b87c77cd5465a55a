package com.obdalio.onboarding;

public final class R {
  private R() {
  }

  public static final class id {
    public static int action_proceed_to_second = 2131361961;

    public static int action_proceed_to_third = 2131361962;

    public static int appbar = 2131362027;

    public static int authFragment = 2131362034;

    public static int first_step = 2131362617;

    public static int guideline_left_margin = 2131362709;

    public static int guideline_right_margin = 2131362714;

    public static int helloFragment = 2131362736;

    public static int nav_graph = 2131363097;

    public static int nav_host_fragment = 2131363099;

    public static int nav_login = 2131363108;

    public static int nav_onboarding = 2131363112;

    public static int nav_onboarding_checkout = 2131363113;

    public static int nav_registration = 2131363123;

    public static int next_button = 2131363148;

    public static int registrationFragment = 2131363424;

    public static int second_step = 2131363549;

    public static int subtext = 2131363693;

    public static int swipe_toolbar = 2131363700;

    public static int third_step = 2131363760;

    public static int title = 2131363783;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_swipe_onboarding = 2131558442;

    public static int fragment_authentication = 2131558577;

    public static int fragment_swipe_onboarding_first = 2131558628;

    public static int fragment_swipe_onboarding_second = 2131558629;

    public static int fragment_swipe_onboarding_third = 2131558630;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_graph_swipe_onboarding = 2131820558;

    public static int nav_login = 2131820567;

    public static int nav_onboarding = 2131820573;

    public static int nav_onboarding_checkout = 2131820574;

    public static int nav_registration = 2131820585;

    private navigation() {
    }
  }
}
