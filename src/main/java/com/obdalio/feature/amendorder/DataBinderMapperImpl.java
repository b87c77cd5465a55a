/*
 * Maps this module's two layouts to their binding classes and names the mappers of the modules it
 * depends on. getDataBinder first turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string before building the
 * binding. getLayoutId runs the reverse path, from tag string to resource id. Property ids are
 * turned back into names through a separate table, InnerBrLookup.
 */
package com.obdalio.feature.amendorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.amendorder.databinding.FragmentAmendOrderModeBindingImpl;
import com.obdalio.feature.amendorder.databinding.FragmentAmendOrderOnboardingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
    * free to mean "not one of this module's layouts".
    */
   private static final int LAYOUT_FRAGMENTAMENDORDERMODE = 1;

   private static final int LAYOUT_FRAGMENTAMENDORDERONBOARDING = 2;

   private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

   static {
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amend_order_mode, LAYOUT_FRAGMENTAMENDORDERMODE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amend_order_onboarding, LAYOUT_FRAGMENTAMENDORDERONBOARDING);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // A layout id from another module yields 0 here, skips the whole block and ends in the null
      // return at the bottom.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
         // The tag on the layout root tells which layout file the view came from; without it no
         // binding can be chosen, so the method throws rather than guess.
         final Object tag = view.getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }
         switch(localizedLayoutId) {
            case  LAYOUT_FRAGMENTAMENDORDERMODE: {
              // Only this exact tag is accepted. Any other tag under this layout id throws instead
              // of returning null, so a mismatch shows up at once.
              if ("layout/fragment_amend_order_mode_0".equals(tag)) {
                return new FragmentAmendOrderModeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_amend_order_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAMENDORDERONBOARDING: {
              if ("layout/fragment_amend_order_onboarding_0".equals(tag)) {
                return new FragmentAmendOrderOnboardingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_amend_order_onboarding is invalid. Received: " + tag);
            }
         }
      }
      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // This overload takes several root views. A null or empty array returns null before any
      // lookup, and only the first view's tag is read.
      if(views == null || views.length == 0) {
         return null;
      }
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
         final Object tag = views[0].getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }
         // No case is listed, so even a known layout id returns null here once the tag check
         // passes; a missing tag still throws.
         switch(localizedLayoutId) {
         }
      }
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag and an unknown tag both give 0. For example,
      // "layout/fragment_amend_order_mode_0" gives R.layout.fragment_amend_order_mode.
      if (tag == null) {
        return 0;
      }
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
   }

   @Override
   public String convertBrIdToString(int localId) {
      // Returns null for any id missing from InnerBrLookup; names come from that table alone,
      // whose numbering is separate from BR's constants.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The capacity of 22 matches the 22 mappers added below, so the list never has to grow.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.obdalio.base.DataBinderMapperImpl());
      result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
      result.add(new com.obdalio.checkout.DataBinderMapperImpl());
      result.add(new com.obdalio.configuration.DataBinderMapperImpl());
      result.add(new com.obdalio.disclaimer.DataBinderMapperImpl());
      result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
      result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
      result.add(new com.obdalio.libraries.search.DataBinderMapperImpl());
      result.add(new com.obdalio.network.DataBinderMapperImpl());
      result.add(new com.obdalio.order.DataBinderMapperImpl());
      result.add(new com.obdalio.product.DataBinderMapperImpl());
      result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
      result.add(new com.obdalio.services.order.DataBinderMapperImpl());
      result.add(new com.obdalio.services.product.DataBinderMapperImpl());
      result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
      result.add(new com.obdalio.services.sponsored.DataBinderMapperImpl());
      result.add(new com.obdalio.services.store.DataBinderMapperImpl());
      result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
      result.add(new com.obdalio.storage.DataBinderMapperImpl());
      result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
      result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
      return result;
   }

   /**
    * Placing the table in a nested class means it is filled only when convertBrIdToString first
    * touches it, through normal Java class initialization.
    */
   private static class InnerBrLookup {
      static final SparseArray<String> sKeys = new SparseArray<String>(19);

      static {
         sKeys.put(0, "_all");
         sKeys.put(1, "availability");
         sKeys.put(2, "centered");
         sKeys.put(3, "emptyListResourceId");
         sKeys.put(4, "filterGroup");
         sKeys.put(5, "filterItem");
         sKeys.put(6, "icon");
         sKeys.put(7, "isBarcodeVisible");
         sKeys.put(8, "isEmptyStateVisible");
         sKeys.put(9, "isLoading");
         sKeys.put(10, "isVisible");
         sKeys.put(11, "onBarcodeClick");
         sKeys.put(12, "onClickListener");
         sKeys.put(13, "onSearchClick");
         sKeys.put(14, "sortOption");
         sKeys.put(15, "tabName");
         sKeys.put(16, "title");
         sKeys.put(17, "viewModel");
         sKeys.put(18, "withPadding");
      }
   }

   /**
    * The keys are the same tag strings getDataBinder compares against, so both lookups have to be
    * changed together when a layout is added.
    */
   private static class InnerLayoutIdLookup {
      static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

      static {
         sKeys.put("layout/fragment_amend_order_mode_0", R.layout.fragment_amend_order_mode);
         sKeys.put("layout/fragment_amend_order_onboarding_0", R.layout.fragment_amend_order_onboarding);
      }
   }
}
