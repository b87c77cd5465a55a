/*
 * Abstract data-binding class for the cell card layout: it exposes the card, its title and
 * description text views and a primary button, and holds the view model variable. setViewModel and
 * the work of applying bindings are left to a subclass. The static inflate and bind methods go
 * through ViewDataBinding and DataBindingUtil, which create the concrete binding registered for
 * this layout id.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.auth0.Auth0MessageViewModel;

public abstract class CellAuth0Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRocPrimary;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final MaterialCardView cvAuth0;

  @Bindable
  protected Auth0MessageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already found.
   */
  protected CellAuth0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRocPrimary, TextView cardDescription, TextView cardTitle,
      MaterialCardView cvAuth0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRocPrimary = btnRocPrimary;
    this.cardDescription = cardDescription;
    this.cardTitle = cardTitle;
    this.cvAuth0 = cvAuth0;
  }

  public abstract void setViewModel(@Nullable Auth0MessageViewModel viewModel);

  @Nullable
  public Auth0MessageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null when none has been registered.
   */
  @NonNull
  public static CellAuth0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAuth0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance created for it.
    return ViewDataBinding.<CellAuth0Binding>inflateInternal(inflater, R.layout.cell_auth0, parent,
        attachToParent, component);
  }

  @NonNull
  public static CellAuth0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAuth0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellAuth0Binding>inflateInternal(inflater, R.layout.cell_auth0, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static CellAuth0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAuth0Binding bind(@NonNull View view, @Nullable Object component) {
    return (CellAuth0Binding)bind(component, view, R.layout.cell_auth0);
  }
}
