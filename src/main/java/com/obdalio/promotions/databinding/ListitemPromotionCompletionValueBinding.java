/*
 * Binding contract for the promotion completion layout. It holds typed references to a dimmer
 * view, five guidelines, a Lottie animation view, a product RecyclerView and two text views, plus
 * a bindable PromotionCompletionViewModel. Static factories inflate
 * R.layout.listitem_promotion_completion_value or attach to a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default component and pass it to the
 * Object-typed versions. Subclasses must implement setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdalio.promotions.R;
import com.obdalio.promotions.completion.PromotionCompletionViewModel;

public abstract class ListitemPromotionCompletionValueBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dimmer;

  /**
   * Besides the usual margin guidelines, there is an extra guideline that marks the animation's
   * right edge.
   */
  @NonNull
  public final Guideline guidelineAnimationRight;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  /**
   * A LottieAnimationView, so playback is driven through that library's API.
   */
  @NonNull
  public final LottieAnimationView lavCompletion;

  /**
   * Exposed so callers can attach an adapter and layout manager themselves; nothing in this class
   * configures it.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds a PromotionCompletionViewModel rather than a list-item type; only the subclass's
   * setViewModel writes it.
   */
  @Bindable
  protected PromotionCompletionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the view arguments
   * must come in this declared order.
   */
  protected ListitemPromotionCompletionValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dimmer, Guideline guidelineAnimationRight,
      Guideline guidelineBottomMargin, Guideline guidelineLeftMargin, Guideline guidelineRightMargin,
      Guideline guidelineTopMargin, LottieAnimationView lavCompletion, RecyclerView rvProducts,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimmer = dimmer;
    this.guidelineAnimationRight = guidelineAnimationRight;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.lavCompletion = lavCompletion;
    this.rvProducts = rvProducts;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the view model and schedule a rebind rather than updating the views at
   * once.
   */
  public abstract void setViewModel(@Nullable PromotionCompletionViewModel viewModel);

  @Nullable
  public PromotionCompletionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemPromotionCompletionValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for Java compatibility.
   */
  @Deprecated
  @NonNull
  public static ListitemPromotionCompletionValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, cast to this type.
    return ViewDataBinding.<ListitemPromotionCompletionValueBinding>inflateInternal(inflater, R.layout.listitem_promotion_completion_value, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout params from a container.
   */
  @NonNull
  public static ListitemPromotionCompletionValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for Java compatibility.
   */
  @Deprecated
  @NonNull
  public static ListitemPromotionCompletionValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the parent-less overload above.
    return ViewDataBinding.<ListitemPromotionCompletionValueBinding>inflateInternal(inflater, R.layout.listitem_promotion_completion_value, null, false, component);
  }

  /**
   * Used when the view was inflated elsewhere and only needs its binding.
   */
  @NonNull
  public static ListitemPromotionCompletionValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for Java compatibility.
   */
  @Deprecated
  @NonNull
  public static ListitemPromotionCompletionValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class returning a binding for this layout id.
    return (ListitemPromotionCompletionValueBinding)bind(component, view, R.layout.listitem_promotion_completion_value);
  }
}
