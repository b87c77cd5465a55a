/*
 * Holds typed references to the list-detail header layout's views: images for banner, author and
 * verified badge, text views for title, subtitle, description, author and follower count, the
 * follow button, and the barriers, guidelines and spacer that shape the layout. A bindable
 * ListDetailHeaderViewModel field stores the model the views are bound to. The static inflate and
 * bind factories resolve to ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_list_detail_header, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass has to supply setViewModel and the
 * view references through the protected constructor.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel;

/**
 * Abstract so that instances come only from the factories, which return the subclass that knows
 * how to apply the view model.
 */
public abstract class FragmentListDetailHeaderBinding extends ViewDataBinding {
  /**
   * Barriers, guidelines and the spacer only position other views; they are exposed as fields but
   * have no data of their own to bind.
   */
  @NonNull
  public final Barrier barrierEndOfAvatarOrBy;

  @NonNull
  public final Barrier barrierStartOfButton;

  @NonNull
  public final MaterialButton btFollowList;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivAuthorIcon;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivVerifiedIcon;

  @NonNull
  public final Space titleSpacer;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFollowersAmount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Current header model, null until setViewModel runs; getViewModel returns it without change.
   */
  @Bindable
  protected ListDetailHeaderViewModel mViewModel;

  /**
   * The subclass supplies each view from its mapped binding array; _localFieldCount reserves the
   * observable slots that subclass will use.
   */
  protected FragmentListDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierEndOfAvatarOrBy, Barrier barrierStartOfButton,
      MaterialButton btFollowList, Guideline guideLeft, Guideline guideRight,
      ImageView ivAuthorIcon, ImageView ivBanner, ImageView ivVerifiedIcon, Space titleSpacer,
      AppCompatTextView tvAuthor, TextView tvBy, TextView tvDescription, TextView tvFollowersAmount,
      TextView tvSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEndOfAvatarOrBy = barrierEndOfAvatarOrBy;
    this.barrierStartOfButton = barrierStartOfButton;
    this.btFollowList = btFollowList;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivAuthorIcon = ivAuthorIcon;
    this.ivBanner = ivBanner;
    this.ivVerifiedIcon = ivVerifiedIcon;
    this.titleSpacer = titleSpacer;
    this.tvAuthor = tvAuthor;
    this.tvBy = tvBy;
    this.tvDescription = tvDescription;
    this.tvFollowersAmount = tvFollowersAmount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation has to store the model in mViewModel and request a rebind for the header
   * views to pick up its values.
   */
  public abstract void setViewModel(@Nullable ListDetailHeaderViewModel viewModel);

  @Nullable
  public ListDetailHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so custom binding adapters configured through
    // DataBindingUtil apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the root view is added to root, and when
    // false root only supplies layout parameters.
    return ViewDataBinding.<FragmentListDetailHeaderBinding>inflateInternal(inflater, R.layout.fragment_list_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<FragmentListDetailHeaderBinding>inflateInternal(inflater, R.layout.fragment_list_detail_header, null, false, component);
  }

  public static FragmentListDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_list_detail_header, since
    // that layout id selects the concrete binding class.
    return (FragmentListDetailHeaderBinding)bind(component, view, R.layout.fragment_list_detail_header);
  }
}
