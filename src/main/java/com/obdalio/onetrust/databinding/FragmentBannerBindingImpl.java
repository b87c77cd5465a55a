/*
 * Applies a BannerViewModel to the fragment_banner views, copying eight LiveData strings into the
 * title, description, notice and button texts and passing a not-empty flag to setViewVisibility
 * for four of the text views. All state lives in the bit mask mDirtyFlags: bits 0x1 to 0x80 stand
 * for one LiveData each, 0x100 for a new view model and 0x200 for a full refresh. setViewModel and
 * the change handlers set bits and request a rebind. executeBindings later takes and clears the
 * mask under the lock, re-reads and re-registers each LiveData whose bit is set, and writes only
 * the views that depend on it.
 */
package com.obdalio.onetrust.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.onetrust.BR;
import com.obdalio.onetrust.R;
import com.obdalio.onetrust.banner.BannerViewModel;

public class FragmentBannerBindingImpl extends FragmentBannerBinding {
  /**
   * There are no included layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Only sv_for_texts is located by ID, into slot 9; slots 0 to 8 hold the views whose tags the
   * constructor clears afterwards.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv_for_texts, 9);
  }

  /**
   * Root ScrollView from slot 0, kept here because the base class has no field for it.
   */
  private final android.widget.ScrollView mboundView0;

  /**
   * -1 has every bit set until invalidateAll in the constructor replaces it with 0x200.
   */
  private long mDirtyFlags = -1L;

