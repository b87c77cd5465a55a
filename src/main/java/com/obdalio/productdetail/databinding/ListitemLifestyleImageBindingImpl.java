/*
 * Shows the image of a LifestyleImageViewModel in a card. Setting the model marks a dirty bit and
 * requests a rebind; executeBindings later reads the model's image URL and passes it to loadFrom
 * with a placeholder drawable. mDirtyFlags is the state shared between the setters and
 * executeBindings, and every change or read of it takes the object lock. The model is not
 * observed, so a new image only appears after setViewModel or invalidateAll.
 */
package com.obdalio.productdetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obdalio.base.data.ImageInfoItem;
import com.obdalio.libraries.resources.R;
import com.obdalio.productdetail.BR;
import com.obdalio.productdetail.lifestyle.LifestyleImageViewModel;
import com.obdalio.uicomponent.core.ImageViewExtensionsKt;

public class ListitemLifestyleImageBindingImpl extends ListitemLifestyleImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final ImageView mboundView1;

    /**
     * mapBindings collects the card into slot 0 and the image into slot 1 of the array the private
     * constructor reads.
     */
    public ListitemLifestyleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListitemLifestyleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value. 0x2 lies in
                // the 0x3 mask, so the first pass loads the image even with no model, using a null
                // URL.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((LifestyleImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LifestyleImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a new model and lies in the 0x3 mask tested by executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifestyleImageViewModel viewModel = mViewModel;
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // image is reloaded; a null model and a null image both leave the URL null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.image.url
            String viewModelImageUrl = null;
            ImageInfoItem viewModelImage = null;

                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }


                if (viewModelImage != null) {
                    // read viewModel.image.getUrl()
                    viewModelImageUrl = viewModelImage.getUrl();
                }

            ImageViewExtensionsKt.loadFrom(this.mboundView1, viewModelImageUrl, null, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.core_view_imageplaceholder_normal), true, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
