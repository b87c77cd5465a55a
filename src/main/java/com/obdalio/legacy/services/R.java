package com.obdalio.legacy.services;

public final class R {
  private R() {
  }

  public static final class attr {
    public static  int anchorSpacingVertical = 2130968636;

    public static  int cornerRadius = 2130968977;

    public static  int dropdownBackgroundColor = 2130969071;

    private attr() {
    }

    public static  int placeholder = 2130969672;

    public static  int placeholderScaleType = 2130969674;

    public static  int zoomage_animateOnReset = 2130970161;

    public static  int zoomage_autoCenter = 2130970162;

    public static  int zoomage_autoResetMode = 2130970163;

    public static  int zoomage_doubleTapToZoom = 2130970164;

    public static  int zoomage_doubleTapToZoomScaleFactor = 2130970165;

    public static  int zoomage_maxScale = 2130970166;

    public static  int zoomage_minScale = 2130970167;

    public static  int zoomage_restrictBounds = 2130970168;

    public static  int zoomage_translatable = 2130970169;

    public static  int zoomage_zoomable = 2130970170;
  }

  public static final class id {
    public static  int ALWAYS = 2131361793;

    public static  int NEVER = 2131361804;

    public static  int OVER = 2131361806;

    public static  int UNDER = 2131361814;

    private id() {
    }
  }

  public static final class styleable {
    public static  int[] JmbZoomableImageView = {2130970161, 2130970162, 2130970163, 2130970164, 2130970165,
        2130970166, 2130970167, 2130970168, 2130970169, 2130970170};

    public static  int JmbZoomableImageView_zoomage_animateOnReset = 0;

    public static  int JmbZoomableImageView_zoomage_autoCenter = 1;

    public static  int JmbZoomableImageView_zoomage_autoResetMode = 2;

    public static  int JmbZoomableImageView_zoomage_doubleTapToZoom = 3;

    public static  int JmbZoomableImageView_zoomage_doubleTapToZoomScaleFactor = 4;

    public static  int JmbZoomableImageView_zoomage_maxScale = 5;

    public static  int JmbZoomableImageView_zoomage_minScale = 6;

    public static  int JmbZoomableImageView_zoomage_restrictBounds = 7;

    public static  int JmbZoomableImageView_zoomage_translatable = 8;

    public static  int JmbZoomableImageView_zoomage_zoomable = 9;

    public static  int[] async_img = {2130968977, 2130969672, 2130969674};

    public static  int async_img_cornerRadius = 0;

    public static  int async_img_placeholder = 1;

    public static  int async_img_placeholderScaleType = 2;

    public static  int[] autocomplete_flow_text_view = {2130968636, 2130968637, 2130969071, 2130969178, 2130969179,
        2130969180, 2130969181};

    public static  int autocomplete_flow_text_view_anchorSpacingVertical = 0;

    public static  int autocomplete_flow_text_view_anchorView = 1;

    public static  int autocomplete_flow_text_view_dropdownBackgroundColor = 2;

    public static  int autocomplete_flow_text_view_flowLayoutPaddingBottom = 3;

    public static  int autocomplete_flow_text_view_flowLayoutPaddingLeft = 4;

    public static  int autocomplete_flow_text_view_flowLayoutPaddingRight = 5;

    public static  int autocomplete_flow_text_view_flowLayoutPaddingTop = 6;

    private styleable() {
    }
  }
}
