/*
 * Binds a header card's visibility, image and HTML title to the view model's LiveData of an
 * InspirationHeader, and forwards card clicks to the view model. Setting the view model, or a
 * change in the observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, reads the current header value
 * and pushes it to the views. Bit 0x1 marks a LiveData change, 0x2 a replaced view model, and 0x4
 * a full invalidation that also attaches the click listener.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class CellInspirationHeaderBindingImpl extends CellInspirationHeaderBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only has to locate this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has no binding expression; it is mapped to slot 3 so the constructor can
        // hand it to the superclass.
        sViewsWithIds.put(R.id.gl_center, 3);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Starts with all bits set, so any pending-bindings check before the constructor's
     * invalidateAll reports work; invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public CellInspirationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellInspirationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the header LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        // Clears the tag that mapBindings used to find each bound view.
        this.cvInspirationHeader.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        // Runs after every view and the listener are assigned, because the rebind it schedules
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside the 0x7 mask in executeBindings, so it
                // also forces the header to be re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken and cleared the dirty bits.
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
            setViewModel((com.obdalio.myjumbo.cells.inspirationheader.MyJumboInspirationHeaderViewModel) variable);
        }
        else {
            // Any other variable id is reported as unhandled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.inspirationheader.MyJumboInspirationHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next pass reads getInspirationHeader from the
            // new model and moves the observer to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...).
                return onChangeViewModelInspirationHeader((androidx.lifecycle.LiveData<com.obdalio.configuration.homepage.InspirationHeader>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInspirationHeader(androidx.lifecycle.LiveData<com.obdalio.configuration.homepage.InspirationHeader> ViewModelInspirationHeader, int fieldId) {
        // Only the BR._all notification marks bit 0x1 and triggers a rebind; other field ids
        // return false.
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
        synchronized(this) {
            // Copying and clearing under the lock means that changes arriving during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.obdalio.configuration.homepage.InspirationHeader> viewModelInspirationHeader = null;
        com.obdalio.configuration.homepage.InspirationHeader viewModelInspirationHeaderValue = null;
        java.lang.String viewModelInspirationHeaderImageURL = null;
        java.lang.String viewModelInspirationHeaderTitle = null;
        com.obdalio.myjumbo.cells.inspirationheader.MyJumboInspirationHeaderViewModel viewModel = mViewModel;
        boolean viewModelInspirationHeaderIsNotNull = false;

        // 0x7 is 0x1|0x2|0x4, so any change at all re-reads the header.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inspirationHeader
                    viewModelInspirationHeader = viewModel.getInspirationHeader();
                }
                // Called even when the LiveData is null, so that the observer on a previous
                // model's LiveData is dropped.
                updateLiveDataRegistration(0, viewModelInspirationHeader);


                if (viewModelInspirationHeader != null) {
                    // read viewModel.inspirationHeader.getValue()
                    viewModelInspirationHeaderValue = viewModelInspirationHeader.getValue();
                }
                // A null header hides the card and leaves the URL and title null. For example, a
                // model whose LiveData holds null gives false, so setViewVisibility hides the
                // card, loadFrom gets a null URL and setTextFromHtml gets a null title.
                viewModelInspirationHeaderIsNotNull = (viewModelInspirationHeaderValue) != (null);
                if (viewModelInspirationHeaderIsNotNull) {
                    // read viewModel.inspirationHeader.getValue().title
                    viewModelInspirationHeaderTitle = viewModelInspirationHeaderValue.getTitle();
                    // read viewModel.inspirationHeader.getValue().imageURL
                    viewModelInspirationHeaderImageURL = viewModelInspirationHeaderValue.getImageURL();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation because the listener object never changes; it
            // looks up mViewModel at click time.
            this.cvInspirationHeader.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.cvInspirationHeader, viewModelInspirationHeaderIsNotNull);
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.mboundView1, viewModelInspirationHeaderImageURL, null, null, false, false, false);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.mboundView2, viewModelInspirationHeaderTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.myjumbo.cells.inspirationheader.MyJumboInspirationHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read into a local once, so the null check and the call use the same
        // object. A click with no view model is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onClick();
        }
    }
}
