/*
 * Holds final references to the edit address screen's thirteen views and the EditAddressViewModel
 * they show. inflate builds R.layout.fragment_edit_address, and bind wraps an existing view built
 * from it; both short forms forward with DataBindingUtil.getDefaultComponent().
 * FragmentEditAddressBindingImpl locates the views and implements setViewModel. It drives the
 * visibility of the three LinearLayouts and the text of tvAddress from the model's LiveData. The
 * buttons, text fields, spinner and toolbar are only handed out to the caller.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;

/**
 * Edit address screen: the entry part (country, postal code, house number, and street and city
 * for addresses outside the Netherlands) and the confirm part showing the address found.
 */
public abstract class FragmentEditAddressBinding extends ViewDataBinding {
  /**
   * No binding sets a listener on either button.
   */
  @NonNull
  public final android.widget.Button btLookupAddress;

  @NonNull
  public final android.widget.Button btSaveAddress;

  @NonNull
  public final android.widget.EditText etCity;

  @NonNull
  public final android.widget.EditText etHouseNumber;

  @NonNull
  public final android.widget.EditText etHouseNumberAddition;

  @NonNull
  public final android.widget.EditText etPostalCode;

  @NonNull
  public final android.widget.EditText etStreet;

  /**
   * Its visibility follows viewModel.getInConfirm(); a visibility set directly here is overwritten
   * by the next pass that has flag 0x4, 0x10 or 0x20.
   */
  @NonNull
  public final android.widget.LinearLayout llAddressConfirm;

  /**
   * Its visibility follows viewModel.getInEntry(); a next pass with flag 0x1, 0x10 or 0x20
   * overwrites any direct change.
   */
  @NonNull
  public final android.widget.LinearLayout llAddressEntry;

  /**
   * Its visibility follows viewModel.getNotDutch(), under mask 0x32.
   */
  @NonNull
  public final android.widget.LinearLayout llManualAddress;

  @NonNull
  public final android.widget.Spinner spCountry;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Its text follows viewModel.getAddressString(), under mask 0x38; text set by hand is replaced
   * on the next matching pass.
   */
  @NonNull
  public final android.widget.TextView tvAddress;

  @Bindable
  protected com.obdalio.myjumbo.profile.address.EditAddressViewModel mViewModel;

  /**
   * Parameters come in field-name order, and the subclass picks each from its mapBindings slot,
   * e.g. btLookupAddress from slot 12 and tvAddress from slot 4.
   */
  protected FragmentEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btLookupAddress,
      android.widget.Button btSaveAddress,
      android.widget.EditText etCity,
      android.widget.EditText etHouseNumber,
      android.widget.EditText etHouseNumberAddition,
      android.widget.EditText etPostalCode,
      android.widget.EditText etStreet,
      android.widget.LinearLayout llAddressConfirm,
      android.widget.LinearLayout llAddressEntry,
      android.widget.LinearLayout llManualAddress,
      android.widget.Spinner spCountry,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLookupAddress = btLookupAddress;
    this.btSaveAddress = btSaveAddress;
    this.etCity = etCity;
    this.etHouseNumber = etHouseNumber;
    this.etHouseNumberAddition = etHouseNumberAddition;
    this.etPostalCode = etPostalCode;
    this.etStreet = etStreet;
    this.llAddressConfirm = llAddressConfirm;
    this.llAddressEntry = llAddressEntry;
    this.llManualAddress = llManualAddress;
    this.spCountry = spCountry;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
  }

  public abstract void setViewModel(@Nullable com.obdalio.myjumbo.profile.address.EditAddressViewModel viewModel);

  @Nullable
  public com.obdalio.myjumbo.profile.address.EditAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached.
   */
  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_address, null, false, component);
  }

  /**
   * view must be the root of a view built from fragment_edit_address.
   */
  public static FragmentEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditAddressBinding)bind(component, view, R.layout.fragment_edit_address);
  }
}
