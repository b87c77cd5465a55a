/*
 * Turns an inflated view into the binding class for one of this module's three layouts. A static
 * table maps each layout resource id to a local code from 1 to 3. getDataBinder looks up that
 * code, then checks that the root view's tag is the exact string "layout/<name>_0" before it
 * builds the matching BindingImpl. getLayoutId runs the other way, from that tag string back to
 * the resource id, and convertBrIdToString names the local variable ids.
 */
package com.obdalio.disclaimer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.disclaimer.databinding.FragmentDisclaimerDetailBindingImpl;
import com.obdalio.disclaimer.databinding.ListitemDisclaimerBindingImpl;
import com.obdalio.disclaimer.databinding.ViewDisclaimerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * test in getDataBinder relies on 0 meaning none of these layouts.
   */
  private static final int LAYOUT_FRAGMENTDISCLAIMERDETAIL = 1;

  private static final int LAYOUT_LISTITEMDISCLAIMER = 2;

  private static final int LAYOUT_VIEWDISCLAIMER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.disclaimer.R.layout.fragment_disclaimer_detail, LAYOUT_FRAGMENTDISCLAIMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.disclaimer.R.layout.listitem_disclaimer, LAYOUT_LISTITEMDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.disclaimer.R.layout.view_disclaimer, LAYOUT_VIEWDISCLAIMER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.listitem_disclaimer yields 2, so a root tagged
    // "layout/listitem_disclaimer_0" gets a ListitemDisclaimerBindingImpl, any other tag throws
    // IllegalArgumentException, and a missing tag throws RuntimeException. A layout id not in the
    // table returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDISCLAIMERDETAIL: {
          if ("layout/fragment_disclaimer_detail_0".equals(tag)) {
            return new FragmentDisclaimerDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_disclaimer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDISCLAIMER: {
          if ("layout/listitem_disclaimer_0".equals(tag)) {
            return new ListitemDisclaimerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDISCLAIMER: {
          if ("layout/view_disclaimer_0".equals(tag)) {
            return new ViewDisclaimerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_disclaimer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is indexed, which would otherwise fail on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only requires that the first view has a tag; no case builds a
    // binding from several views, so the result is null whenever nothing is thrown.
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
    // An unknown tag also returns 0, the same value the layout table uses for absent.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id outside 0 to 16; these ids are local to this mapper, for example 15 is
    // viewModel here while BR.viewModel is 29.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight new mapper instances are created on every call; the capacity only presizes the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.services.order.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "centered");
      sKeys.put(2, "emptyListResourceId");
      sKeys.put(3, "filterGroup");
      sKeys.put(4, "filterItem");
      sKeys.put(5, "icon");
      sKeys.put(6, "isBarcodeVisible");
      sKeys.put(7, "isEmptyStateVisible");
      sKeys.put(8, "isLoading");
      sKeys.put(9, "isVisible");
      sKeys.put(10, "onBarcodeClick");
      sKeys.put(11, "onSearchClick");
      sKeys.put(12, "sortOption");
      sKeys.put(13, "tabName");
      sKeys.put(14, "title");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "withPadding");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Each key must equal the tag string that getDataBinder checks for the same layout, so
      // renaming a layout means changing both places.
      sKeys.put("layout/fragment_disclaimer_detail_0", com.obdalio.disclaimer.R.layout.fragment_disclaimer_detail);
      sKeys.put("layout/listitem_disclaimer_0", com.obdalio.disclaimer.R.layout.listitem_disclaimer);
      sKeys.put("layout/view_disclaimer_0", com.obdalio.disclaimer.R.layout.view_disclaimer);
    }
  }
}
