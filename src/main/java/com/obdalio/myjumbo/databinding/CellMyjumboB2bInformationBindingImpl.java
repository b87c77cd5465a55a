/*
 * Binds an information cell's four views (progress indicator, company name, spend-limit text and
 * error message) to five LiveData values read from its view model. Each observed LiveData has a
 * local field id from 0 to 4. When one changes, onFieldChange sets its bit in mDirtyFlags and the
 * base class schedules executeBindings, which reads only the values behind dirty bits and pushes
 * them to the views. Setting a new view model, or calling invalidateAll, sets a bit that makes
 * every value be read again. The company name's visibility depends on two values together: loading
 * and the error flag.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.b2b.spendinglimit.MyJumboB2BInformationViewModel;

/**
 * Bits in mDirtyFlags: 0x1 loading, 0x2 show-error, 0x4 spend limit, 0x8 company name, 0x10
 * show-spend-limit, 0x20 view model replaced, 0x40 full rebind. Bits 0x80 to 0x400 appear only in
 * the local copy inside executeBindings, where they record which branch a value took.
 */
public class CellMyjumboB2bInformationBindingImpl extends CellMyjumboB2bInformationBinding  {

    /**
     * There are no included layouts, and sViewsWithIds is null, so all five views are located
     * through binding tags rather than by resource id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 5 is the number of tagged views that mapBindings collects. Index 0 is the root
     * ConstraintLayout and indexes 1 to 4 are the views cast in the private constructor, so those
     * casts depend on this order.
     */
    public CellMyjumboB2bInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellMyjumboB2bInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 5 is the local field count: one slot for each LiveData watched through
        // updateLiveDataRegistration, numbered 0 to 4 to match the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were needed only so that mapBindings could find these views, so they are
        // cleared once the references are held.
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCompanySpendLimit.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvErrorMessage.setTag(null);
        setRootTag(root);
        // The constructor ends with invalidateAll so that the first executeBindings pass reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones starting value of
                // mDirtyFlags. 0x40 alone falls inside 0x7f and inside each value mask (0x61 to
                // 0x70), so it forces a full read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set; executeBindings clears them all under the same
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable id is accepted. Any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.cells.b2b.spendinglimit.MyJumboB2BInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.b2b.spendinglimit.MyJumboB2BInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in every value mask. A new view model, including null, therefore
            // causes all five LiveData to be fetched again and their observer registrations to
            // move to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 loading, 1
        // showErrorMessage, 2 spendLimit, 3 companyName, 4 showSpendLimit. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowErrorMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSpendLimit((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCompanyName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowSpendLimit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above, marking bit 0x2 for the error flag.
     */
    private boolean onChangeViewModelShowErrorMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 0x4 for the spend-limit string.
     */
    private boolean onChangeViewModelSpendLimit(androidx.lifecycle.LiveData<java.lang.String> ViewModelSpendLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 0x8 for the company name.
     */
    private boolean onChangeViewModelCompanyName(androidx.lifecycle.LiveData<java.lang.String> ViewModelCompanyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 0x10 for the spend-limit visibility flag.
     */
    private boolean onChangeViewModelShowSpendLimit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowSpendLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local variable, and every read below uses this copy.
        MyJumboB2BInformationViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelShowErrorMessage = null;
        Boolean viewModelShowErrorMessageValue = null;
        boolean viewModelLoadingValue = false;
        boolean notLoading = false;
        boolean viewModelShowErrorMessageUnboxed = false;
        boolean notShowingErrorMessage = false;
        String viewModelSpendLimitValue = null;
        boolean hasSpendLimit = false;
        String viewModelCompanyNameValue = null;
        boolean viewModelShowSpendLimitValue = false;
        String spendLimitFormatted = null;
        String spendLimitText = null;
        boolean showCompanyName = false;

        // 0x7f covers bits 0x1 to 0x40. The later blocks that test 0x400 and 0x100 depend on bits
        // set inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x63L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Points observer id 0 at the current LiveData, or unregisters it when that is
                // null, so later changes return as onFieldChange(0).
                updateLiveDataRegistration(0, viewModelLoading);

                // safeUnbox turns a missing or null value into false, so a cell without a loading
                // value counts as not loading.
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                notLoading = !viewModelLoadingValue;
                // Records the branch in local bits: 0x400 when not loading and 0x200 when loading.
                // Only 0x400 is tested later, to decide whether the error flag must be read for
                // the company name.
                if (notLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // Mask 0x62 covers an error-flag change, a new view model, or a full rebind.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showErrorMessage
                    viewModelShowErrorMessage = viewModel.getShowErrorMessage();
                }
                updateLiveDataRegistration(1, viewModelShowErrorMessage);

                viewModelShowErrorMessageValue = viewModelShowErrorMessage != null ? viewModelShowErrorMessage.getValue() : null;
                viewModelShowErrorMessageUnboxed = ViewDataBinding.safeUnbox(viewModelShowErrorMessageValue);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> viewModelSpendLimit = null;
                if (viewModel != null) {
                    // read viewModel.spendLimit
                    viewModelSpendLimit = viewModel.getSpendLimit();
                }
                updateLiveDataRegistration(2, viewModelSpendLimit);

                viewModelSpendLimitValue = viewModelSpendLimit != null ? viewModelSpendLimit.getValue() : null;
                // A null spend limit (no view model, a null LiveData or a null value) sets 0x80.
                // Any non-null string, even an empty one, sets 0x100 and is formatted below.
                hasSpendLimit = viewModelSpendLimitValue != null;
                if (hasSpendLimit) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelCompanyName = null;
                if (viewModel != null) {
                    // read viewModel.companyName
                    viewModelCompanyName = viewModel.getCompanyName();
                }
                updateLiveDataRegistration(3, viewModelCompanyName);

                viewModelCompanyNameValue = viewModelCompanyName != null ? viewModelCompanyName.getValue() : null;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> viewModelShowSpendLimit = null;
                if (viewModel != null) {
                    // read viewModel.showSpendLimit
                    viewModelShowSpendLimit = viewModel.getShowSpendLimit();
                }
                updateLiveDataRegistration(4, viewModelShowSpendLimit);

                viewModelShowSpendLimitValue = ViewDataBinding.safeUnbox(viewModelShowSpendLimit != null ? viewModelShowSpendLimit.getValue() : null);
            }
        }

