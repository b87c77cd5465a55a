package com.obdalio.uicompose;

import androidx.annotation.AttrRes;

public final class R {
  private R() {
  }

  public static final class attr {
    @AttrRes
    public static int bridge_placeholder = 0x7f0400a5;
    public static int bridge_scale_type = 0x7f0400a6;

    private attr() {
    }
  }

  public static final class id {
    public static int center = 0x7f0a01b4;
    public static int compose_view = 0x7f0a0264;
    public static int fill_width = 0x7f0a0321;
    public static int fit_center = 0x7f0a0340;

    private id() {
    }
  }

  public static final class layout {
    public static int listitem_compose = 0x7f0d011e;

    private layout() {
    }
  }

  public static final class style {
    public static int Theme_Kompas_DayNight_BottomSheet = 0x7f150371;

    private style() {
    }
  }

  public static final class styleable {
    public static int AsyncImageBridgeView_bridge_placeholder = 0;
    public static int AsyncImageBridgeView_bridge_scale_type = 1;
    public static int[] AsyncImageBridgeView = {
      0x7f0400a5, 0x7f0400a6
    };

    private styleable() {
    }
  }
}
