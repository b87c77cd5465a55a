/*
 * Abstract binding for the alert bar cell layout. It holds the layout's four guidelines, the close
 * icon and the two text views, plus the bindable view model, and it offers static inflate and bind
 * factories. Overloads without a component pass DataBindingUtil's default component to the
 * overloads that call inflateInternal or bind with R.layout.cell_my_jumbo_alert_bar. setViewModel
 * is implemented by CellMyJumboAlertBarBindingImpl, which stores the model and schedules a rebind.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.alertbar.MyJumboAlertBarViewModel;

public abstract class CellMyJumboAlertBarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final android.widget.ImageView ivAlertBarCloseBtn;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected MyJumboAlertBarViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive in
     * this parameter order from the subclass's bindings array.
     */
    protected CellMyJumboAlertBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineBottom, androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineRight, androidx.constraintlayout.widget.Guideline guidelineTop
        , android.widget.ImageView ivAlertBarCloseBtn, android.widget.TextView tvMessage
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.ivAlertBarCloseBtn = ivAlertBarCloseBtn;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable MyJumboAlertBarViewModel viewModel);
    @Nullable
    public MyJumboAlertBarViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static CellMyJumboAlertBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellMyJumboAlertBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root, and false only
        // uses root for layout parameters.
        return ViewDataBinding.<CellMyJumboAlertBarBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_alert_bar, root, attachToRoot, component);
    }
    @NonNull
    public static CellMyJumboAlertBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellMyJumboAlertBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout parameters are not resolved against one and
        // the view stays detached.
        return ViewDataBinding.<CellMyJumboAlertBarBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_alert_bar, null, false, component);
    }
    @NonNull
    public static CellMyJumboAlertBarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellMyJumboAlertBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout being cell_my_jumbo_alert_bar.
        return (CellMyJumboAlertBarBinding)bind(component, view, R.layout.cell_my_jumbo_alert_bar);
    }
}
