/*
 * Binds the vague-term add-to-basket layout to a VagueTermATBViewModel: the note texts and icons
 * show whether the term is in the basket, and a tap on the root calls addToBasket. Dirty bits
 * record what changed, with 0x1 for the isAdded LiveData, 0x2 for a new view model and 0x4 for a
 * full refresh. executeBindings takes and clears these bits under the lock and re-reads only what
 * they cover. It also sets 0x8 or 0x10 in its local copy to pick which localized string the note
 * uses, so only that string is formatted.
 */
package com.obdalio.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.product.BR;
import com.obdalio.product.R;

public class ViewVagueTermAtbBindingImpl extends ViewVagueTermAtbBinding implements com.obdalio.product.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_icon has an id but no binding expression, so it takes slot 4 and has no tag to clear;
        // slots 0 to 3 hold the tagged root, the two notes and the check icon.
        sViewsWithIds.put(R.id.iv_icon, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewVagueTermAtbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, tvNote, tvNoteAdded, ivCheckIcon and the untagged icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewVagueTermAtbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the isAdded LiveData in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.ivCheckIcon.setTag(null);
        // The root ConstraintLayout is kept here because it has no field in the parent class and
        // it carries the click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNote.setTag(null);
        this.tvNoteAdded.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.obdalio.product.generated.callback.OnClickListener(this, 1);
        // The single listener, id 1, is created before invalidateAll so the first pass can attach
        // it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls under every mask in executeBindings, so it forces all texts,
                // visibilities and the listener to be set again.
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
            setViewModel((com.obdalio.product.vagueterm.VagueTermATBViewModel) variable);
        }
        else {
            // Ids other than viewModel are declined with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.product.vagueterm.VagueTermATBViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read term, showPostfix and isAdded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAdded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAdded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAdded, int fieldId) {
        // LiveData updates arrive as BR._all. Setting 0x1 and returning true triggers a pass that
        // refreshes the visibilities but leaves the texts as they are, because neither 0x2 nor 0x4
        // is set.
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
            // Clearing under the lock means a change made during binding sets new bits for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTerm = null;
        java.lang.String viewModelTermBindingAdapterGetStringTvNoteResourcesGetStringRLibrariesL10nStringVagueTermAddPostfixViewModelTerm = null;
        java.lang.String viewModelTermBindingAdapterGetStringTvNoteAddedResourcesGetStringRLibrariesL10nStringVagueTermAddedPostfixViewModelTerm = null;
        java.lang.String viewModelTermBindingAdapterGetStringTvNoteResourcesGetStringRLibrariesL10nStringVagueTermAddViewModelTerm = null;
        com.obdalio.product.vagueterm.VagueTermATBViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAdded = null;
        java.lang.Boolean viewModelIsAddedGetValue = null;
        var viewModelShowPostfix = false;
        var viewModelIsAddedValue = false;
        var viewModelIsAddedValueNot = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // term and showPostfix come from plain getters and are not observed, so they are
                // read only on a new view model or a full refresh; a null view model leaves term
                // null and showPostfix false. The tvNoteAdded text is formatted from term in this
                // same branch.
                if (viewModel != null) {
                    // read viewModel.term
                    viewModelTerm = viewModel.getTerm();
                    // read viewModel.showPostfix
                    viewModelShowPostfix = viewModel.getShowPostfix();
                }
            // The local-only bits 0x10 (postfix) and 0x8 (no postfix) select one of the two tvNote
            // strings below, so the other is never formatted; these bits are never written back to
            // mDirtyFlags. Example: a new view model with showPostfix true gives 0x12, so
            // vague_term_add_postfix is formatted with term.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelShowPostfix) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read com.obdalio.libraries.l10n.R.string.vague_term_added_postfix
                viewModelTermBindingAdapterGetStringTvNoteAddedResourcesGetStringRLibrariesL10nStringVagueTermAddedPostfixViewModelTerm = tvNoteAdded.getResources().getString(com.obdalio.libraries.l10n.R.string.vague_term_added_postfix, viewModelTerm);
            }


                // isAdded is read on any set bit, because a new view model may bring a different
                // LiveData.
                if (viewModel != null) {
                    // read viewModel.isAdded
                    viewModelIsAdded = viewModel.isAdded();
                }
            // Slot 0 now watches this LiveData and drops any earlier one, so its changes reach
            // onChangeViewModelIsAdded.
            updateLiveDataRegistration(0, viewModelIsAdded);


                // A null LiveData or a null value unboxes to false, so by default tvNote is passed
                // true while the check icon and the added note are passed false.
                if (viewModelIsAdded != null) {
                    // read viewModel.isAdded.getValue()
                    viewModelIsAddedGetValue = viewModelIsAdded.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAdded.getValue())
                viewModelIsAddedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAddedGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAdded.getValue())
                viewModelIsAddedValueNot = !viewModelIsAddedValue;
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read com.obdalio.libraries.l10n.R.string.vague_term_add_postfix
                viewModelTermBindingAdapterGetStringTvNoteResourcesGetStringRLibrariesL10nStringVagueTermAddPostfixViewModelTerm = tvNote.getResources().getString(com.obdalio.libraries.l10n.R.string.vague_term_add_postfix, viewModelTerm);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read com.obdalio.libraries.l10n.R.string.vague_term_add
                viewModelTermBindingAdapterGetStringTvNoteResourcesGetStringRLibrariesL10nStringVagueTermAddViewModelTerm = tvNote.getResources().getString(com.obdalio.libraries.l10n.R.string.vague_term_add, viewModelTerm);
        }

        java.lang.String tvNoteAndroidStringViewModelShowPostfixVagueTermAddPostfixViewModelTermTvNoteAndroidStringVagueTermAdd = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // Picks the string built under the flag set above; the string that was not built stays
            // null and is not chosen.
            tvNoteAndroidStringViewModelShowPostfixVagueTermAddPostfixViewModelTermTvNoteAndroidStringVagueTermAdd = viewModelShowPostfix ? viewModelTermBindingAdapterGetStringTvNoteResourcesGetStringRLibrariesL10nStringVagueTermAddPostfixViewModelTerm : viewModelTermBindingAdapterGetStringTvNoteResourcesGetStringRLibrariesL10nStringVagueTermAddViewModelTerm;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // ivCheckIcon and tvNoteAdded follow isAdded and tvNote follows its negation, so
            // exactly one of the two notes is passed true.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivCheckIcon, viewModelIsAddedValue);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvNote, viewModelIsAddedValueNot);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvNoteAdded, viewModelIsAddedValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The whole root is clickable, and the listener is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The texts change only with the view model and not with isAdded, since both are built
            // from term and showPostfix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, tvNoteAndroidStringViewModelShowPostfixVagueTermAddPostfixViewModelTermTvNoteAndroidStringVagueTermAdd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoteAdded, viewModelTermBindingAdapterGetStringTvNoteAddedResourcesGetStringRLibrariesL10nStringVagueTermAddedPostfixViewModelTerm);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.obdalio.product.vagueterm.VagueTermATBViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // There is only one listener, so sourceId is not checked; a tap with no view model does
        // nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.addToBasket();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
