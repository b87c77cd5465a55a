/*
 * Binds an icon and a tab name onto a LinearLayout that holds an ImageView and an
 * AppCompatTextView. Bit 0x1 tracks icon, 0x2 tracks tabName and 0x4 is a full refresh from
 * invalidateAll. Each setter sets its bit and requests a rebind. executeBindings copies and clears
 * the flags, then updates only the views whose inputs changed. A null icon sets its view to GONE.
 */
package com.obdalio.uicomponent.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdalio.uicomponent.BR;

public class PromotionCustomTabViewBindingImpl extends PromotionCustomTabViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because all three views carry binding expressions and are found by tag rather than by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final AppCompatTextView mboundView2;

  public PromotionCustomTabViewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root LinearLayout, the ImageView and the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PromotionCustomTabViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit is included in both masks, 0x5 and 0x6, so the icon and the text
        // are both applied.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare.
    if (BR.tabName == variableId) {
      setTabName((java.lang.String) variable);
    }
    else if (BR.icon == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTabName(@Nullable String TabName) {
    this.mTabName = TabName;
    synchronized(this) {
      // Bit 0x2 updates only the text view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.tabName);
    super.requestRebind();
  }
  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      // Bit 0x1 updates only the icon view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so changes made during this pass are kept
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable icon = mIcon;
    java.lang.String tabName = mTabName;
    int iconViewVisibility = 0;
    boolean iconIsNull = false;

    // 0x5 is the icon bit plus the full-refresh bit.
    if ((dirtyFlags & 0x5L) != 0) {

            // read icon == null
          iconIsNull = (icon) == (null);
        if ((dirtyFlags & 0x5L) != 0) {
            if (iconIsNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read icon == null ? mboundView1.gone : mboundView1.visible
          iconViewVisibility = (iconIsNull) ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    if ((dirtyFlags & 0x5L) != 0) {

      // Applied even when the icon is null, which clears any earlier drawable before the view is
      // hidden.
      ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
      this.mboundView1.setVisibility(iconViewVisibility);
    }
    // For example, setTabName("Deals") leaves flags at 0x2: 0x2 & 0x5 is zero, so the icon is
    // untouched, while 0x2 & 0x6 is nonzero, so the text is set.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView2, tabName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always reports no change.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): icon
      flag 1 (0x2L): tabName
    flag mapping end*/
}
