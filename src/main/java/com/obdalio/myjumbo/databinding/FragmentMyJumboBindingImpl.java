/*
 * Binds the fragment's toolbar views to the view model: the logo, profile icon and title switch
 * with the logged-in state, the profile icon's tint and clickability come from a config LiveData,
 * and a debug-settings icon follows a plain getter. Three LiveData are observed as local fields 0
 * to 2. Each change sets a bit in mDirtyFlags through onFieldChange, and executeBindings then
 * reapplies only the affected views. Clicks reach _internalCallbackOnClick through three listeners
 * numbered 1 to 3, which forward to whatever view model is current.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.MyJumboViewModel;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.config.MyJumboConfig;

/**
 * Bits in mDirtyFlags: 0x1 logged-in flag, 0x2 config, 0x4 user name, 0x8 view model replaced,
 * 0x10 full rebind. 0x20 (logged out) and 0x40 (logged in) appear only in the local copy inside
 * executeBindings.
 */
public class FragmentMyJumboBindingImpl extends FragmentMyJumboBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have no binding expressions and are found by resource id. They take indexes
        // 5 to 7 of the bindings array, after tagged views 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_toolbar_container, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.rv_root, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * All three listeners are final and created in the constructor. Each carries a source id that
     * _internalCallbackOnClick switches on: 1 for the profile icon, 2 for the title, 3 for the
     * debug icon.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;

    public FragmentMyJumboBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: five tagged views plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyJumboBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching LiveData ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.ivJumboLogo.setTag(null);
        this.ivSettingsDebug.setTag(null);
        this.ivUserProfile.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoggedInUserTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 2);
        // The listeners exist before invalidateAll runs, and the 0x10 bit it sets is what makes
        // executeBindings attach mCallback17.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every other mask (0x1f, 0x1d, 0x1a, 0x19, 0x18), and it is the only
                // bit that attaches the debug click listener.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.obdalio.myjumbo.MyJumboViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.MyJumboViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 rereads all values but does not reattach listeners. Reattaching is unnecessary
            // because the listeners read mViewModel only when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids: 0 isUserLoggedIn, 1 myJumboConfig, 2 userName. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUserLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMyJumboConfig((androidx.lifecycle.LiveData<com.obdalio.myjumbo.config.MyJumboConfig>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUserLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUserLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyJumboConfig(androidx.lifecycle.LiveData<com.obdalio.myjumbo.config.MyJumboConfig> ViewModelMyJumboConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyJumboViewModel viewModel = mViewModel;
        boolean viewModelIsUserLoggedInValue = false;
        boolean notUserLoggedIn = false;
        boolean profileEnabled = false;
        int profileIconTint = 0;
        boolean showDebugSettings = false;
        String viewModelUserNameValue = null;
        String greetingUser = null;
        String userNameOrGreeting = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d includes the user-name bit 0x4, so a name change also rereads the logged-in
            // flag. That flag chooses between the greeting and the raw name below.
            if ((dirtyFlags & 0x1dL) != 0) {
                LiveData<Boolean> viewModelIsUserLoggedIn = null;
                if (viewModel != null) {
                    // read viewModel.isUserLoggedIn
                    viewModelIsUserLoggedIn = viewModel.isUserLoggedIn();
                }
                updateLiveDataRegistration(0, viewModelIsUserLoggedIn);

                viewModelIsUserLoggedInValue = ViewDataBinding.safeUnbox(viewModelIsUserLoggedIn != null ? viewModelIsUserLoggedIn.getValue() : null);
                // Sets local bit 0x40 when logged in or 0x20 when logged out. Either bit triggers
                // the user-name read under 0x60, but only 0x40 builds the greeting.
                if (viewModelIsUserLoggedInValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // The inverse is needed only for the logo update under the same mask. After a
                // name-only change, notUserLoggedIn stays false, and the 0x19 view block is
                // skipped as well.
                if ((dirtyFlags & 0x19L) != 0) {
                    notUserLoggedIn = !viewModelIsUserLoggedInValue;
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<MyJumboConfig> viewModelMyJumboConfig = null;
                if (viewModel != null) {
                    // read viewModel.myJumboConfig
                    viewModelMyJumboConfig = viewModel.getMyJumboConfig();
                }
                updateLiveDataRegistration(1, viewModelMyJumboConfig);

                MyJumboConfig viewModelMyJumboConfigValue = viewModelMyJumboConfig != null ? viewModelMyJumboConfig.getValue() : null;
                // With no config, profileEnabled stays false and profileIconTint stays 0, so the
                // profile views are bound as not clickable.
                if (viewModelMyJumboConfigValue != null) {
                    profileEnabled = viewModelMyJumboConfigValue.isProfileEnabled();
                    profileIconTint = viewModelMyJumboConfigValue.getProfileIconTint();
                }
            }

            // showDebugSettings comes from a plain getter, not LiveData, so it is read only when a
            // view model is set or on a full rebind. Later changes to it do not trigger a pass.
            if ((dirtyFlags & 0x18L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.showDebugSettings
                            showDebugSettings = viewModel.getShowDebugSettings();
                    }
            }
        }

        // 0x60 is set whenever the logged-in block ran, that is, on a change to the logged-in flag
        // or user name, a new view model, or a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
            LiveData<String> viewModelUserName = null;
            if (viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
            }
            updateLiveDataRegistration(2, viewModelUserName);

            viewModelUserNameValue = viewModelUserName != null ? viewModelUserName.getValue() : null;
            // the greeting is only needed while the user is logged in
            if ((dirtyFlags & 0x40L) != 0) {
                // Example: logged in with name value s gives the greeting template formatted with
                // s. When logged out, greetingUser stays null.
                greetingUser = java.lang.String.format(tvLoggedInUserTitle.getResources().getString(R.string.myJumbo_label_greeting_user), viewModelUserNameValue);
            }
        }

        // The title text is the greeting when logged in, otherwise the raw name value, which may
        // be null. In the logged-out state the visibility update below hides the title.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (viewModelIsUserLoggedInValue) {
                userNameOrGreeting = greetingUser;
            }
            else {
                userNameOrGreeting = viewModelUserNameValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
                // The listener object never changes, so it is attached only on a full rebind.
                this.ivSettingsDebug.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The logo shows when logged out, and the profile icon and title show when logged in.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivJumboLogo, notUserLoggedIn);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivUserProfile, viewModelIsUserLoggedInValue);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvLoggedInUserTitle, viewModelIsUserLoggedInValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivSettingsDebug, showDebugSettings);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The tint value passes straight from the config; it is 0 when the config is absent.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.setTint(this.ivUserProfile, profileIconTint);
            // setOnClick sets both the listener and the clickable state. With profileEnabled
            // false, the views keep the listener but are not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivUserProfile, mCallback15, profileEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvLoggedInUserTitle, mCallback16, profileEnabled);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Same mask as the logged-in block, so the text is refreshed on a change to the name,
            // the logged-in flag or the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoggedInUserTitle, userNameOrGreeting);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean ModelNotNull = false;
        // localize variables for thread safety
        MyJumboViewModel ViewModel = mViewModel;
        // The profile icon (1) and the title (2) both call onProfileClicked, and the debug icon
        // (3) calls onDebugSettingsClicked. A null view model turns a click into a no-op, and an
        // unknown id does nothing.
        switch(sourceId) {
            case 3: {
                // when ViewModel != null
                    ModelNotNull = ViewModel != null;
                if (ModelNotNull) {
                    ViewModel.onDebugSettingsClicked();
                }
                break;
            }
            case 1: {
                // when ViewModel != null
                    ModelNotNull = ViewModel != null;
                if (ModelNotNull) {
                    ViewModel.onProfileClicked();
                }
                break;
            }
            case 2: {
                // when ViewModel != null
                    ModelNotNull = ViewModel != null;
                if (ModelNotNull) {
                    ViewModel.onProfileClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
