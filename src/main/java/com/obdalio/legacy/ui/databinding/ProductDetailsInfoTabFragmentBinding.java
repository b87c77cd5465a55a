/*
 * Wraps the product_details_info_tab_fragment layout and gives typed, non-null references to its
 * views. Either inflate overload produces the view tree, optionally attaches it to a parent, and
 * hands it to bind. bind resolves every required view by id and only then calls the private
 * constructor, which just stores the references. The root must be a LinearLayout: bind casts it
 * and passes it twice, as rootView and as productDetailsInfoTabContainer. If any required view is
 * absent, bind throws a NullPointerException naming the missing resource instead of returning a
 * partly filled object.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.DetailDescriptionLinearLayout;
import com.eldevex.jumboclient.application.ui.views.ExpandableProductDetailsLinearLayout;
import com.eldevex.jumboclient.application.ui.views.ToggleHeaderChevronView;
import com.obdalio.legacy.ui.R;

/**
 * Holds references only and no state of its own. Since the constructor is private, instances come
 * only from bind, directly or through inflate, so every field is non-null once an instance exists.
 */
public final class ProductDetailsInfoTabFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes this same object as productDetailsInfoTabContainer, so both
   * fields point at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six ExpandableProductDetailsLinearLayout fields (additional, allergy, brand info,
   * ingredient, nutrition, safety); bind resolves each from its own id.
   */
  @NonNull
  public final ExpandableProductDetailsLinearLayout additionalValuesContainer;

  @NonNull
  public final ExpandableProductDetailsLinearLayout allergyValuesContainer;

  @NonNull
  public final ExpandableProductDetailsLinearLayout brandInfoValuesContainer;

  @NonNull
  public final LinearLayout detailsPromotionContainer;

  @NonNull
  public final TypefaceTextView detailsPromotionMaxApplications;

  @NonNull
  public final TypefaceTextView detailsPromotionValidity;

  /**
   * First of six plain LinearLayout fields named expandable…Container, one for each of the same
   * six sections as the value containers.
   */
  @NonNull
  public final LinearLayout expandableAdditionalContainer;

  @NonNull
  public final LinearLayout expandableAllergyContainer;

  @NonNull
  public final LinearLayout expandableBrandInfoContainer;

  @NonNull
  public final LinearLayout expandableIngredientContainer;

  @NonNull
  public final LinearLayout expandableNutritionContainer;

  @NonNull
  public final LinearLayout expandableSafetyContainer;

  /**
   * First of six ToggleHeaderChevronView fields; each is found by id like the others, and this
   * binding links no header to a container or chevron.
   */
  @NonNull
  public final ToggleHeaderChevronView headerAdditionalContainer;

  @NonNull
  public final ToggleHeaderChevronView headerAllergyContainer;

  @NonNull
  public final ToggleHeaderChevronView headerBrandInfoContainer;

  /**
   * Unlike the other five chevron ImageViews, this one has no section suffix; its id is
   * header_chevron.
   */
  @NonNull
  public final ImageView headerChevron;

  @NonNull
  public final ImageView headerChevronAdditional;

  @NonNull
  public final ImageView headerChevronAllergy;

  @NonNull
  public final ImageView headerChevronBrandInfo;

  @NonNull
  public final ImageView headerChevronIngredient;

  @NonNull
  public final ImageView headerChevronSafety;

  @NonNull
  public final ToggleHeaderChevronView headerIngredientContainer;

  /**
   * The field name keeps the spelling of the id bind looks up, header_nutution_container; renaming
   * the id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final ToggleHeaderChevronView headerNututionContainer;

  @NonNull
  public final ToggleHeaderChevronView headerSafetyContainer;

  @NonNull
  public final ExpandableProductDetailsLinearLayout ingredientValuesContainer;

  @NonNull
  public final LinearLayout lifestyleContainer;

  @NonNull
  public final LinearLayout lifestyleImagesContainer;

  /**
   * Only a reference to the list view is kept here; its adapter and layout manager are set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView lifestyleImagesRecyclerView;

  @NonNull
  public final ExpandableProductDetailsLinearLayout nutritionValuesContainer;

  @NonNull
  public final TypefaceTextView priceDisclaimer;

  @NonNull
  public final DetailDescriptionLinearLayout productAdditivesContainer;

  /**
   * The three View fields typed only as View (two bottom dividers and one top divider) need
   * nothing beyond base View methods, so bind reads them without a narrower type.
   */
  @NonNull
  public final View productBrandInfoExpandBottomDivider;

  @NonNull
  public final DetailDescriptionLinearLayout productDescriptionContainer;

  @NonNull
  public final View productDetailsExpandTopDivider;

  /**
   * Not found by id: bind assigns the root view itself, so this is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final LinearLayout productDetailsInfoTabContainer;

  @NonNull
  public final LinearLayout productDetailsIngredientsContainer;

  @NonNull
  public final LinearLayout productDetailsNixContainer;

  @NonNull
  public final LinearLayout productDetailsNutritionContentContainer;

  @NonNull
  public final DetailDescriptionLinearLayout productHealthclaimsContainer;

  @NonNull
  public final View productIngredientExpandBottomDivider;

  @NonNull
  public final TypefaceTextView productNutritionDisclaimer;

  @NonNull
  public final DetailDescriptionLinearLayout productNutritionalclaimContainer;

  @NonNull
  public final DetailDescriptionLinearLayout productOriginContainer;

  @NonNull
  public final ExpandableProductDetailsLinearLayout safetyValuesContainer;

  private ProductDetailsInfoTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableProductDetailsLinearLayout additionalValuesContainer,
      @NonNull ExpandableProductDetailsLinearLayout allergyValuesContainer,
      @NonNull ExpandableProductDetailsLinearLayout brandInfoValuesContainer,
      @NonNull LinearLayout detailsPromotionContainer,
      @NonNull TypefaceTextView detailsPromotionMaxApplications,
      @NonNull TypefaceTextView detailsPromotionValidity,
      @NonNull LinearLayout expandableAdditionalContainer,
      @NonNull LinearLayout expandableAllergyContainer,
      @NonNull LinearLayout expandableBrandInfoContainer,
      @NonNull LinearLayout expandableIngredientContainer,
      @NonNull LinearLayout expandableNutritionContainer,
      @NonNull LinearLayout expandableSafetyContainer,
      @NonNull ToggleHeaderChevronView headerAdditionalContainer,
      @NonNull ToggleHeaderChevronView headerAllergyContainer,
      @NonNull ToggleHeaderChevronView headerBrandInfoContainer, @NonNull ImageView headerChevron,
      @NonNull ImageView headerChevronAdditional, @NonNull ImageView headerChevronAllergy,
      @NonNull ImageView headerChevronBrandInfo, @NonNull ImageView headerChevronIngredient,
      @NonNull ImageView headerChevronSafety,
      @NonNull ToggleHeaderChevronView headerIngredientContainer,
      @NonNull ToggleHeaderChevronView headerNututionContainer,
      @NonNull ToggleHeaderChevronView headerSafetyContainer,
      @NonNull ExpandableProductDetailsLinearLayout ingredientValuesContainer,
      @NonNull LinearLayout lifestyleContainer, @NonNull LinearLayout lifestyleImagesContainer,
      @NonNull RecyclerView lifestyleImagesRecyclerView,
      @NonNull ExpandableProductDetailsLinearLayout nutritionValuesContainer,
      @NonNull TypefaceTextView priceDisclaimer,
      @NonNull DetailDescriptionLinearLayout productAdditivesContainer,
      @NonNull View productBrandInfoExpandBottomDivider,
      @NonNull DetailDescriptionLinearLayout productDescriptionContainer,
      @NonNull View productDetailsExpandTopDivider,
      @NonNull LinearLayout productDetailsInfoTabContainer,
      @NonNull LinearLayout productDetailsIngredientsContainer,
      @NonNull LinearLayout productDetailsNixContainer,
      @NonNull LinearLayout productDetailsNutritionContentContainer,
      @NonNull DetailDescriptionLinearLayout productHealthclaimsContainer,
      @NonNull View productIngredientExpandBottomDivider,
      @NonNull TypefaceTextView productNutritionDisclaimer,
      @NonNull DetailDescriptionLinearLayout productNutritionalclaimContainer,
      @NonNull DetailDescriptionLinearLayout productOriginContainer,
      @NonNull ExpandableProductDetailsLinearLayout safetyValuesContainer) {
    // Plain field assignment; the order has no effect because nothing is read until construction
    // ends.
    this.rootView = rootView;
    this.additionalValuesContainer = additionalValuesContainer;
    this.allergyValuesContainer = allergyValuesContainer;
    this.brandInfoValuesContainer = brandInfoValuesContainer;
    this.detailsPromotionContainer = detailsPromotionContainer;
    this.detailsPromotionMaxApplications = detailsPromotionMaxApplications;
    this.detailsPromotionValidity = detailsPromotionValidity;
    this.expandableAdditionalContainer = expandableAdditionalContainer;
    this.expandableAllergyContainer = expandableAllergyContainer;
    this.expandableBrandInfoContainer = expandableBrandInfoContainer;
    this.expandableIngredientContainer = expandableIngredientContainer;
    this.expandableNutritionContainer = expandableNutritionContainer;
    this.expandableSafetyContainer = expandableSafetyContainer;
    this.headerAdditionalContainer = headerAdditionalContainer;
    this.headerAllergyContainer = headerAllergyContainer;
    this.headerBrandInfoContainer = headerBrandInfoContainer;
    this.headerChevron = headerChevron;
    this.headerChevronAdditional = headerChevronAdditional;
    this.headerChevronAllergy = headerChevronAllergy;
    this.headerChevronBrandInfo = headerChevronBrandInfo;
    this.headerChevronIngredient = headerChevronIngredient;
    this.headerChevronSafety = headerChevronSafety;
    this.headerIngredientContainer = headerIngredientContainer;
    this.headerNututionContainer = headerNututionContainer;
    this.headerSafetyContainer = headerSafetyContainer;
    this.ingredientValuesContainer = ingredientValuesContainer;
    this.lifestyleContainer = lifestyleContainer;
    this.lifestyleImagesContainer = lifestyleImagesContainer;
    this.lifestyleImagesRecyclerView = lifestyleImagesRecyclerView;
    this.nutritionValuesContainer = nutritionValuesContainer;
    this.priceDisclaimer = priceDisclaimer;
    this.productAdditivesContainer = productAdditivesContainer;
    this.productBrandInfoExpandBottomDivider = productBrandInfoExpandBottomDivider;
    this.productDescriptionContainer = productDescriptionContainer;
    this.productDetailsExpandTopDivider = productDetailsExpandTopDivider;
    this.productDetailsInfoTabContainer = productDetailsInfoTabContainer;
    this.productDetailsIngredientsContainer = productDetailsIngredientsContainer;
    this.productDetailsNixContainer = productDetailsNixContainer;
    this.productDetailsNutritionContentContainer = productDetailsNutritionContentContainer;
    this.productHealthclaimsContainer = productHealthclaimsContainer;
    this.productIngredientExpandBottomDivider = productIngredientExpandBottomDivider;
    this.productNutritionDisclaimer = productNutritionDisclaimer;
    this.productNutritionalclaimContainer = productNutritionalclaimContainer;
    this.productOriginContainer = productOriginContainer;
    this.safetyValuesContainer = safetyValuesContainer;
  }

  /**
   * Part of the ViewBinding contract: returns the outer LinearLayout, the view a caller adds to or
   * returns into the hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * LayoutParams for the root, so the root's layout_* attributes take no effect until the view is
   * added somewhere.
   */
  @NonNull
  public static ProductDetailsInfoTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with (inflater, null, false).
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent; with a null parent, the addView step
   * throws NullPointerException.
   */
  @NonNull
  public static ProductDetailsInfoTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. The parent is still
    // given so that the root gets LayoutParams that fit that parent.
    View root = inflater.inflate(R.layout.product_details_info_tab_fragment, parent, false);
    // With attachToParent true, the root is added as the parent's last child before any lookup
    // runs. Either way, bind returns a binding whose root is the inflated view, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root, so a view with the same id elsewhere in the parent is
    // never picked up.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, for example one inflated by another means, as long as it is
   * a LinearLayout whose subtree holds every required id. findViewById checks rootView itself and
   * its descendants. The steps run in a fixed order, so a tree missing several views reports the
   * first missing one in that order.
   */
  @NonNull
  public static ProductDetailsInfoTabFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error code.
    // id always holds the id just tried, so after a break it names the missing view. Example: if
    // details_promotion_validity is absent, the five lookups before it succeed, id holds
    // R.id.details_promotion_validity at the break, and the exception names that resource.
    missingId: {
      // Each step sets id before the lookup so the id is ready for the error message; the local's
      // type comes from the matching field, and findViewById's generic return gives it that type.
      id = R.id.additional_values_container;
      ExpandableProductDetailsLinearLayout additionalValuesContainer = rootView.findViewById(id);
      if (additionalValuesContainer == null) {
        break missingId;
      }

      id = R.id.allergy_values_container;
      ExpandableProductDetailsLinearLayout allergyValuesContainer = rootView.findViewById(id);
      if (allergyValuesContainer == null) {
        break missingId;
      }

      id = R.id.brand_info_values_container;
      ExpandableProductDetailsLinearLayout brandInfoValuesContainer = rootView.findViewById(id);
      if (brandInfoValuesContainer == null) {
        break missingId;
      }

      id = R.id.details_promotion_container;
      LinearLayout detailsPromotionContainer = rootView.findViewById(id);
      if (detailsPromotionContainer == null) {
        break missingId;
      }

      id = R.id.details_promotion_max_applications;
      TypefaceTextView detailsPromotionMaxApplications = rootView.findViewById(id);
      if (detailsPromotionMaxApplications == null) {
        break missingId;
      }

      id = R.id.details_promotion_validity;
      TypefaceTextView detailsPromotionValidity = rootView.findViewById(id);
      if (detailsPromotionValidity == null) {
        break missingId;
      }

      id = R.id.expandable_additional_container;
      LinearLayout expandableAdditionalContainer = rootView.findViewById(id);
      if (expandableAdditionalContainer == null) {
        break missingId;
      }

      id = R.id.expandable_allergy_container;
      LinearLayout expandableAllergyContainer = rootView.findViewById(id);
      if (expandableAllergyContainer == null) {
        break missingId;
      }

      id = R.id.expandable_brand_info_container;
      LinearLayout expandableBrandInfoContainer = rootView.findViewById(id);
      if (expandableBrandInfoContainer == null) {
        break missingId;
      }

      id = R.id.expandable_ingredient_container;
      LinearLayout expandableIngredientContainer = rootView.findViewById(id);
      if (expandableIngredientContainer == null) {
        break missingId;
      }

      id = R.id.expandable_nutrition_container;
      LinearLayout expandableNutritionContainer = rootView.findViewById(id);
      if (expandableNutritionContainer == null) {
        break missingId;
      }

      id = R.id.expandable_safety_container;
      LinearLayout expandableSafetyContainer = rootView.findViewById(id);
      if (expandableSafetyContainer == null) {
        break missingId;
      }

      id = R.id.header_additional_container;
      ToggleHeaderChevronView headerAdditionalContainer = rootView.findViewById(id);
      if (headerAdditionalContainer == null) {
        break missingId;
      }

      id = R.id.header_allergy_container;
      ToggleHeaderChevronView headerAllergyContainer = rootView.findViewById(id);
      if (headerAllergyContainer == null) {
        break missingId;
      }

      id = R.id.header_brand_info_container;
      ToggleHeaderChevronView headerBrandInfoContainer = rootView.findViewById(id);
      if (headerBrandInfoContainer == null) {
        break missingId;
      }

      // A lookup that succeeds but finds a view of a different class fails with ClassCastException
      // at this assignment, not through the missing-id path.
      id = R.id.header_chevron;
      ImageView headerChevron = rootView.findViewById(id);
      if (headerChevron == null) {
        break missingId;
      }

      id = R.id.header_chevron_additional;
      ImageView headerChevronAdditional = rootView.findViewById(id);
      if (headerChevronAdditional == null) {
        break missingId;
      }

      id = R.id.header_chevron_allergy;
      ImageView headerChevronAllergy = rootView.findViewById(id);
      if (headerChevronAllergy == null) {
        break missingId;
      }

      id = R.id.header_chevron_brand_info;
      ImageView headerChevronBrandInfo = rootView.findViewById(id);
      if (headerChevronBrandInfo == null) {
        break missingId;
      }

      id = R.id.header_chevron_ingredient;
      ImageView headerChevronIngredient = rootView.findViewById(id);
      if (headerChevronIngredient == null) {
        break missingId;
      }

      id = R.id.header_chevron_safety;
      ImageView headerChevronSafety = rootView.findViewById(id);
      if (headerChevronSafety == null) {
        break missingId;
      }

      id = R.id.header_ingredient_container;
      ToggleHeaderChevronView headerIngredientContainer = rootView.findViewById(id);
      if (headerIngredientContainer == null) {
        break missingId;
      }

      // This id spelling must match the layout exactly; any other spelling returns null here and
      // ends binding with the missing-view exception.
      id = R.id.header_nutution_container;
      ToggleHeaderChevronView headerNututionContainer = rootView.findViewById(id);
      if (headerNututionContainer == null) {
        break missingId;
      }

      id = R.id.header_safety_container;
      ToggleHeaderChevronView headerSafetyContainer = rootView.findViewById(id);
      if (headerSafetyContainer == null) {
        break missingId;
      }

      id = R.id.ingredient_values_container;
      ExpandableProductDetailsLinearLayout ingredientValuesContainer = rootView.findViewById(id);
      if (ingredientValuesContainer == null) {
        break missingId;
      }

      id = R.id.lifestyle_container;
      LinearLayout lifestyleContainer = rootView.findViewById(id);
      if (lifestyleContainer == null) {
        break missingId;
      }

      id = R.id.lifestyle_images_container;
      LinearLayout lifestyleImagesContainer = rootView.findViewById(id);
      if (lifestyleImagesContainer == null) {
        break missingId;
      }

      // Finding the RecyclerView only confirms that it exists; nothing about its content is
      // checked.
      id = R.id.lifestyle_images_recycler_view;
      RecyclerView lifestyleImagesRecyclerView = rootView.findViewById(id);
      if (lifestyleImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.nutrition_values_container;
      ExpandableProductDetailsLinearLayout nutritionValuesContainer = rootView.findViewById(id);
      if (nutritionValuesContainer == null) {
        break missingId;
      }

      id = R.id.price_disclaimer;
      TypefaceTextView priceDisclaimer = rootView.findViewById(id);
      if (priceDisclaimer == null) {
        break missingId;
      }

      id = R.id.product_additives_container;
      DetailDescriptionLinearLayout productAdditivesContainer = rootView.findViewById(id);
      if (productAdditivesContainer == null) {
        break missingId;
      }

      id = R.id.product_brand_info_expand_bottom_divider;
      View productBrandInfoExpandBottomDivider = rootView.findViewById(id);
      if (productBrandInfoExpandBottomDivider == null) {
        break missingId;
      }

      id = R.id.product_description_container;
      DetailDescriptionLinearLayout productDescriptionContainer = rootView.findViewById(id);
      if (productDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.product_details_expand_top_divider;
      View productDetailsExpandTopDivider = rootView.findViewById(id);
      if (productDetailsExpandTopDivider == null) {
        break missingId;
      }

      // The root is used as is, with no lookup and no null check. If rootView is not a
      // LinearLayout, this cast throws ClassCastException, but only after the 28 lookups before it
      // have all succeeded; an earlier missing view still produces the NullPointerException below.
      LinearLayout productDetailsInfoTabContainer = (LinearLayout) rootView;

      // Lookups go on after the root cast, so a missing view from here on is reported only for a
      // root that already passed that cast.
      id = R.id.product_details_ingredients_container;
      LinearLayout productDetailsIngredientsContainer = rootView.findViewById(id);
      if (productDetailsIngredientsContainer == null) {
        break missingId;
      }

      id = R.id.product_details_nix_container;
      LinearLayout productDetailsNixContainer = rootView.findViewById(id);
      if (productDetailsNixContainer == null) {
        break missingId;
      }

      id = R.id.product_details_nutrition_content_container;
      LinearLayout productDetailsNutritionContentContainer = rootView.findViewById(id);
      if (productDetailsNutritionContentContainer == null) {
        break missingId;
      }

      id = R.id.product_healthclaims_container;
      DetailDescriptionLinearLayout productHealthclaimsContainer = rootView.findViewById(id);
      if (productHealthclaimsContainer == null) {
        break missingId;
      }

      id = R.id.product_ingredient_expand_bottom_divider;
      View productIngredientExpandBottomDivider = rootView.findViewById(id);
      if (productIngredientExpandBottomDivider == null) {
        break missingId;
      }

      id = R.id.product_nutrition_disclaimer;
      TypefaceTextView productNutritionDisclaimer = rootView.findViewById(id);
      if (productNutritionDisclaimer == null) {
        break missingId;
      }

      id = R.id.product_nutritionalclaim_container;
      DetailDescriptionLinearLayout productNutritionalclaimContainer = rootView.findViewById(id);
      if (productNutritionalclaimContainer == null) {
        break missingId;
      }

      id = R.id.product_origin_container;
      DetailDescriptionLinearLayout productOriginContainer = rootView.findViewById(id);
      if (productOriginContainer == null) {
        break missingId;
      }

      id = R.id.safety_values_container;
      ExpandableProductDetailsLinearLayout safetyValuesContainer = rootView.findViewById(id);
      if (safetyValuesContainer == null) {
        break missingId;
      }

      // Reached only when all 45 references are in hand, counting the root. The root is cast again
      // and passed first as rootView, and the same object also goes in as
      // productDetailsInfoTabContainer.
      return new ProductDetailsInfoTabFragmentBinding((LinearLayout) rootView,
          additionalValuesContainer, allergyValuesContainer, brandInfoValuesContainer,
          detailsPromotionContainer, detailsPromotionMaxApplications, detailsPromotionValidity,
          expandableAdditionalContainer, expandableAllergyContainer, expandableBrandInfoContainer,
          expandableIngredientContainer, expandableNutritionContainer, expandableSafetyContainer,
          headerAdditionalContainer, headerAllergyContainer, headerBrandInfoContainer, headerChevron,
          headerChevronAdditional, headerChevronAllergy, headerChevronBrandInfo,
          headerChevronIngredient, headerChevronSafety, headerIngredientContainer,
          headerNututionContainer, headerSafetyContainer, ingredientValuesContainer,
          lifestyleContainer, lifestyleImagesContainer, lifestyleImagesRecyclerView,
          nutritionValuesContainer, priceDisclaimer, productAdditivesContainer,
          productBrandInfoExpandBottomDivider, productDescriptionContainer,
          productDetailsExpandTopDivider, productDetailsInfoTabContainer,
          productDetailsIngredientsContainer, productDetailsNixContainer,
          productDetailsNutritionContentContainer, productHealthclaimsContainer,
          productIngredientExpandBottomDivider, productNutritionDisclaimer,
          productNutritionalclaimContainer, productOriginContainer, safetyValuesContainer);
    }
    // Reached only by a break, and id is then the failed lookup. getResourceName returns the full
    // package:type/entry form, such as a name ending in id/price_disclaimer when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never gets a binding with null fields. The message is built with
    // concat, so it reads as the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