        // the error message state is only needed while not loading
        if ((dirtyFlags & 0x400L) != 0) {
            // The error flag is read again here because showCompanyName needs it even when only
            // the loading bit 0x1 was dirty and the 0x62 block was skipped. Example: loading
            // changes from true to false with nothing else dirty, so only this block fetches the
            // error state.
            if (viewModel != null) {
                viewModelShowErrorMessage = viewModel.getShowErrorMessage();
            }
            updateLiveDataRegistration(1, viewModelShowErrorMessage);
            viewModelShowErrorMessageUnboxed = ViewDataBinding.safeUnbox(viewModelShowErrorMessage != null ? viewModelShowErrorMessage.getValue() : viewModelShowErrorMessageValue);
            notShowingErrorMessage = !viewModelShowErrorMessageUnboxed;
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // Fills the spend-limit template resource with the non-null value.
            spendLimitFormatted = String.format(textCompanySpendLimit.getResources().getString(R.string.myjumbo_profile_spend_limit), viewModelSpendLimitValue);
        }

        // Example: a null value gives the template filled with the not-available string, while
        // "500" gives the text formatted just above. Either result is then passed to
        // setTextFromHtml.
        if ((dirtyFlags & 0x64L) != 0) {
            if (hasSpendLimit) {
                spendLimitText = spendLimitFormatted;
            }
            else {
                // The not-available string goes through the same template, so both cases share its
                // surrounding wording.
                spendLimitText = String.format(textCompanySpendLimit.getResources().getString(R.string.myjumbo_profile_spend_limit),
                        textCompanySpendLimit.getResources().getString(R.string.myjumbo_profile_spend_limit_non_available));
            }
        }

        // the company name is shown when neither loading nor showing an error
        if ((dirtyFlags & 0x63L) != 0 && notLoading) {
            // showCompanyName stays false while loading. Otherwise it is the inverse of the error
            // flag: not loading with an error gives false, and not loading without one gives true.
            showCompanyName = notShowingErrorMessage;
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // The indicator's visibility follows the loading value directly. Its mask 0x61 leaves
            // the indicator untouched when only the error flag changes.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.loadingIndicator, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The spend-limit view's visibility comes from showSpendLimit alone, separately from
            // its text, which is set under 0x64.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.textCompanySpendLimit, viewModelShowSpendLimitValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.textCompanySpendLimit, spendLimitText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, viewModelCompanyNameValue);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // Mask 0x63 because showCompanyName depends on both loading and the error flag.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvCompanyName, showCompanyName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The error view's visibility follows the unboxed error flag, with null counting as
            // hidden.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvErrorMessage, viewModelShowErrorMessageUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
