/*
 * Resolves layout IDs and root-view tags of this module to generated bindings, and maps its BR IDs
 * to property names. getDataBinder first maps the resource ID to a local constant. It then checks
 * the root view's tag before constructing the binding. getLayoutId performs the reverse lookup
 * from tag to resource ID. collectDependencies names further mappers for the merged lookup to
 * register.
 */
package com.eldevex.jumboclient;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevex.jumboclient.databinding.ActivityHomeNavigationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the app module's layout IDs to binding classes: the native shell's activity_home_navigation.
 * Layouts from other modules are handled by the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHOMENAVIGATION = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Unknown layout IDs read back as 0 from the SparseIntArray, so a positive value means the
    // layout belongs to this module.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldevex.jumboclient.R.layout.activity_home_navigation, LAYOUT_ACTIVITYHOMENAVIGATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMENAVIGATION: {
          // The generated layout tags its root view with this string. A known layout inflated with
          // any other tag is rejected instead of bound.
          if ("layout/activity_home_navigation_0".equals(tag)) {
            return new ActivityHomeNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_navigation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input. For a layout of this module, it only requires the first view
    // to have a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // The reverse of the tag check above; an unknown or null tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for IDs outside this module's table. For example, 29 gives "viewModel".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both mappers returned here are also registered directly by the app-level mapper, and the
    // merged mapper keeps one instance per class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(29, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_home_navigation_0", com.eldevex.jumboclient.R.layout.activity_home_navigation);
    }
  }
}
