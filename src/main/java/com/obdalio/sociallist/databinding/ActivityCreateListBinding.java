/*
 * Declares the typed view holder for the create-list screen. It exposes the layout's views as
 * final fields and holds one bindable view-model slot. Every static factory ends in the
 * data-binding library's inflate or bind step for R.layout.activity_create_list. The overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads. A concrete subclass fills the fields from a scanned view array and implements
 * setViewModel.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listname.CreateListViewModel;

public abstract class ActivityCreateListBinding extends ViewDataBinding {
    public final MaterialButton btCreateList;
    public final Guideline glEnd;
    public final Guideline glStart;
    public final ImageView ivClose;
    public final TextInputEditText tietDescription;
    public final TextInputEditText tietName;
    public final TextInputLayout tilDescription;
    public final TextInputLayout tilName;
    public final TextView tvDescriptionTitle;
    public final TextView tvDescriptionTitleAppendix;
    public final TextView tvHeader;
    public final TextView tvNameTitle;
    public final TextView tvSubtitle;

    /**
     * Written only through the subclass's setViewModel, which also marks the binding dirty;
     * getViewModel returns null until that setter has run.
     */
    @Bindable
    protected CreateListViewModel mViewModel;

    public abstract void setViewModel(CreateListViewModel createListViewModel);

    /**
     * The subclass passes the views already cast, in this fixed order. _localFieldCount tells the
     * base class how many observable slots to track; the subclass asks for three, one per LiveData
     * it watches.
     */
    protected ActivityCreateListBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btCreateList, Guideline glEnd, Guideline glStart, ImageView ivClose, TextInputEditText tietDescription, TextInputEditText tietName, TextInputLayout tilDescription, TextInputLayout tilName, TextView tvDescriptionTitle, TextView tvDescriptionTitleAppendix, TextView tvHeader, TextView tvNameTitle, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCreateList = btCreateList;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivClose = ivClose;
        this.tietDescription = tietDescription;
        this.tietName = tietName;
        this.tilDescription = tilDescription;
        this.tilName = tilName;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.tvDescriptionTitleAppendix = tvDescriptionTitleAppendix;
        this.tvHeader = tvHeader;
        this.tvNameTitle = tvNameTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public CreateListViewModel getViewModel() {
        return this.mViewModel;
    }

    public static ActivityCreateListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCreateListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_list, root, attachToRoot, component);
    }

    public static ActivityCreateListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateListBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the views come back detached and the caller must add
        // the root itself.
        return (ActivityCreateListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_list, null, false, component);
    }

    public static ActivityCreateListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateListBinding bind(View view, Object component) {
        // Wraps views inflated elsewhere; the view must be the root of activity_create_list for
        // the cast to hold.
        return (ActivityCreateListBinding) ViewDataBinding.bind(component, view, R.layout.activity_create_list);
    }
}
