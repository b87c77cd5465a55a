/*
 * Declares the views and the view model slot of the bottom section of the promotion detail screen,
 * plus static factories that inflate R.layout.promotion_detail_bottom_view or bind an existing
 * view and return this type. PromotionDetailBottomViewBindingImpl fills the view fields through
 * the constructor and implements setViewModel. Its setViewModel stores into mViewModel, marks the
 * binding dirty and requests a rebind that writes the model's text into tvOffline.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.R;
import com.obdalio.promotions.detail.PromotionDetailBottomViewModel;

/**
 * Base of the binding that binds to the PromotionDetailBottomViewModel
 */
public abstract class PromotionDetailBottomViewBinding extends ViewDataBinding {

    /**
     * The guidelines are layout anchors only; no data is bound to them.
     */
    @NonNull
    public final Guideline guidelineLeftMargin;

    @NonNull
    public final Guideline guidelineRightMargin;

    @NonNull
    public final Guideline guidelineTopMargin;

    /**
     * The one view that receives data: the offline text taken from the view model.
     */
    @NonNull
    public final AppCompatTextView tvOffline;

    @Bindable
    @Nullable
    protected PromotionDetailBottomViewModel mViewModel;

    /**
     * Views are assigned by position, so subclasses must pass them in this alphabetical order;
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected PromotionDetailBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               Guideline guidelineLeftMargin, Guideline guidelineRightMargin, Guideline guidelineTopMargin,
                                               AppCompatTextView tvOffline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.guidelineTopMargin = guidelineTopMargin;
        this.tvOffline = tvOffline;
    }

    /**
     * Returns the viewModel currently bound to this binding
     */
    @Nullable
    public PromotionDetailBottomViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets the viewModel that the views are bound to
     */
    public abstract void setViewModel(@Nullable PromotionDetailBottomViewModel viewModel);

    @NonNull
    public static PromotionDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromotionDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every rooted inflate ends here; the layout id ties the result to
        // promotion_detail_bottom_view, and attachToRoot decides whether the new view joins root.
        return ViewDataBinding.<PromotionDetailBottomViewBinding>inflateInternal(inflater, R.layout.promotion_detail_bottom_view, root, attachToRoot, component);
    }

    @NonNull
    public static PromotionDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the caller must add the returned root view
        // to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromotionDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return ViewDataBinding.<PromotionDetailBottomViewBinding>inflateInternal(inflater, R.layout.promotion_detail_bottom_view, null, false, component);
    }

    public static PromotionDetailBottomViewBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionDetailBottomViewBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The library lookup is keyed by this layout id, and its result is cast to this type.
        return (PromotionDetailBottomViewBinding) bind(component, view, R.layout.promotion_detail_bottom_view);
    }
}