  public FragmentBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The bindings array has 10 slots, matching indexes 0 to 9 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 is the count of observed LiveData, local IDs 0 to 7 in onFieldChange; slots map to fields
    // by index, for example slot 1 is the banner title and slot 9 the scroll view.
    super(bindingComponent, root, 8
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Each view taken from slots 0 to 8 has its tag cleared; svForTexts, found by ID, keeps its
    // tag.
    this.btAcceptAll.setTag(null);
    this.btChangePreferences.setTag(null);
    this.btDeny.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAdditionalDescription.setTag(null);
    this.tvAlertNoticeText.setTag(null);
    this.tvBannerTitle.setTag(null);
    this.tvDpdDescription.setTag(null);
    this.tvDpdTitle.setTag(null);
    // Stores this binding on the root view, then invalidateAll schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: every mask in executeBindings includes 0x200, so this bit alone
        // makes all blocks run.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set means executeBindings has not yet consumed a change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other ID returns false and the value is ignored, and a
    // value of the wrong type throws ClassCastException in the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.obdalio.onetrust.banner.BannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable BannerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x100 is part of every mask in executeBindings, so a new model, null included, re-reads
      // all eight LiveData and rebinds every view.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, 0 for
    // dpdTitle through 7 for acceptAllButtonText; any other ID returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDpdTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelChangePreferencesButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelAdditionalDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelDpdDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelRejectButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelAlertNoticeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelAcceptAllButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelDpdTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelDpdTitle,
      int fieldId) {
    // Only a change reported as BR._all marks the field dirty; returning true lets the base class
    // schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelChangePreferencesButtonText(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelChangePreferencesButtonText,
      int fieldId) {
    // Bit 0x2 is matched by the 0x302 masks that re-read and write the change-preferences text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAdditionalDescription(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelAdditionalDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDpdDescription(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelDpdDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRejectButtonText(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelRejectButtonText, int fieldId) {
    // Bit 0x10 is matched by the 0x310 masks for the deny button text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAlertNoticeText(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelAlertNoticeText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAcceptAllButtonText(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelAcceptAllButtonText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x80 is matched by the 0x380 masks for the accept-all button text.
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set by changes arriving during this pass
      // stay in mDirtyFlags for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelDpdTitle = null;
    java.lang.String viewModelChangePreferencesButtonTextGetValue = null;
    boolean viewModelDpdTitleNotEmpty = false;
    androidx.lifecycle.LiveData<java.lang.String> viewModelDpdTitle1 = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelChangePreferencesButtonText = null;
    java.lang.String viewModelRejectButtonTextGetValue = null;
    java.lang.String viewModelAdditionalDescriptionGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelAdditionalDescription = null;
    java.lang.String viewModelDpdDescriptionGetValue = null;
    boolean viewModelAdditionalDescriptionNotEmpty = false;
    java.lang.String viewModelTitleGetValue = null;
    java.lang.String viewModelAlertNoticeTextGetValue = null;
    boolean viewModelDpdDescriptionNotEmpty = false;
    androidx.lifecycle.LiveData<java.lang.String> viewModelDpdDescription = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelAcceptAllButtonText = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelRejectButtonText = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
    java.lang.String viewModelAcceptAllButtonTextGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelAlertNoticeText = null;
    boolean viewModelAlertNoticeTextNotEmpty = false;
    com.obdalio.onetrust.banner.BannerViewModel viewModel = mViewModel;

    // 0x301 is 0x200 | 0x100 | 0x1, so this block runs on a full refresh, a new view model or a
    // dpdTitle change; if only 0x40 is set it is skipped and tvDpdTitle keeps its text.
    if ((dirtyFlags & 0x301L) != 0) {



        if (viewModel != null) {
          // read viewModel.dpdTitle
          viewModelDpdTitle1 = viewModel.getDpdTitle();
        }
        // Runs even when the LiveData is null, so slot 0 follows the current model's LiveData, or
        // none when the model or the getter gives null.
        updateLiveDataRegistration(0, viewModelDpdTitle1);


        // getValue can be null before a value is posted; the flag below is true for null, since
        // only a non-null empty string gives false: null gives true, "" gives false, "Terms" gives
        // true.
        if (viewModelDpdTitle1 != null) {
          // read viewModel.dpdTitle.getValue()
          viewModelDpdTitle = viewModelDpdTitle1.getValue();
        }


        // read viewModel.dpdTitle.getValue().isEmpty()
        viewModelDpdTitleNotEmpty = !(viewModelDpdTitle != null ? viewModelDpdTitle.isEmpty() : false);
    }
    // Every block below follows the same pattern: its mask is 0x300 plus that field's own bit, and
    // it registers the same slot number in onFieldChange.
    if ((dirtyFlags & 0x302L) != 0) {



        if (viewModel != null) {
          // read viewModel.changePreferencesButtonText
          viewModelChangePreferencesButtonText = viewModel.getChangePreferencesButtonText();
        }
        updateLiveDataRegistration(1, viewModelChangePreferencesButtonText);


        if (viewModelChangePreferencesButtonText != null) {
          // read viewModel.changePreferencesButtonText.getValue()
          viewModelChangePreferencesButtonTextGetValue = viewModelChangePreferencesButtonText.getValue();
        }
    }
    if ((dirtyFlags & 0x304L) != 0) {



        if (viewModel != null) {
          // read viewModel.additionalDescription
          viewModelAdditionalDescription = viewModel.getAdditionalDescription();
        }
        updateLiveDataRegistration(2, viewModelAdditionalDescription);


        if (viewModelAdditionalDescription != null) {
          // read viewModel.additionalDescription.getValue()
          viewModelAdditionalDescriptionGetValue = viewModelAdditionalDescription.getValue();
        }


        // read viewModel.additionalDescription.getValue().isEmpty()
        viewModelAdditionalDescriptionNotEmpty = !(viewModelAdditionalDescriptionGetValue != null ? viewModelAdditionalDescriptionGetValue.isEmpty() : false);
    }
    // Bit 0x8 covers dpdDescription, observed in slot 3.
    if ((dirtyFlags & 0x308L) != 0) {



        if (viewModel != null) {
          // read viewModel.dpdDescription
          viewModelDpdDescription = viewModel.getDpdDescription();
        }
        updateLiveDataRegistration(3, viewModelDpdDescription);


        if (viewModelDpdDescription != null) {
          // read viewModel.dpdDescription.getValue()
          viewModelDpdDescriptionGetValue = viewModelDpdDescription.getValue();
        }


        // read viewModel.dpdDescription.getValue().isEmpty()
        viewModelDpdDescriptionNotEmpty = !(viewModelDpdDescriptionGetValue != null ? viewModelDpdDescriptionGetValue.isEmpty() : false);
    }
    if ((dirtyFlags & 0x310L) != 0) {



        if (viewModel != null) {
          // read viewModel.rejectButtonText
          viewModelRejectButtonText = viewModel.getRejectButtonText();
        }
        updateLiveDataRegistration(4, viewModelRejectButtonText);


        if (viewModelRejectButtonText != null) {
          // read viewModel.rejectButtonText.getValue()
          viewModelRejectButtonTextGetValue = viewModelRejectButtonText.getValue();
        }
    }
    if ((dirtyFlags & 0x320L) != 0) {



        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
        updateLiveDataRegistration(5, viewModelTitle);


        if (viewModelTitle != null) {
          // read viewModel.title.getValue()
          viewModelTitleGetValue = viewModelTitle.getValue();
        }
    }
    if ((dirtyFlags & 0x340L) != 0) {



        if (viewModel != null) {
          // read viewModel.alertNoticeText
          viewModelAlertNoticeText = viewModel.getAlertNoticeText();
        }
        updateLiveDataRegistration(6, viewModelAlertNoticeText);


        if (viewModelAlertNoticeText != null) {
          // read viewModel.alertNoticeText.getValue()
          viewModelAlertNoticeTextGetValue = viewModelAlertNoticeText.getValue();
        }


        // read viewModel.alertNoticeText.getValue().isEmpty()
        viewModelAlertNoticeTextNotEmpty = !(viewModelAlertNoticeTextGetValue != null ? viewModelAlertNoticeTextGetValue.isEmpty() : false);
    }
    // Bit 0x80 covers acceptAllButtonText, the last of the eight slots.
    if ((dirtyFlags & 0x380L) != 0) {



        if (viewModel != null) {
          // read viewModel.acceptAllButtonText
          viewModelAcceptAllButtonText = viewModel.getAcceptAllButtonText();
        }
        updateLiveDataRegistration(7, viewModelAcceptAllButtonText);


        if (viewModelAcceptAllButtonText != null) {
          // read viewModel.acceptAllButtonText.getValue()
          viewModelAcceptAllButtonTextGetValue = viewModelAcceptAllButtonText.getValue();
        }
    }
    // Writes use the same masks as the reads above, so a view is written only in a pass where its
    // value was just read.
    if ((dirtyFlags & 0x380L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btAcceptAll, viewModelAcceptAllButtonTextGetValue);
    }
    if ((dirtyFlags & 0x302L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btChangePreferences, viewModelChangePreferencesButtonTextGetValue);
    }
    if ((dirtyFlags & 0x310L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btDeny, viewModelRejectButtonTextGetValue);
    }
    if ((dirtyFlags & 0x304L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdditionalDescription, viewModelAdditionalDescriptionGetValue);
        // Visibility follows the flag computed in the read phase, not the text that was just set.
        com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvAdditionalDescription, viewModelAdditionalDescriptionNotEmpty);
    }
    if ((dirtyFlags & 0x340L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlertNoticeText, viewModelAlertNoticeTextGetValue);
        com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvAlertNoticeText, viewModelAlertNoticeTextNotEmpty);
    }
    if ((dirtyFlags & 0x320L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBannerTitle, viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0x308L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDpdDescription, viewModelDpdDescriptionGetValue);
        com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvDpdDescription, viewModelDpdDescriptionNotEmpty);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        // A null dpdTitle clears the text but still passes true as the flag.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDpdTitle, viewModelDpdTitle);
        com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvDpdTitle, viewModelDpdTitleNotEmpty);
    }
  }
}
