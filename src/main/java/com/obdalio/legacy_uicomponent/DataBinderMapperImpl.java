/*
 * Resolves this module's two data-binding layouts to their binding classes and answers id lookups
 * for the library. getDataBinder checks a view's layout id and then its root tag before
 * constructing a binding. getLayoutId maps a tag back to a layout id, and convertBrIdToString maps
 * a bindable id to its name. collectDependencies names the mappers of the modules this one relies
 * on, so that the library can resolve their layouts as well.
 */
package com.obdalio.legacy_uicomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.legacy_uicomponent.databinding.ViewCollapsibleBindingImpl;
import com.obdalio.legacy_uicomponent.databinding.ViewRetailSetButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's two data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VIEWCOLLAPSIBLE = 1;

  private static final int LAYOUT_VIEWRETAILSETBUTTON = 2;

  /**
   * Translates resource layout ids into local case numbers; an id missing from the table reads as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collapsible, LAYOUT_VIEWCOLLAPSIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_retail_set_button, LAYOUT_VIEWRETAILSETBUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A 0 result means the layout is not from this module, so null is returned and another mapper
    // can handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag records which layout variant was inflated; without it the matching binding class
      // cannot be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWCOLLAPSIBLE: {
          // Only the "_0" variant exists, so any other tag on a recognised layout fails here
          // rather than returning a mismatched binding.
          if ("layout/view_collapsible_0".equals(tag)) {
            return new ViewCollapsibleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_collapsible is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRETAILSETBUTTON: {
          if ("layout/view_retail_set_button_0".equals(tag)) {
            return new ViewRetailSetButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_retail_set_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Neither layout is handled as multi-root, so after the tag check this overload returns null
    // for every layout.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, just as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unregistered id, and that null is passed on unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters and the uicomponent module are listed so their layouts and ids resolve
    // through this mapper as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These ids match the constants in this module's BR class.
      sKeys.put(0, "_all");
      sKeys.put(18, "onClickListener");
      sKeys.put(29, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/view_collapsible_0", R.layout.view_collapsible);
      sKeys.put("layout/view_retail_set_button_0", R.layout.view_retail_set_button);
    }
  }
}
