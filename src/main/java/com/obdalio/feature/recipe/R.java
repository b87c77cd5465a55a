package com.obdalio.feature.recipe;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int border_width = 2131165297;

    public static int category_card_image_horizontal_padding = 2131165327;

    public static int category_card_image_vertical_padding = 2131165328;

    public static int corner_radius = 2131165435;

    public static int empty_category_animation_height = 2131165506;

    public static int recipe_category_bottom_sheet_item_height = 2131166495;

    public static int recipe_list_icon_size = 2131166497;

    public static int selected_tab_indicator_height = 2131166506;

    private dimen() {
    }
  }

  public static final class id {
    public static int action_create_recipe_category_and_add_recipe_to_category_details = 2131361890;

    public static int action_create_recipe_category_to_category_details = 2131361891;

    public static int action_global_go_to_recipe_detail = 2131361923;

    public static int action_recipeCategoryOverviewFragment_to_nav_recipe_category = 2131361963;

    public static int action_recipeCategoryOverviewFragment_to_nav_recipe_details = 2131361964;

    public static int action_recipeCategoryOverviewFragment_to_selectCategoryFragment = 2131361965;

    public static int action_recipeDetailsFragment_to_recipeRatingBottomSheet = 2131361966;

    public static int action_recipeDetailsFragment_to_selectCategoryFragment = 2131361967;

    public static int action_recipeDetailsFragment_to_selectIngredientsFragment = 2131361968;

    public static int action_recipeMainFragment_to_createRecipeCategory = 2131361969;

    public static int action_recipesMainFragment_to_category_details = 2131361970;

    public static int action_selectCategoryFragment_to_createCategoryFragment = 2131361973;

    public static int appbar = 2131362027;

    public static int barrier_end_image = 2131362070;

    public static int bt_search = 2131362137;

    public static int cl_root = 2131362262;

    public static int cookbook_tab = 2131362440;

    public static int guideline_bottom = 2131362696;

    public static int guideline_end = 2131362698;

    public static int guideline_start = 2131362716;

    public static int guideline_top = 2131362720;

    public static int id_toolbar_container = 2131362759;

    public static int iv_ingredients = 2131362849;

    public static int iv_preparation_time = 2131362861;

    public static int iv_recipe_image = 2131362866;

    public static int nav_recipe_category = 2131363118;

    public static int nav_recipe_details = 2131363119;

    public static int nav_recipes = 2131363120;

    public static int nav_recipes_categories = 2131363121;

    public static int nav_recipes_select_category = 2131363122;

    public static int nested_scroll_view = 2131363142;

    public static int recipeCategoryDetailsFragment = 2131363412;

    public static int recipeCategoryNameFragment = 2131363413;

    public static int recipeCategoryOverviewFragment = 2131363414;

    public static int recipeDetailsFragment = 2131363415;

    public static int recipeRatingBottomSheet = 2131363416;

    public static int recipesMainFragment = 2131363417;

    public static int recipes_tabs = 2131363418;

    public static int selectCategoryFragment = 2131363551;

    public static int selectIngredientsFragment = 2131363552;

    public static int shimmer_view_container = 2131363598;

    public static int tabs = 2131363706;

    public static int toolbar = 2131363793;

    public static int tv_ingredients = 2131363905;

    public static int tv_preparation_time = 2131363942;

    public static int tv_recipe_title = 2131363957;

    public static int viewPager = 2131364137;

    private id() {
    }
  }

  public static final class layout {
    public static int bottom_sheet_recipe_rating = 2131558463;

    public static int fragment_recipe_overview = 2131558617;

    public static int fragment_recipes_main = 2131558618;

    public static int listitem_recipe_lister = 2131558712;

    public static int listitem_recipe_lister_shimmer = 2131558713;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_recipe_category_name = 2131820580;

    public static int nav_recipe_details = 2131820581;

    public static int nav_recipes = 2131820582;

    public static int nav_recipes_category = 2131820583;

    public static int nav_recipes_select_category = 2131820584;

    private navigation() {
    }
  }
}
