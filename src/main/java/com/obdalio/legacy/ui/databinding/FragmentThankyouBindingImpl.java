/*
 * Binds the thank-you layout to an OrderAftersalesViewModel. It fills the time text from the
 * model's HTML resource id and LiveData string, and sends clicks on the confirm row and on the
 * confirm view to onThankYouConfirm. setViewModel sets bit 0x2, a LiveData change sets 0x1 and
 * invalidateAll sets 0x4. executeBindings copies and clears those bits under the lock, re-reads
 * the model, re-registers the LiveData in slot 0 and reapplies the text. Listeners are attached
 * only on the 0x4 pass that the constructor starts.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.R;

public class FragmentThankyouBindingImpl extends FragmentThankyouBinding implements com.obdalio.legacy.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 12 are found by id. Slots 0 to 3 are the root, tvThankyouTime (1), vConfirm
        // (2) and llConfirm (3), and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.lav_thank_you, 4);
        sViewsWithIds.put(R.id.guideline_anim_divider, 5);
        sViewsWithIds.put(R.id.tv_thankyou_header, 6);
        sViewsWithIds.put(R.id.iv_thankyou_time, 7);
        sViewsWithIds.put(R.id.iv_thankyou_mail, 8);
        sViewsWithIds.put(R.id.tv_thankyou_mail, 9);
        sViewsWithIds.put(R.id.iv_thankyou_delivery, 10);
        sViewsWithIds.put(R.id.tv_thankyou_delivery, 11);
        sViewsWithIds.put(R.id.v_divider, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentThankyouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentThankyouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the LiveData registered in slot 0 by executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[12]
            );
        this.llConfirm.setTag(null);
        // The root ConstraintLayout has no field in the base class, so it is kept here as
        // mboundView0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvThankyouTime.setTag(null);
        this.vConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.obdalio.legacy.ui.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.obdalio.legacy.ui.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh, so the first pass attaches both listeners and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit, which lies inside the 0x7
                // mask and so still recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel is ignored, and the method returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.eldevex.jumboclient.mvvm.order.aftersales.OrderAftersalesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eldevex.jumboclient.mvvm.order.aftersales.OrderAftersalesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new model's resource id and LiveData and
            // re-register the LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData passed to updateLiveDataRegistration in executeBindings.
                return onChangeViewModelDateAndTimeThankYou((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateAndTimeThankYou(androidx.lifecycle.LiveData<java.lang.String> ViewModelDateAndTimeThankYou, int fieldId) {
        // Only BR._all marks the text dirty; other field ids report no change.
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
        // Copies and clears the flags as one step under the lock, so a change that arrives during
        // the pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, a null string and resource id 0, are what reach setTextFromHtml when
        // there is no view model.
        java.lang.String viewModelDateAndTimeThankYouGetValue = null;
        int viewModelDateTimeThankYouHtmlRes = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDateAndTimeThankYou = null;
        com.eldevex.jumboclient.mvvm.order.aftersales.OrderAftersalesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // Both values are read only when a model is set.
                if (viewModel != null) {
                    // read viewModel.getDateTimeThankYouHtmlRes()
                    viewModelDateTimeThankYouHtmlRes = viewModel.getDateTimeThankYouHtmlRes();
                    // read viewModel.getDateAndTimeThankYou()
                    viewModelDateAndTimeThankYou = viewModel.getDateAndTimeThankYou();
                }
                // Replaces the observed LiveData in slot 0; passing null stops observing the
                // previous one.
                updateLiveDataRegistration(0, viewModelDateAndTimeThankYou);


                // getValue returns null until the LiveData holds a value, and that null is passed
                // on as the text argument.
                if (viewModelDateAndTimeThankYou != null) {
                    // read viewModel.getDateAndTimeThankYou().getValue()
                    viewModelDateAndTimeThankYouGetValue = viewModelDateAndTimeThankYou.getValue();
                }
        }
        // Listeners are attached only on a full refresh, because they never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llConfirm.setOnClickListener(mCallback7);
            this.vConfirm.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applies the resource id and the current string to the time text, passing null as the
            // last argument.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.tvThankyouTime, viewModelDateTimeThankYouHtmlRes, viewModelDateAndTimeThankYouGetValue, (java.lang.String) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads mViewModel once, so that the null check and the call use the same reference.
        com.eldevex.jumboclient.mvvm.order.aftersales.OrderAftersalesViewModel viewModel = mViewModel;



        // Both known source ids make the same call with the clicked view. Any other id, or a null
        // model, does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onThankYouConfirm(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onThankYouConfirm(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateAndTimeThankYou
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
