/*
 * Binds a content container layout to a CPContentContainerViewModel. The root ConstraintLayout
 * holds a ContentPageView and an included login-container binding, and the view model's
 * showContent LiveData decides which of the two is visible while its objects LiveData feeds the
 * content view. Calling setViewModel, calling invalidateAll, or a change in either observed
 * LiveData sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the object lock, re-registers the LiveData observers, and pushes values to the
 * views. It runs the included binding's pending work last. Invalidation and the lifecycle owner
 * are also passed to the included binding, so both layouts update together.
 */
package com.obdalio.contentpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;
import com.obdalio.contentpage.R;

/**
 * Implements the abstract ViewCpContentContainerBinding for one layout, tracking four dirty bits
 * in a single long.
 */
public class ViewCpContentContainerBindingImpl extends ViewCpContentContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three slots match the binding array mapped in the constructor. setIncludes(0, ...)
        // says the view in slot 0, the root, includes the login container layout, whose binding is
        // placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_cp_login_content_container"},
            new int[] {2},
            new int[] {R.layout.view_cp_login_content_container});
        // No view here is located by id alone, so all three slots come from binding tags and the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.obdalio.contentpage.views.ContentPageView contentPageView;
    @NonNull
    private final com.obdalio.contentpage.databinding.ViewCpLoginContentContainerBinding mboundView2;

    public ViewCpContentContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an Object[3]: slot 0 the root layout, slot 1 the
        // content page view, slot 2 the included login binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCpContentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: showContent uses id 0 and objects uses id 1, which match
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView2 = (com.obdalio.contentpage.databinding.ViewCpLoginContentContainerBinding) bindings[2];
        // Registers the child binding so it belongs to this one, for example for lifecycle and
        // pending-binding handling.
        setContainedBinding(this.mboundView2);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.contentPageView = (com.obdalio.contentpage.views.ContentPageView) bindings[1];
        this.contentPageView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. It falls inside every mask used in executeBindings (0xd, 0xe and
                // 0xc all have bit 0x8), so a full invalidate runs every branch.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included layout as well, so it also rebinds from scratch.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is written from setters and from LiveData callbacks, so it is read under the
        // same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding also counts as pending here.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller that this
        // layout has no such variable. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.viewmodels.CPContentContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPContentContainerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) matches 0xd, 0xe and 0xc, so replacing the view model re-reads both
            // LiveData values and hands the new model to the included binding.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's own bindable viewModel property.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings for later instead of running it now, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child's LiveData observers follow the same lifecycle as this binding's.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowContent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelObjects((com.obdalio.base.extensions.NonNullLiveData<java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowContent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowContent, int fieldId) {
        // A LiveData change is reported with BR._all. Any other field id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObjects(com.obdalio.base.extensions.NonNullLiveData<java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject>> ViewModelObjects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them inside one lock. A change that arrives during
        // this pass sets fresh bits for another rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowContentGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowContentGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowContent = null;
        boolean inverseViewModelShowContentGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxInverseViewModelShowContentGetValue = false;
        com.obdalio.contentpage.views.viewmodels.CPContentContainerViewModel viewModel = mViewModel;
        com.obdalio.base.extensions.NonNullLiveData<java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject>> viewModelObjects = null;
        java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject> viewModelObjectsGetValue = null;

        // 0xf covers all four flags, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means flag 0, 2 or 3: showContent changed, the view model was replaced, or a
            // full invalidate. A change to objects alone gives 0x2 & 0xd = 0, so visibility is not
            // recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showContent
                        viewModelShowContent = viewModel.getShowContent();
                    }
                    // Runs even when the LiveData is null, so the observer on a previous LiveData
                    // is dropped when the view model or its LiveData goes away.
                    updateLiveDataRegistration(0, viewModelShowContent);


                    // A null LiveData or null value leaves the Boolean null. safeUnbox turns that
                    // into false, so the content view gets false and the login container gets
                    // true.
                    if (viewModelShowContent != null) {
                        // read viewModel.showContent.getValue()
                        viewModelShowContentGetValue = viewModelShowContent.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowContentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowContentGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.getValue())
                inverseViewModelShowContentGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowContentGetValue;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxInverseViewModelShowContentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(inverseViewModelShowContentGetValue);
            }
            // 0xe means flag 1, 2 or 3: objects changed, the view model was replaced, or a full
            // invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.objects
                        viewModelObjects = viewModel.getObjects();
                    }
                    // As with slot 0, registering null removes any earlier observer on slot 1.
                    updateLiveDataRegistration(1, viewModelObjects);


                    // The list stays null when the view model, its LiveData or its value is
                    // missing, and that null is passed to setObjects.
                    if (viewModelObjects != null) {
                        // read viewModel.objects.getValue()
                        viewModelObjectsGetValue = viewModelObjects.getValue();
                    }
            }
        }
        // The two views always receive opposite booleans. With showContent true, the login root
        // gets false and the content page view gets true.
        if ((dirtyFlags & 0xdL) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView2.getRoot(), androidxDatabindingViewDataBindingSafeUnboxInverseViewModelShowContentGetValue);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.contentPageView, androidxDatabindingViewDataBindingSafeUnboxViewModelShowContentGetValue);
        }
        // 0xc means flag 2 or 3. The included binding gets the view model only when it is replaced
        // or fully invalidated, not on LiveData changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setViewModel(viewModel);
        }
        // Same mask as the read above, so the list is pushed only in passes that read it.
        if ((dirtyFlags & 0xeL) != 0) {

            this.contentPageView.setObjects(viewModelObjectsGetValue);
        }
        // Runs after the view model was handed down, so the included layout binds against the
        // current model in the same pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showContent
        flag 1 (0x2L): viewModel.objects
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
