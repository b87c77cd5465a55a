/*
 * Gives typed access to the thirteen child views of the select_home_store_fragment layout, whose
 * root is a LinearLayout. Among them are a skip button, a store list, a search box, a location
 * button, onboarding texts and a content-state view. inflate creates the tree and passes it to
 * bind. bind looks up every view by id in a fixed order. It either builds the binding with all of
 * them or throws a NullPointerException naming the first one missing. Beyond these final fields,
 * set once in the private constructor, the binding keeps no state.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.eldevex.jumboclient.modules.ui.view.SearchHomeStoreTypefaceEditTextView;
import com.obdalio.legacy.ui.R;

/**
 * A view binding class for the layout select_home_store_fragment.xml.
 * Each public field in instances of this class is an individual view from the XML.
 */
public final class SelectHomeStoreFragmentBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; it is the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final LinearLayout firstViewOnChooseHomeStore;

  @NonNull
  public final LinearLayout listViewContainer;

  @NonNull
  public final ImageView locationSearchImageView;

  @NonNull
  public final TypefaceTextView onboardingLocationGoToSettings;

  @NonNull
  public final TypefaceTextView onboardingTextStep2;

  @NonNull
  public final TypefaceTextView onboardingTitleStep2;

  @NonNull
  public final TypefaceTextView onboardingWhyHomeStoreText;

  @NonNull
  public final SearchHomeStoreTypefaceEditTextView searchBoxFindHomestore;

  @NonNull
  public final LinearLayout searchHomeStoreContainer;

  @NonNull
  public final JumboContentStateView selectHomeContentState;

  @NonNull
  public final ListView storeList;

  @NonNull
  public final LinearLayout storeLocationButton;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null.
   */
  private SelectHomeStoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSkip, @NonNull LinearLayout firstViewOnChooseHomeStore,
      @NonNull LinearLayout listViewContainer, @NonNull ImageView locationSearchImageView,
      @NonNull TypefaceTextView onboardingLocationGoToSettings,
      @NonNull TypefaceTextView onboardingTextStep2, @NonNull TypefaceTextView onboardingTitleStep2,
      @NonNull TypefaceTextView onboardingWhyHomeStoreText,
      @NonNull SearchHomeStoreTypefaceEditTextView searchBoxFindHomestore,
      @NonNull LinearLayout searchHomeStoreContainer,
      @NonNull JumboContentStateView selectHomeContentState, @NonNull ListView storeList,
      @NonNull LinearLayout storeLocationButton) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.firstViewOnChooseHomeStore = firstViewOnChooseHomeStore;
    this.listViewContainer = listViewContainer;
    this.locationSearchImageView = locationSearchImageView;
    this.onboardingLocationGoToSettings = onboardingLocationGoToSettings;
    this.onboardingTextStep2 = onboardingTextStep2;
    this.onboardingTitleStep2 = onboardingTitleStep2;
    this.onboardingWhyHomeStoreText = onboardingWhyHomeStoreText;
    this.searchBoxFindHomestore = searchBoxFindHomestore;
    this.searchHomeStoreContainer = searchHomeStoreContainer;
    this.selectHomeContentState = selectHomeContentState;
    this.storeList = storeList;
    this.storeLocationButton = storeLocationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHomeStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHomeStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given to inflate only supplies layout parameters. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.select_home_store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHomeStoreFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order, so only the first missing id is reported. Example: with both
    // btn_skip and store_list absent, the message names btn_skip and store_list is never looked
    // up.
    missingId: {
      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.first_view_on_choose_home_store;
      LinearLayout firstViewOnChooseHomeStore = ViewBindings.findChildViewById(rootView, id);
      if (firstViewOnChooseHomeStore == null) {
        break missingId;
      }

      id = R.id.list_view_container;
      LinearLayout listViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listViewContainer == null) {
        break missingId;
      }

      id = R.id.location_search_image_view;
      ImageView locationSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchImageView == null) {
        break missingId;
      }

      id = R.id.onboarding_location_go_to_settings;
      TypefaceTextView onboardingLocationGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLocationGoToSettings == null) {
        break missingId;
      }

      id = R.id.onboarding_text_step2;
      TypefaceTextView onboardingTextStep2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTextStep2 == null) {
        break missingId;
      }

      id = R.id.onboarding_title_step2;
      TypefaceTextView onboardingTitleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitleStep2 == null) {
        break missingId;
      }

      id = R.id.onboarding_why_home_store_text;
      TypefaceTextView onboardingWhyHomeStoreText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingWhyHomeStoreText == null) {
        break missingId;
      }

      id = R.id.search_box_find_homestore;
      // The result is cast to the declared type on assignment. A view with this id but of another
      // class throws ClassCastException instead of reaching the missing-id path.
      SearchHomeStoreTypefaceEditTextView searchBoxFindHomestore = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxFindHomestore == null) {
        break missingId;
      }

      id = R.id.search_home_store_container;
      LinearLayout searchHomeStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHomeStoreContainer == null) {
        break missingId;
      }

      id = R.id.select_home_content_state;
      JumboContentStateView selectHomeContentState = ViewBindings.findChildViewById(rootView, id);
      if (selectHomeContentState == null) {
        break missingId;
      }

      id = R.id.store_list;
      ListView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.store_location_button;
      LinearLayout storeLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (storeLocationButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new SelectHomeStoreFragmentBinding((LinearLayout) rootView, btnSkip,
          firstViewOnChooseHomeStore, listViewContainer, locationSearchImageView,
          onboardingLocationGoToSettings, onboardingTextStep2, onboardingTitleStep2,
          onboardingWhyHomeStoreText, searchBoxFindHomestore, searchHomeStoreContainer,
          selectHomeContentState, storeList, storeLocationButton);
    }
    // id still holds the value of the failed lookup when control leaves the block, so the name
    // matches the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
