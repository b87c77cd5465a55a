/*
 * Keeps the create-list screen's name field, description field, create-button enabled state and
 * two click handlers in step with a CreateListViewModel. Each change sets a bit in mDirtyFlags
 * under a lock and requests a rebind; executeBindings then reads and clears the bits to choose
 * which views to refresh. The view model's three LiveData values sit in observed slots 0 to 2, and
 * onFieldChange maps each slot to its own bit. Typed text flows back through inverse listeners,
 * and taps reach the view model through numbered callbacks.
 */
package com.obdalio.sociallist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.generated.callback.OnClickListener;
import com.obdalio.sociallist.view.listname.CreateListViewModel;

public class ActivityCreateListBindingImpl extends ActivityCreateListBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private InverseBindingListener tietDescriptionandroidTextAttrChanged;
    private InverseBindingListener tietNameandroidTextAttrChanged;
    /**
     * Bits: 1 button enabled, 2 description, 4 name, 8 view model replaced, 16 full rebind. The
     * masks 25, 26 and 28 each join one value bit with 8 and 16.
     */
    private long mDirtyFlags;
    private final NestedScrollView mboundView0;
    /**
     * The integer is the source id handed back to _internalCallbackOnClick: 1 means close and 2
     * means create.
     */
    private final View.OnClickListener mCallback2 = new OnClickListener(this, 1);
    private final View.OnClickListener mCallback3 = new OnClickListener(this, 2);

    @Override // com.obdalio.sociallist.databinding.ActivityCreateListBinding
    public void setViewModel(CreateListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so a new view model re-reads all
            // three LiveData values and re-registers their observers.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        // Maps ids of views that carry no binding expressions to slots 5 to 13 of the array that
        // mapBindings fills. Slot 0 is the root, and slots 1 to 4 are the bound views, which
        // mapBindings finds by their layout tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.gl_start, 5);
        sViewsWithIds.put(R.id.gl_end, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.tv_subtitle, 8);
        sViewsWithIds.put(R.id.tv_name_title, 9);
        sViewsWithIds.put(R.id.til_name, 10);
        sViewsWithIds.put(R.id.tv_description_title, 11);
        sViewsWithIds.put(R.id.tv_description_title_appendix, 12);
        sViewsWithIds.put(R.id.til_description, 13);
    }

    public ActivityCreateListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the array length, one more than the highest slot index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityCreateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor; for example, glEnd comes from slot
        // 6 and glStart from slot 5, as the static map registers them.
        super(bindingComponent, root, 3, (MaterialButton) bindings[4], (Guideline) bindings[6], (Guideline) bindings[5], (ImageView) bindings[1], (TextInputEditText) bindings[3], (TextInputEditText) bindings[2], (TextInputLayout) bindings[13], (TextInputLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8]);
        this.tietDescriptionandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Runs as the user types and writes the current text into listDescription. That
                // write later sets bit 2 and asks for a rebind; TextViewBindingAdapter.setText
                // skips text equal to what is already shown, so the round trip does not loop.
                String tietDescriptionandroidTextAttrChanged2 = TextViewBindingAdapter.getTextString(ActivityCreateListBindingImpl.this.tietDescription);
                CreateListViewModel viewModel = ActivityCreateListBindingImpl.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> listDescription = viewModel.getListDescription();
                    if (listDescription != null) {
                        listDescription.setValue(tietDescriptionandroidTextAttrChanged2);
                    }
                }
            }
        };
        this.tietNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String tietNameandroidTextAttrChanged2 = TextViewBindingAdapter.getTextString(ActivityCreateListBindingImpl.this.tietName);
                CreateListViewModel viewModel = ActivityCreateListBindingImpl.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> listName = viewModel.getListName();
                    if (listName != null) {
                        listName.setValue(tietNameandroidTextAttrChanged2);
                    }
                }
            }
        };
        // All bits are set first, then invalidateAll narrows them to 16, which still selects every
        // branch in executeBindings.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate these views.
        this.btCreateList.setTag(null);
        this.ivClose.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.mboundView0 = nestedScrollView;
        nestedScrollView.setTag(null);
        this.tietDescription.setTag(null);
        this.tietName.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: bit 16 alone already matches every mask, so other pending
            // bits would add nothing.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is known here; any other id returns false, so the caller can
        // tell it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((CreateListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so 0,
        // 1 and 2 must stay aligned with those calls.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelButtonEnabled((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelListDescription((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelListName((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelButtonEnabled(LiveData<Boolean> viewModelButtonEnabled, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelListDescription(MutableLiveData<String> viewModelListDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelListName(MutableLiveData<String> viewModelListName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String textViewModelListDescriptionGetValueJavaLangString = null;
        synchronized (this) {
            // Copying and zeroing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CreateListViewModel viewModel = this.mViewModel;
        boolean viewModelButtonEnabledGetValueJavaLangBooleanViewDataBindingSafeUnboxViewModelButt = false;
        String textViewModelListNameGetValueJavaLangString = null;
        // 31 is the union of all five bits. With only bit 16 set, every inner mask still matches,
        // so every view is refreshed.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                LiveData<Boolean> buttonEnabled = viewModel != null ? viewModel.getButtonEnabled() : null;
                // Replaces whatever LiveData slot 0 observed with the current one; a null view
                // model yields null, which leaves the slot unobserved.
                updateLiveDataRegistration(0, buttonEnabled);
                // safeUnbox turns a null Boolean into false, so the create button stays disabled
                // while the view model or its value is missing.
                viewModelButtonEnabledGetValueJavaLangBooleanViewDataBindingSafeUnboxViewModelButt = ViewDataBinding.safeUnbox(buttonEnabled != null ? buttonEnabled.getValue() : null);
            }
            if ((26 & dirtyFlags) != 0) {
                MutableLiveData<String> listDescription = viewModel != null ? viewModel.getListDescription() : null;
                updateLiveDataRegistration(1, listDescription);
                textViewModelListDescriptionGetValueJavaLangString = listDescription != null ? listDescription.getValue() : null;
            }
            if ((28 & dirtyFlags) != 0) {
                MutableLiveData<String> listName = viewModel != null ? viewModel.getListName() : null;
                updateLiveDataRegistration(2, listName);
                if (listName != null) {
                    textViewModelListNameGetValueJavaLangString = listName.getValue();
                }
            }
        }
        if ((25 & dirtyFlags) != 0) {
            this.btCreateList.setEnabled(viewModelButtonEnabledGetValueJavaLangBooleanViewDataBindingSafeUnboxViewModelButt);
        }
        // Listeners and text watchers are installed only on a full rebind (bit 16). A replaced
        // view model needs no new listeners, because they read mViewModel when each event fires.
        if ((dirtyFlags & 16) != 0) {
            this.btCreateList.setOnClickListener(this.mCallback3);
            this.ivClose.setOnClickListener(this.mCallback2);
            // Only the inverse listener is given; the three null callbacks mean no other text
            // events are handled here.
            TextViewBindingAdapter.setTextWatcher(this.tietDescription, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.tietDescriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tietName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.tietNameandroidTextAttrChanged);
        }
        if ((26 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tietDescription, textViewModelListDescriptionGetValueJavaLangString);
        }
        // Example: typing in the name field sets listName, its observer sets bit 4, and this
        // branch (mask 28) pushes the same text back, which setText ignores.
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.tietName, textViewModelListNameGetValueJavaLangString);
        }
    }

    @Override // com.obdalio.sociallist.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source id 1 belongs to mCallback2 on the close icon; with no view model the tap does
            // nothing.
            case 1:
                CreateListViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.finish();
                    return;
                }
                return;
            // Source id 2 belongs to mCallback3 on the create button, which likewise does nothing
            // without a view model.
            case 2:
                CreateListViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.createList();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
