/*
 * Holds the view references and the bindable view model for the
 * item_delivery_type_pup_hd_selection layout, plus static factories that inflate or bind it.
 * ItemDeliveryTypePupHdSelectionBindingImpl supplies the views through the protected constructor
 * and implements setViewModel and the actual view updates. The non-deprecated inflate and bind
 * overloads forward to the deprecated ones, passing DataBindingUtil's default component. Every
 * path ends in ViewDataBinding with R.layout.item_delivery_type_pup_hd_selection.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel;

public abstract class ItemDeliveryTypePupHdSelectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentNotPossibleTv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final ImageView editBackground;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final View headerBackground;
    @NonNull
    public final MaterialRadioButton selectRadioButton;
    @NonNull
    public final View selectedIndicator;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final TextView unavailableReasonTv;

    /**
     * This is written only by the subclass's setViewModel. getViewModel returns null until that is
     * called.
     */
    @Bindable
    protected PupHdSelectionItemDeliveryTypeViewModel mViewModel;

    /**
     * Subclasses must pass the views in exactly this parameter order, since each is assigned to a
     * fixed field. _localFieldCount is the number of observable slots the subclass tracks, which
     * is 3 in the Impl.
     */
    protected ItemDeliveryTypePupHdSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView contentNotPossibleTv, TextView contentTv, ImageView editBackground, ImageView editIcon,
        View headerBackground, MaterialRadioButton selectRadioButton, View selectedIndicator, ImageView titleIcon,
        TextView unavailableReasonTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentNotPossibleTv = contentNotPossibleTv;
        this.contentTv = contentTv;
        this.editBackground = editBackground;
        this.editIcon = editIcon;
        this.headerBackground = headerBackground;
        this.selectRadioButton = selectRadioButton;
        this.selectedIndicator = selectedIndicator;
        this.titleIcon = titleIcon;
        this.unavailableReasonTv = unavailableReasonTv;
    }

    public abstract void setViewModel(@Nullable PupHdSelectionItemDeliveryTypeViewModel viewModel);

    @Nullable
    public PupHdSelectionItemDeliveryTypeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemDeliveryTypePupHdSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds as the default, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDeliveryTypePupHdSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot are passed through unchanged. With attachToRoot false, the
        // caller is responsible for adding the returned root view.
        return ViewDataBinding.<ItemDeliveryTypePupHdSelectionBinding>inflateInternal(inflater, R.layout.item_delivery_type_pup_hd_selection, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDeliveryTypePupHdSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDeliveryTypePupHdSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached root. Its layout_ parameters
        // are then not resolved against any parent.
        return ViewDataBinding.<ItemDeliveryTypePupHdSelectionBinding>inflateInternal(inflater, R.layout.item_delivery_type_pup_hd_selection, null, false, component);
    }
    @NonNull
    public static ItemDeliveryTypePupHdSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeliveryTypePupHdSelectionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the base class which binding to build for an already inflated view.
        // The cast assumes the view came from this layout.
        return (ItemDeliveryTypePupHdSelectionBinding)bind(component, view, R.layout.item_delivery_type_pup_hd_selection);
    }
}
