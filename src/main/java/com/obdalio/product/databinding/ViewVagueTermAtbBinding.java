/*
 * Declares the typed views of the view_vague_term_atb layout and the bindable
 * VagueTermATBViewModel slot that a concrete binding fills, and supplies the static inflate and
 * bind entry points through which that binding is created.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.product.R;

public abstract class ViewVagueTermAtbBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCheckIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvNote;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvNoteAdded;
    @Bindable
    protected com.obdalio.product.vagueterm.VagueTermATBViewModel mViewModel;
    /**
     * The views arrive already cast from the slot array the subclass builds; _localFieldCount
     * tells the base class how many observable fields to track.
     */
    protected ViewVagueTermAtbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivCheckIcon
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , com.google.android.material.textview.MaterialTextView tvNote
        , com.google.android.material.textview.MaterialTextView tvNoteAdded
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckIcon = ivCheckIcon;
        this.ivIcon = ivIcon;
        this.tvNote = tvNote;
        this.tvNoteAdded = tvNoteAdded;
    }
    /**
     * Implemented by the concrete binding, which also marks the layout for rebinding.
     */
    public abstract void setViewModel(@Nullable com.obdalio.product.vagueterm.VagueTermATBViewModel viewModel);
    @Nullable
    public com.obdalio.product.vagueterm.VagueTermATBViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewVagueTermAtbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil. With attachToRoot false,
        // root only supplies layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVagueTermAtbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, cast here to this type.
        return (ViewVagueTermAtbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_vague_term_atb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewVagueTermAtbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVagueTermAtbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent and no attaching, so the root view gets no layout params from a
        // parent.
        return (ViewVagueTermAtbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_vague_term_atb, null, false, bindingComponent);
    }
    public static ViewVagueTermAtbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewVagueTermAtbBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from view_vague_term_atb, matched by its layout
        // id.
        return (ViewVagueTermAtbBinding)bind(bindingComponent, view, R.layout.view_vague_term_atb);
    }
}
