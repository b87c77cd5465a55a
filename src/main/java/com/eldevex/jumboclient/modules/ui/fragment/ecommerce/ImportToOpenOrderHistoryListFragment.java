/*
 * Lists the user's open orders so that one can be chosen to import into, with a heading row above
 * and a create-new-order row below. A MergeAdapter stacks three adapters in order: a one-row
 * header, the order rows, and a one-row button that also shows the current shopping-list
 * reservation when it is valid. The orders come from the fragment arguments and are set on the
 * order adapter after the list is built. Row and button taps go to the host activity, which
 * onAttach requires to implement ImportToOpenOrderListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.promotions.MergeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImportToOpenOrderHistoryListFragment extends BaseAnalyticsFragment {

	private static final String BUNDLE_OPEN_ORDERS = "bundle_open_orders";
	private ImportToOpenOrderListener mListener;


	/**
	 * The list is cast to ArrayList for the bundle, so callers must pass an ArrayList or the cast
	 * throws ClassCastException.
	 */
	public static Fragment newInstance(List<Order> openOrders) {
		Fragment fragment = new ImportToOpenOrderHistoryListFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(BUNDLE_OPEN_ORDERS, (ArrayList<? extends Parcelable>) openOrders);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.import_to_open_order_history_list_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

		// Adapters are shown in the order they are added, so the header, the order rows and the
		// button appear top to bottom.
		MergeAdapter mergeAdapter = new MergeAdapter();

		OrderAdapter adapter = new OrderAdapter();


		// add list header
		mergeAdapter.addAdapter(new BaseAdapter() {

			@Override public int getCount() { return 1; }

			@Override public Object getItem(int position) { return position; }

			@Override public long getItemId(int position) { return position; }

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Inflated once and then reused, since the header has no data to bind.
				if (convertView == null) {
					convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.import_order_history_list_header, null);
				}
				return convertView;
			}
		});

		mergeAdapter.addAdapter(adapter);


		// add create new order button
		final boolean isReservationValid = SlClassWiring.getShoppingListManager().getShoppingList().hasValidReservedTimeslot();

		// The reservation check above is read once, when the view is created. The button row does
		// not follow later reservation changes until the view is rebuilt.
		mergeAdapter.addAdapter(new BaseAdapter() {
			// Both formatters belong to this adapter and are created once, not on each getView
			// call.
			private final SimpleDateFormat formatterReservationStartDateTime = DateFormatUtil.getDutchFormatter("EEEE d MMM yyyy, HH:mm");
			private final SimpleDateFormat formatterReservationEndDateTime = DateFormatUtil.getDutchFormatter("HH:mm");

			@Override public int getCount() { return 1; }

			@Override public Object getItem(int position) { return position; }

			@Override public long getItemId(int position) { return position; }

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.import_to_open_order_new_order_button, null);
				}

				// GONE hides the reservation info so that it takes no space when there is no valid
				// reservation.
				convertView.findViewById(R.id.import_reservation_info).setVisibility(isReservationValid ? View.VISIBLE : View.GONE);

				// The listener is set on every bind, replacing the previous one on a recycled
				// view.
				convertView.findViewById(R.id.sl_checkout_button).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mListener.onCreateNewOrderClicked();
					}
				});

				if (isReservationValid) {

					// Only HOME_DELIVERY gets the delivery title. Any other slot type is shown
					// with the pick-up title.
					if (SlClassWiring.getShoppingListManager()
									.getShoppingList().getShoppingListData().getTimeSlot().getType() == TimeSlot.Type.HOME_DELIVERY) {
						((TextView) convertView.findViewById(R.id.add_to_reservation_title)).setText(
										getString(R.string.checkout_header_deliveryReservation));
					} else {
						((TextView) convertView.findViewById(R.id.add_to_reservation_title)).setText(
										getString(R.string.checkout_header_pickUpReservation));
					}

					// The start is formatted with day, date and time, and the end with time only.
					// They are joined by " - ", giving text of the form "<day> <date>, 10:00 -
					// 12:00".
					String timeSlotValidity =
									formatterReservationStartDateTime.format(SlClassWiring.getShoppingListManager()
																													.getShoppingList().getShoppingListData()
																													.getTimeSlot().getStartDateTime()) + " - " +
													formatterReservationEndDateTime.format(
																	SlClassWiring.getShoppingListManager().getShoppingList().getShoppingListData()
																					.getTimeSlot().getEndDateTime());

					((TextView) convertView.findViewById(R.id.add_to_reservation_info)).setText(timeSlotValidity);
				}

				return convertView;
			}
		});


		final ListView list = (ListView) view.findViewById(R.id.order_history_list);
		list.setAdapter(mergeAdapter);

		// The orders are set after the list has its adapter, and notifyDataSetChanged lets the
		// merged list pick up the new rows.
		final List<Order> openOrders = getArguments().getParcelableArrayList(BUNDLE_OPEN_ORDERS);
		adapter.setList(openOrders);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that is not a listener fails on attach with a message naming it and the
			// required interface, rather than failing later on a tap.
			mListener = (ImportToOpenOrderListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(
                    activity.toString() + " must implement " + ImportToOpenOrderListener.class.getName());
		}
	}

	/**
	 * Binds one open order per row: the order number, a reservation title and date chosen by order
	 * type, and a tap that reports that order.
	 */
	private class OrderAdapter extends ListAdapter<Order> {
		private final SimpleDateFormat formatterOrderDate = DateFormatUtil.getDutchFormatter("EEEE d MMMM");

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final Order order = (Order) getItem(position);
			if (convertView == null) {
				// Rows are recycled, so every field below is set or cleared on each bind to keep a
				// previous order's text from showing.
				convertView = getActivity().getLayoutInflater().inflate(R.layout.import_order_history_item, parent, false);
			}


			((TextView) convertView.findViewById(R.id.import_order_nr)).setText(
							getResources().getString(R.string.orders_label_orderNumber) + " " + order.getId());

			// A row's title and date are set only when its type matches and the matching details
			// are present. Otherwise they are cleared.
			if (order.getType() == Order.OrderType.DELIVERY && order.getDelivery() != null) {
				((TextView) convertView.findViewById(R.id.order_type_title)).setText(
								getString(R.string.checkout_header_deliveryReservation));

				// The text is the date from getDate turned into a Date, a space, the time value,
				// and the hours-format string filled with an empty argument. Its first character
				// is then upper-cased with the default locale.
				String deliveryDateText = formatterOrderDate.format(new Date(order.getDelivery().getDate())) + " " +
								order.getDelivery().getTime() + getString(R.string.core_label_timeHours_format, "");
				deliveryDateText =
								deliveryDateText.substring(0, 1).toUpperCase(Locale.getDefault()) + deliveryDateText.substring(1);

				((TextView) convertView.findViewById(R.id.order_date)).setText(deliveryDateText);
			} else if (order.getType() == Order.OrderType.PICKUP && order.getPickup() != null) {
				((TextView) convertView.findViewById(R.id.order_type_title)).setText(
								getString(R.string.checkout_header_pickUpReservation));

				// Built the same way as the delivery text, but from the pickup details.
				String pickUpDateText = formatterOrderDate.format(new Date(order.getPickup().getDate())) + " " +
								order.getPickup().getTime() + getString(R.string.core_label_timeHours_format, "");
				pickUpDateText =
								pickUpDateText.substring(0, 1).toUpperCase(Locale.getDefault()) + pickUpDateText.substring(1);

				((TextView) convertView.findViewById(R.id.order_date)).setText(pickUpDateText);
			} else {
				((TextView) convertView.findViewById(R.id.order_type_title)).setText("");
				((TextView) convertView.findViewById(R.id.order_date)).setText("");
			}

			// order is final and captured on each bind, so a tap reports the order this row
			// currently shows.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.onOrderClicked(order);
				}
			});

			return convertView;
		}
	}


	/**
	 * Implemented by the host activity; onAttach enforces this.
	 */
	public interface ImportToOpenOrderListener {
		void onOrderClicked(Order order);

		void onCreateNewOrderClicked();
	}
}
