/*
 * Implements the activity_home_navigation binding by showing the view model's bottom banner config
 * on the banner TextView. Changes are tracked as bits in mDirtyFlags: setViewModel, LiveData
 * updates and invalidateAll each set a bit and schedule a rebind. executeBindings later takes and
 * clears the bits, re-registers the LiveData observer, and writes background, visibility and text.
 * Every access to mDirtyFlags is inside synchronized(this), so a bit set while a pass is running
 * survives for the next pass.
 */
package com.eldevex.jumboclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevex.jumboclient.R;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;

public class ActivityHomeNavigationBindingImpl extends ActivityHomeNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids but no expressions are mapped by id into slots 2 and 3 of the bindings array.
    // Slots 0 and 1, the root and the banner, are located by the tags the layout gives them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_navigation_container, 2);
    sViewsWithIds.put(R.id.v_bottom_navigation, 3);
  }

  public ActivityHomeNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the size of the bindings array, one slot for each of the four views handed to the
    // superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityHomeNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed local fields: only bottomBannerConfig, tracked in slot 0.
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
        );
    // The tags used to locate views during mapBindings are cleared afterwards. setRootTag links
    // the root back to this binding so a later bind on the same view returns it.
    this.clRoot.setTag(null);
    this.tvBanner.setTag(null);
    setRootTag(root);
    // Marking everything dirty makes the first executeBindings read and apply every value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 overwrites the other bits. No information is lost, since executeBindings
        // tests the whole 0x7 mask and any bit leads to a full refresh.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for an unknown variable id so the caller can tell that the variable does not
   * belong to this layout.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 29: id of the viewModel variable
    if (29 == variableId) {
      setViewModel((com.obdalio.view.NavigationHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obdalio.view.NavigationHomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding are told the property changed. The rebind is only scheduled, so
    // views update on the next frame rather than inside this call.
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the bottomBannerConfig LiveData registered in executeBindings. No other slot
        // exists, so any other id reports no change.
        return onChangeViewModelBottomBannerConfig((androidx.lifecycle.LiveData<com.obdalio.bottombanner.BottomBannerConfig>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBottomBannerConfig(androidx.lifecycle.LiveData<com.obdalio.bottombanner.BottomBannerConfig> ViewModelBottomBannerConfig, int fieldId) {
    // fieldId 0 stands for the whole value changing. Setting bit 0 and returning true makes the
    // base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so a change that arrives during this pass
    // sets fresh bits and triggers another rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<com.obdalio.bottombanner.BottomBannerConfig> viewModelBottomBannerConfig = null;
    boolean viewModelBottomBannerConfigVisible = false;
    int viewModelBottomBannerConfigBackgroundColor = 0;
    com.obdalio.view.NavigationHomeViewModel viewModel = mViewModel;
    com.obdalio.bottombanner.BottomBannerConfig viewModelBottomBannerConfigGetValue = null;
    com.obdalio.base.core.Text viewModelBottomBannerConfigTitle = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bottomBannerConfig
                    viewModelBottomBannerConfig = viewModel.getBottomBannerConfig();
                }
                // Runs even when the LiveData is null, which stops observing any previously
                // registered LiveData. Otherwise it switches observation to the current one.
                updateLiveDataRegistration(0, viewModelBottomBannerConfig);


                if (viewModelBottomBannerConfig != null) {
                    // read viewModel.bottomBannerConfig.getValue()
                    viewModelBottomBannerConfigGetValue = viewModelBottomBannerConfig.getValue();
                }


                // With no view model, LiveData or value, the defaults stay: the banner is hidden,
                // the background is 0 and the title is null.
                if (viewModelBottomBannerConfigGetValue != null) {
                    // read viewModel.bottomBannerConfig.getValue().visible
                    viewModelBottomBannerConfigVisible = viewModelBottomBannerConfigGetValue.getVisible();
                    // read viewModel.bottomBannerConfig.getValue().backgroundColor
                    viewModelBottomBannerConfigBackgroundColor = viewModelBottomBannerConfigGetValue.getBackgroundColor();
                    // read viewModel.bottomBannerConfig.getValue().title
                    viewModelBottomBannerConfigTitle = viewModelBottomBannerConfigGetValue.getTitle();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

                // All three setters run on every rebind, whichever bit caused it, so the banner
                // always reflects the current snapshot.
                TextViewExtentionsKt.setBackground(this.tvBanner, viewModelBottomBannerConfigBackgroundColor);
                ViewExtensionsKt.setViewVisibility(this.tvBanner, viewModelBottomBannerConfigVisible);
                TextViewExtentionsKt.setText(this.tvBanner, (com.obdalio.base.core.Text) viewModelBottomBannerConfigTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.bottomBannerConfig
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
