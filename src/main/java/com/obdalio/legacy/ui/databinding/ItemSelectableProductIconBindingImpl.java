/*
 * Implements the selectable product icon binding by tracking which inputs changed in a bit mask
 * and applying only the affected view updates when executeBindings runs. setItem and setConfig
 * store their value, set a dirty bit and request a rebind. A change to the config's isSelected
 * LiveData sets a third bit through onFieldChange. executeBindings snapshots and clears the mask
 * under the lock, then reloads the product image when the item changed and swaps the checkbox and
 * root backgrounds when the selection inputs changed. Reads and writes of the mask happen inside
 * synchronized blocks on the binding.
 */
package com.obdalio.legacy.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.core.ImageViewExtensionsKt;

public class ItemSelectableProductIconBindingImpl extends ItemSelectableProductIconBinding {

    /**
     * Both tables are null because there are no included layouts and no extra ID-only views, so
     * mapBindings collects just the views counted below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Kept so that executeBindings can set the root's background and take a Context from it.
     */
    @NonNull
    private final ConstraintLayout boundRootView;

    public ItemSelectableProductIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root ConstraintLayout, 1 is the product
        // icon and 2 is the checkbox, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelectableProductIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the config's isSelected LiveData, tracked
        // as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared once the views have been found, so they no longer mark these views.
        this.ivCheckbox.setTag(null);
        this.ivProductIcon.setTag(null);
        this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootView.setTag(null);
        // setRootTag associates this binding with the root view.
        setRootTag(root);
        // Starts the binding with the 0x8 bit set, so the first executeBindings applies every
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x8 alone is enough, because both masks tested
                // in executeBindings, 0xa and 0xd, include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes generic variable IDs to the typed setters. An unknown ID returns false and leaves
        // state untouched, while a value of the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.eldevex.jumboclient.mvvm.order.aftersales.addtolist.DisplayableProductIcon) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.eldevex.jumboclient.mvvm.view.adapter.ModelConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.eldevex.jumboclient.mvvm.order.aftersales.addtolist.DisplayableProductIcon Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed. Only the image URL depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.eldevex.jumboclient.mvvm.view.adapter.ModelConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x4 marks the config as changed. This forces the isSelected LiveData to be read
            // and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isSelected LiveData registered in executeBindings. Every other ID
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigIsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigIsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ConfigIsSelected, int fieldId) {
        // Only BR._all marks the binding dirty with 0x1. Returning true signals that a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset inside the lock, so changes that arrive during the binding
        // pass set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jumboImageModelImageUrl = null;
        com.eldevex.jumboclient.mvvm.order.aftersales.addtolist.DisplayableProductIcon item = mItem;
        java.lang.Boolean configIsSelectedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> configIsSelected = null;
        android.graphics.drawable.Drawable boundRootViewAndroidConstraintlayoutConstraintLayoutContextGetDrawableAndroidComponentsDrawableBorderCorneredYellowAndroidComponentsDrawableBorderCorneredXsGreyOverlappingComponent = null;
        com.eldevex.jumboclient.mvvm.view.adapter.ModelConfig config = mConfig;
        android.graphics.drawable.Drawable ivCheckboxAndroidDrawableResGetDrawableAndroidComponentsDrawableBgRoundedXsYellowAndroidComponentsDrawableBgBorderRoundedXxsMediumgreyOverlappingComponent = null;
        boolean configIsSelectedGetValueBoxingUnboxConfigIsSelectedGetValue = false;

        // 0xa is 0x8 | 0x2, so this runs on full invalidation or when the item changed. A null
        // item leaves the URL null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.getImageUrl()
                    jumboImageModelImageUrl = item.getImageUrl();
                }
        }
        // 0xd is 0x8 | 0x4 | 0x1, so this runs on full invalidation, a new config or a change in
        // its isSelected value. Example: setItem alone sets 0x2, and 0x2 & 0xd is 0, so the
        // backgrounds are left as they were.
        if ((dirtyFlags & 0xdL) != 0) {



                if (config != null) {
                    // read config.isSelected()
                    configIsSelected = config.isSelected();
                }
                // Registering again here moves the observer to the current config's LiveData, or
                // to null when the config is null or returns no LiveData.
                updateLiveDataRegistration(0, configIsSelected);


                // safeUnbox below turns a null Boolean into false, so a missing config, LiveData
                // or value all select the grey, unselected drawables.
                if (configIsSelected != null) {
                    // read config.isSelected().getValue()
                    configIsSelectedGetValue = configIsSelected.getValue();
                }


                // read safeUnbox(config.isSelected().getValue())
                configIsSelectedGetValueBoxingUnboxConfigIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(configIsSelectedGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(configIsSelectedGetValueBoxingUnboxConfigIsSelectedGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read safeUnbox(config.isSelected().getValue()) ? @drawable/border_cornered_yellow : @drawable/border_cornered_grey
                boundRootViewAndroidConstraintlayoutConstraintLayoutContextGetDrawableAndroidComponentsDrawableBorderCorneredYellowAndroidComponentsDrawableBorderCorneredXsGreyOverlappingComponent = androidx.appcompat.content.res.AppCompatResources.getDrawable(boundRootView.getContext(), configIsSelectedGetValueBoxingUnboxConfigIsSelectedGetValue ? R.drawable.border_cornered_yellow : R.drawable.border_cornered_grey);
                // read safeUnbox(config.isSelected().getValue()) ? @drawable/bg_rounded_xs_yellow : @drawable/bg_border_rounded_xxs_mediumgrey
                ivCheckboxAndroidDrawableResGetDrawableAndroidComponentsDrawableBgRoundedXsYellowAndroidComponentsDrawableBgBorderRoundedXxsMediumgreyOverlappingComponent = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheckbox.getContext(), configIsSelectedGetValueBoxingUnboxConfigIsSelectedGetValue ? R.drawable.bg_rounded_xs_yellow : R.drawable.bg_border_rounded_xxs_mediumgrey);
        }
        // This uses the same 0xd mask as the computation above, so the drawables are applied only
        // in a pass that just resolved them. In any other pass the locals would still be null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivCheckbox, ivCheckboxAndroidDrawableResGetDrawableAndroidComponentsDrawableBgRoundedXsYellowAndroidComponentsDrawableBgBorderRoundedXxsMediumgreyOverlappingComponent);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.boundRootView, boundRootViewAndroidConstraintlayoutConstraintLayoutContextGetDrawableAndroidComponentsDrawableBorderCorneredYellowAndroidComponentsDrawableBorderCorneredXsGreyOverlappingComponent);
        }
        // Image loading reuses the 0xa mask. With a null item, loadFrom receives a null URL.
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewExtensionsKt.loadFrom(this.ivProductIcon, jumboImageModelImageUrl, null, null, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
