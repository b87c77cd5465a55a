/*
 * Binds a ZoomImageViewModel to a card holding an image and a second view. The image shows the
 * model's image URL, the second view's visibility follows the model's selected LiveData, and a
 * click on the image calls the model's onClick function. Three dirty bits in mDirtyFlags decide
 * which parts executeBindings redoes: selected changed, model set and full invalidation. Because
 * of this, a selection change only updates visibility and does not reload the image. Each pass
 * that reads the selected LiveData registers it as observed slot 0, and its changes come back
 * through onFieldChange to set the selected bit.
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
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.obdalio.base.data.ImageInfoItem;
import com.obdalio.libraries.resources.R;
import com.obdalio.productdetail.BR;
import com.obdalio.productdetail.generated.callback.OnClickListener;
import com.obdalio.productdetail.zoom.ZoomImageViewModel;
import com.obdalio.uicomponent.core.ImageViewExtensionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ListitemZoomImageBindingImpl extends ListitemZoomImageBinding implements OnClickListener.Listener {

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
    @NonNull
    private final View mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback20;

    public ListitemZoomImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: card 0, image 1, the visibility-controlled view 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListitemZoomImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for viewModel.selected.
        super(bindingComponent, root, 1);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // mCallback20 is created before this call because the pass it requests attaches the
        // listener under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x7 and 0x6 masks and is the only bit that attaches the
                // click listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((ZoomImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZoomImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new model redoes visibility and the image load but
            // leaves the listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(MutableLiveData<Boolean> ViewModelSelected, int fieldId) {
        // Only a BR._all change sets the selected bit; other field ids are ignored.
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
        // Copying and clearing under the lock lets a change made during this pass mark the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue = false;
        MutableLiveData<Boolean> viewModelSelected = null;
        Boolean viewModelSelectedGetValue = null;
        String viewModelImageUrl = null;
        ImageInfoItem viewModelImage = null;
        ZoomImageViewModel viewModel = mViewModel;

        // Example: a selection change sets 0x1; 0x1 & 0x7 is nonzero but 0x1 & 0x6 is zero, so
        // visibility is updated and the image is not reloaded.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
            // Registered even when null, so swapping models moves the observation to the new
            // LiveData or drops it.
            updateLiveDataRegistration(0, viewModelSelected);


                // A missing model, LiveData or value all end as false after safeUnbox, which is
                // what setViewVisibility then receives.
                if (viewModelSelected != null) {
                    // read viewModel.selected.getValue()
                    viewModelSelectedGetValue = viewModelSelected.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue = ViewDataBinding.safeUnbox(viewModelSelectedGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.image.url
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }


                if (viewModelImage != null) {
                    // read viewModel.image.getUrl()
                    viewModelImageUrl = viewModelImage.getUrl();
                }
        }
        // The listener reads mViewModel at click time, so it needs no reattaching when the model
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewExtensionsKt.loadFrom(this.mboundView1, viewModelImageUrl, null, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.core_view_imageplaceholder_normal), true, false, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ZoomImageViewModel viewModel = mViewModel;
        // A null model or null onClick makes the click do nothing; sourceId is not checked because
        // id 1 is the only listener.
        if (viewModel != null) {
            Function0<Unit> viewModelOnClick = viewModel.getOnClick();
            if (viewModelOnClick != null) {
                viewModelOnClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
