/*
 * Declares the typed view holder for the bottom_sheet_login layout: it holds the manage-cookies
 * button and the bound LoginBottomSheetDialogViewModel, and leaves setViewModel to a subclass.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.bottom_sheet_login, so callers never pass a layout id. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms that take one. Callers inflate or bind first, then pass a view
 * model so that clicks and visibility can be wired.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.login.LoginBottomSheetDialogViewModel;

public abstract class BottomSheetLoginBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btManageCookies;

    @Bindable
    protected LoginBottomSheetDialogViewModel mViewModel;

    /**
     * Receives the button that the subclass has already pulled out of the mapped view array. The
     * local field count tells the base class how many observable slots to track.
     */
    protected BottomSheetLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      MaterialButton btManageCookies) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btManageCookies = btManageCookies;
    }

    /**
     * Implemented by the subclass, which also marks its bindings dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable LoginBottomSheetDialogViewModel viewModel);

    @Nullable
    public LoginBottomSheetDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetLoginBinding>inflateInternal(inflater, R.layout.bottom_sheet_login, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates detached from any parent: with a null root and attachToRoot false, the caller
        // must add the returned root view to a container itself.
        return ViewDataBinding.<BottomSheetLoginBinding>inflateInternal(inflater, R.layout.bottom_sheet_login, null, false, component);
    }

    public static BottomSheetLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from bottom_sheet_login; the base bind call looks
        // the binding up by that layout id.
        return (BottomSheetLoginBinding)bind(component, view, R.layout.bottom_sheet_login);
    }
}
