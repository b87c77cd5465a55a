/*
 * Declares the typed references and the view-model slot for the fragment_promotion_section layout.
 * It holds the empty, error and loading includes, the filter header and the RecyclerView. Static
 * inflate and bind methods hand the work to the data binding library, which returns the concrete
 * binding for that layout. Subclasses must implement setViewModel, while getViewModel returns
 * whatever was last stored in mViewModel.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdalio.promotions.R;
import com.obdalio.promotions.tabs.PromotionTabViewModel;
import com.obdalio.uicomponent.databinding.EmptyLayoutBinding;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class FragmentPromotionSectionBinding extends ViewDataBinding {
    @NonNull
    public final EmptyLayoutBinding layoutEmptyState;
    @NonNull
    public final ErrorLayoutBinding layoutErrorState;
    @NonNull
    public final LoadingLayoutBinding layoutLoadingState;
    @NonNull
    public final RecyclerView rvPromotionsOverview;
    @NonNull
    public final PromotionFilterViewBinding topSection;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It is null until a
     * model is set.
     */
    @Bindable
    protected PromotionTabViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks. The
     * included bindings and views arrive already resolved from the layout.
     */
    protected FragmentPromotionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyLayoutBinding layoutEmptyState, ErrorLayoutBinding layoutErrorState, LoadingLayoutBinding layoutLoadingState, RecyclerView rvPromotionsOverview, PromotionFilterViewBinding topSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmptyState = layoutEmptyState;
        this.layoutErrorState = layoutErrorState;
        this.layoutLoadingState = layoutLoadingState;
        this.rvPromotionsOverview = rvPromotionsOverview;
        this.topSection = topSection;
    }

    @NonNull
    public static FragmentPromotionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromotionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_promotion_section and returns its binding. When attachToRoot is false,
        // root is used only to supply layout parameters.
        return ViewDataBinding.<FragmentPromotionSectionBinding>inflateInternal(inflater, R.layout.fragment_promotion_section, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPromotionSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromotionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentPromotionSectionBinding>inflateInternal(inflater, R.layout.fragment_promotion_section, null, false, component);
    }

    @NonNull
    public static FragmentPromotionSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPromotionSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists. The view must have come from
        // fragment_promotion_section, or the cast cannot succeed.
        return (FragmentPromotionSectionBinding)bind(component, view, R.layout.fragment_promotion_section);
    }

    /**
     * Implementations store the model and schedule a rebind of the views that depend on it.
     */
    public abstract void setViewModel(@Nullable PromotionTabViewModel viewModel);

    @Nullable
    public PromotionTabViewModel getViewModel() {
        return mViewModel;
    }
}
