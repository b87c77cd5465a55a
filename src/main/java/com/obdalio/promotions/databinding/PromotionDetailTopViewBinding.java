/*
 * Declares the views and the view model slot of the top section of the promotion detail screen,
 * plus static factories that inflate R.layout.promotion_detail_top_view or bind an existing view
 * of it. The protected constructor takes every view in one positional list and stores each in a
 * public final field. Concrete subclasses implement setViewModel to fill mViewModel. Four nested
 * placeholder bindings and a placeholder group sit beside the product image, title, summary,
 * badge, tag stack and a Compose view. The inflate overloads without a component pass the default
 * component to the deprecated overloads, which do the actual inflation.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.product.databinding.ListitemProductPlaceholderBinding;
import com.obdalio.promotions.R;
import com.obdalio.promotions.detail.PromotionDetailTopViewModel;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;

/**
 * Base of the binding that binds to the PromotionDetailTopView
 */
public abstract class PromotionDetailTopViewBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guidelineRightMargin;

    @NonNull
    public final Guideline guidelineTopMargin;

    @NonNull
    public final ImageView ivProduct;

    /**
     * Binding of an included product placeholder layout, the first of four copies, each with its
     * own views.
     */
    @NonNull
    public final ListitemProductPlaceholderBinding layoutProductPlaceholder;

    @NonNull
    public final ListitemProductPlaceholderBinding layoutProductPlaceholder2;

    @NonNull
    public final ListitemProductPlaceholderBinding layoutProductPlaceholder3;

    @NonNull
    public final ListitemProductPlaceholderBinding layoutProductPlaceholder4;

    @NonNull
    public final StackedTagView stackedTagView;

    public final ImageView ivBadgeLeftTop;

    @NonNull
    public final AppCompatTextView tvSummary;

    /**
     * Compose view embedded in the layout; this class never sets its content.
     */
    public final ComposeView cvInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * A ConstraintLayout Group, so changing its visibility changes all of its member views at
     * once.
     */
    public final Group groupLoadingPlaceholder;

    @NonNull
    public final Guideline guidelineLeftMargin;

    public final Space layoutDividerBottom;


    @Bindable
    @Nullable
    protected PromotionDetailTopViewModel mViewModel;
    /**
     * Parameters arrive in alphabetical order and are assigned by position. Views of the same
     * type, such as the three guidelines or the four placeholders, would silently swap if a
     * subclass passed them out of order.
     */
    protected PromotionDetailTopViewBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final ComposeView cvInfo,
            final Group groupLoadingPlaceholder,
            final Guideline guidelineLeftMargin,
            final Guideline guidelineRightMargin,
            final Guideline guidelineTopMargin,
            final ImageView ivBadgeLeftTop,
            final ImageView ivProduct,
            final Space layoutDividerBottom,
            final ListitemProductPlaceholderBinding layoutProductPlaceholder,
            final ListitemProductPlaceholderBinding layoutProductPlaceholder2,
            final ListitemProductPlaceholderBinding layoutProductPlaceholder3,
            final ListitemProductPlaceholderBinding layoutProductPlaceholder4,
            final StackedTagView stackedTagView,
            final AppCompatTextView tvSummary,
            final AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvInfo = cvInfo;
        this.groupLoadingPlaceholder = groupLoadingPlaceholder;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.guidelineTopMargin = guidelineTopMargin;
        this.ivBadgeLeftTop = ivBadgeLeftTop;
        this.ivProduct = ivProduct;
        this.layoutDividerBottom = layoutDividerBottom;
        this.layoutProductPlaceholder = layoutProductPlaceholder;
        this.layoutProductPlaceholder2 = layoutProductPlaceholder2;
        this.layoutProductPlaceholder3 = layoutProductPlaceholder3;
        this.layoutProductPlaceholder4 = layoutProductPlaceholder4;
        this.stackedTagView = stackedTagView;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the viewModel currently bound to this binding
     */
    @Nullable
    public PromotionDetailTopViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets the viewModel that the views are bound to
     */
    public abstract void setViewModel(@Nullable PromotionDetailTopViewModel viewModel);

    @NonNull
    public static PromotionDetailTopViewBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // The default component spares callers from supplying a DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromotionDetailTopViewBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot,
            @Nullable final Object component) {
        // The single inflation point for the rooted overloads; attachToRoot decides whether the
        // new view is added to root.
        return ViewDataBinding.<PromotionDetailTopViewBinding>inflateInternal(inflater, R.layout.promotion_detail_top_view, root, attachToRoot, component);
    }

    @NonNull
    public static PromotionDetailTopViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromotionDetailTopViewBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        return ViewDataBinding.<PromotionDetailTopViewBinding>inflateInternal(inflater, R.layout.promotion_detail_top_view, null, false, component);
    }

    public static PromotionDetailTopViewBinding bind(@NonNull final View view) {
        // Wraps an already inflated view of this layout in a binding instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionDetailTopViewBinding bind(
            @NonNull final View view,
            @Nullable final Object component) {
        // The lookup is keyed by promotion_detail_top_view, and its result is cast to this type.
        return (PromotionDetailTopViewBinding) bind(component, view, R.layout.promotion_detail_top_view);
    }
}
