/*
 * Shows an order-detail menu whose options each close it by passing a result code to the host
 * activity. Three options send their own private code, while the close button and a touch on the
 * background layout send Activity.RESULT_CANCELED. The host is taken as the MenuListener in
 * onAttach, so it must implement that interface.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;

/**
 * Menu fragment that reports the chosen option to its {@link MenuListener}.
 */
public class OrderDetailMenuFragment extends BaseAnalyticsFragment {

  /**
   * Codes sent to onMenuClosedWithResult. They differ from each other and from RESULT_CANCELED, so
   * the host can tell each outcome apart.
   */
  private static final int RESULT_FROM_CHANGE_PRODUCTS = 100;
  private static final int RESULT_FROM_CHANGE_RESERVATION = 101;
  private static final int RESULT_FROM_ADD_VOUCHERCODE = 103;

  private MenuListener menuListener;

  public interface MenuListener {
    void onMenuClosedWithResult(int menuResult);
  }

  public static OrderDetailMenuFragment newInstance() {
    Bundle arguments = new Bundle();
    OrderDetailMenuFragment instance = new OrderDetailMenuFragment();
    instance.setArguments(arguments);
    return instance;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.order_detail_menu_fragment, container, false);
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    view.findViewById(R.id.order_detail_menu_change_products).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(final View v) {
        menuListener.onMenuClosedWithResult(RESULT_FROM_CHANGE_PRODUCTS);
      }
    });

    view.findViewById(R.id.order_detail_menu_change_location).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(final View v) {
        menuListener.onMenuClosedWithResult(RESULT_FROM_CHANGE_RESERVATION);
      }
    });

    view.findViewById(R.id.order_detail_menu_add_voucher_code).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(final View v) {
        menuListener.onMenuClosedWithResult(RESULT_FROM_ADD_VOUCHERCODE);
      }
    });

    view.findViewById(R.id.order_detail_menu_close).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(final View v) {
        menuListener.onMenuClosedWithResult(Activity.RESULT_CANCELED);
      }
    });

    // A touch that reaches this layout dismisses the menu as cancelled.
    view.findViewById(R.id.order_detail_menu_activity_layout).setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(final View v, final MotionEvent event) {
        // The listener removes itself first, so the later move and up events of the same gesture
        // cannot report the cancel again.
        view.findViewById(R.id.order_detail_menu_activity_layout).setOnTouchListener(null);
        menuListener.onMenuClosedWithResult(Activity.RESULT_CANCELED);
        return true;
      }
    });
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Cast without a check, so a host that does not implement MenuListener throws
    // ClassCastException here. After super.onAttach, getActivity returns the attached activity.
    menuListener = (MenuListener) getActivity();
  }
}
