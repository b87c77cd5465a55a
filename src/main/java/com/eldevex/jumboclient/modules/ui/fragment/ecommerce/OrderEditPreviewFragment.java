/*
 * Shows the preview of an order being edited and lets the user add or remove a voucher code on it.
 * Both factory methods pack the order, delivery date, time string, home-delivery address and a
 * service-code flag into the arguments bundle, and the voucher loaders read the order and address
 * back from that bundle. Adding or removing a voucher restarts a loader that calls the order DAO's
 * preview update. The updated order is then passed to the inherited listener. When the flag is
 * set, the view scrolls to the voucher input once layout has run.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.base.core.Text;
import com.obdalio.basketlegacy.domain.dao.ecommerce.OrderDao;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.order.dto.Order;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.util.Date;

import org.koin.java.KoinJavaComponent;

public class OrderEditPreviewFragment extends OrderPreviewFragment {
	public static final String EXTRA_ADD_SERVICE_CODE = "add_service_code";
	public static final String EXTRA_HD_ADDRESS = "extra_hd_address";
	private static final String EXTRA_ORDER = "extra_order";
	private static final String EXTRA_ORDER_BEFORE_EDITED = "extra_order_before_edited";
	public static final String EXTRA_ORDER_DATE = "bundle_order_date";
	public static final String EXTRA_ORDER_TIME = "bundle_order_time";

	/**
	 * Separate loader ids stop an add and a remove request from replacing each other, because
	 * restartLoader with an id already in use discards the earlier loader.
	 */
	private static final int LOADER_ADD_VOUCHER_ID = 0;
	private static final int LOADER_REMOVE_VOUCHER_ID = 1;

	public static Fragment newInstance(Order order, Date orderDate, String orderTimestamp, Address hdAddress, boolean addServiceCode){
		OrderEditPreviewFragment fragment = new OrderEditPreviewFragment();

		final Bundle bundle = new Bundle();
		bundle.putParcelable(EXTRA_ORDER, order);
		bundle.putSerializable(EXTRA_ORDER_DATE, orderDate);
		bundle.putString(EXTRA_ORDER_TIME, orderTimestamp);
		bundle.putParcelable(EXTRA_HD_ADDRESS, hdAddress);
		bundle.putBoolean(EXTRA_ADD_SERVICE_CODE, addServiceCode);
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * Also stores the pre-edit order under its own key; the other factory leaves that key absent.
	 */
	public static Fragment newInstance(Order order, Order orderBeforeEdited, Date orderDate, String orderTimestamp, Address hdAddress, boolean addServiceCode){
		OrderEditPreviewFragment fragment = new OrderEditPreviewFragment();

		final Bundle bundle = new Bundle();
		bundle.putParcelable(EXTRA_ORDER, order);
		bundle.putParcelable(EXTRA_ORDER_BEFORE_EDITED, orderBeforeEdited);
		bundle.putSerializable(EXTRA_ORDER_DATE, orderDate);
		bundle.putString(EXTRA_ORDER_TIME, orderTimestamp);
		bundle.putParcelable(EXTRA_HD_ADDRESS, hdAddress);
		bundle.putBoolean(EXTRA_ADD_SERVICE_CODE, addServiceCode);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A missing key reads as false, so a fragment built without the flag opens without
		// scrolling.
		final boolean addServiceCode = requireArguments().getBoolean(EXTRA_ADD_SERVICE_CODE);
		if (addServiceCode) {
			scrollToServiceCode(view);
		}
	}

	private void scrollToServiceCode(View view) {
		hideVoucherButton();
		// The voucher layout is opened first so that its height is part of the layout pass the
		// listener below waits for.
		openVoucherLayout();

		View voucherContainer = view.findViewById(R.id.order_add_voucher_container);
		// View heights are zero until layout has run, so the scroll waits for the first global
		// layout pass after the voucher container is opened.
		voucherContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed at once so the scroll and keyboard happen on the first layout pass only,
				// not on every later relayout.
				voucherContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				ScrollView scrollContainer = view.findViewById(R.id.order_details_scroll_container);
				View headerView = view.findViewById(R.id.order_preview_header);
				View detailsList = view.findViewById(R.id.order_details_list);
				View priceInfoView = view.findViewById(R.id.order_price_info_view);
				// If any of these views is absent from the layout, neither the scroll nor the
				// keyboard happens.
				if ((headerView != null) && (detailsList != null) && (priceInfoView != null)) {
					// Scrolls by the header, detail list and price info heights combined; for
					// example, heights 200, 900 and 300 scroll to y 1400.
					scrollContainer.scrollTo(0, headerView.getHeight() + detailsList.getHeight() + priceInfoView.getHeight());
					showKeyboardForVoucher();
				}
			}
		});
	}

	@Override
	protected void addVoucher(final String voucher) {
		// Both the success and the failure callback dismiss this dialog.
		showLoadingDialog();

		getLoaderManager().restartLoader(LOADER_ADD_VOUCHER_ID, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
			@Override
			public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
				return new JumboBaseLoader<OrderDetailsResult>(getActivity()) {
					@Override
					protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> resultHandler) {
						// The order comes from the arguments, so the request always starts from
						// the order passed to newInstance, not from the result of an earlier
						// voucher change.
						Order o = requireArguments().getParcelable(EXTRA_ORDER);
						Address address = getArguments().getParcelable(EXTRA_HD_ADDRESS);
						if (o != null) {
							OrderDao orderDao = KoinJavaComponent.get(OrderDao.class);
							// The voucher goes in the add position with the remove position null;
							// removeVoucher passes them the other way round.
							orderDao.updateOrderPreview(o, voucher, null, null, null, address, resultHandler);
						}
					}
				};
			}

			@Override
			public void onLoaderTaskSuccess(OrderDetailsResult orderResult) {
				// Set before initButtonVoucherState at the end of this callback, so that call sees
				// the new state.
				voucherState = true;
				dismissLoadingDialog();
				voucherInput.setValidated();
				showToastMessage(getString(R.string.core_toast_voucherCodeAdded));
				if (mListener != null) {
					// The listener receives the order returned by the server, not the one from the
					// arguments.
					mListener.triggerVoucherCode(orderResult.getOrder(), voucher);
				}
				initButtonVoucherState();

				analytics.trackEvent("ecommerce", voucher, "actiecode verzilveren");
			}

			@Override
			public void onLoaderTaskFailed(CafException exception) {
				dismissLoadingDialog();
				// Failures that carry no result error get the generic error dialog.
				if (exception.getResultError() != null) {
					// The server's code string is mapped to an ErrorCode, and the switch picks one
					// of three outcomes.
					final ErrorCode errorCode = ErrorCode.fromString(exception.getResultError().getCode());
					switch (errorCode) {
						// Coupon errors keep the user on the page and only mark the input invalid,
						// with no dialog.
						case INVALID_COUPON_CODE:
						case INVALID_COUPON_FOR_BASKET:
							analytics.trackEvent("ecommerce", voucher, "actiecode ongeldig");
							voucherState = false;
							voucherInput.setInvalidated();
							break;
						// These order-level errors finish the whole activity, and this class shows
						// no message for them.
						case MISSING_COLLECTION_SLOT_ORDER:
						case INVALID_ORDER_CUTOFF:
						case MIN_ORDER_VALUE:
						case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
						case OVERLOADED_NUTRILON:
						case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES:
							requireActivity().finish();
							break;
						// Any other code falls back to the same non-cancelable error dialog used
						// when there is no result error.
						default:
							final ErrorInfo errorInfo = new ErrorInfo(getActivity(), exception);
							final JumboErrorDialogOkFragment fragment = JumboErrorDialogOkFragment.newInstance(errorInfo,
									(dialog, which) -> dialog.dismiss()
							);
							fragment.setCancelable(false);
							// commitAllowingStateLoss lets the dialog be added even when the
							// callback arrives after the state was saved, where a plain commit
							// would throw.
							getParentFragmentManager().beginTransaction().add(fragment, "errordialog").commitAllowingStateLoss();
					}
				} else {
					final ErrorInfo errorInfo = new ErrorInfo(getActivity(), exception);
					final JumboErrorDialogOkFragment fragment = JumboErrorDialogOkFragment.newInstance(errorInfo,
							(dialog, which) -> dialog.dismiss()
					);
					fragment.setCancelable(false);
					getParentFragmentManager().beginTransaction().add(fragment, "errordialog").commitAllowingStateLoss();
				}
			}
		});
	}

	@Override
	protected void removeVoucher(final String voucher) {
		showLoadingDialog();

		getLoaderManager().restartLoader(LOADER_REMOVE_VOUCHER_ID, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
			@Override
			public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
				return new JumboBaseLoader<OrderDetailsResult>(getActivity()) {
					@Override
					protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> resultHandler) {
						final Order order = requireArguments().getParcelable(EXTRA_ORDER);
						final Address address = requireArguments().getParcelable(EXTRA_HD_ADDRESS);
						if (order != null) {
							OrderDao orderDao = KoinJavaComponent.get(OrderDao.class);
							orderDao.updateOrderPreview(order, null, voucher, null, null, address, resultHandler);
						}
					}
				};
			}

			@Override
			public void onLoaderTaskSuccess(OrderDetailsResult orderResult) {
				dismissLoadingDialog();
				// Unlike addVoucher, success here leaves voucherState, the input and the button
				// state untouched.
				showToastMessage(getString(R.string.core_toast_voucherCodeRemoved));
				if (mListener != null) {
					mListener.triggerVoucherCode(orderResult.getOrder(), null);
				}
			}

			@Override
			public void onLoaderTaskFailed(CafException exception) {
				// Every failure here, whatever its code, shows the generic error dialog.
				dismissLoadingDialog();
				final ErrorInfo errorInfo = new ErrorInfo(getActivity(), exception);
				final JumboErrorDialogOkFragment fragment = JumboErrorDialogOkFragment.newInstance(errorInfo,
						(dialog, which) -> dialog.dismiss()
				);
				fragment.setCancelable(false);
				getParentFragmentManager().beginTransaction().add(fragment, "errordialog").commitAllowingStateLoss();
			}
		});
	}

	@Override
	protected void setOrderButtonText() {
		// Business accounts get one label whatever the order type. For other accounts the label
		// follows pickup or delivery, and any other type leaves the button text unchanged.
		AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);
		if (accountDao.isB2B() || accountDao.isB2BSUB()) {
			orderButton.setText(R.string.checkout_button_previewPageUpdateOrder_B2B);
		} else {
			if (order.getType() == Order.OrderType.PICKUP) {
				orderButton.setText(R.string.checkout_button_previewPageUpdateOrder);
			} else if (order.getType() == Order.OrderType.DELIVERY) {
				orderButton.setText(R.string.checkout_button_previewPageUpdateOrderHD);
			}
		}
	}

	private void showToastMessage(String message) {
		// Wraps the already resolved string in Text, the type the confirmation helper takes.
		SnackbarExtensionsKt.showConfirmToast(this, Text.Companion.of(message));
	}
}
