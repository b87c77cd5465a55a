/*
 * Shows the time slots of one day in a list and reports the slot the user picks. The day arrives
 * through the arguments bundle built by newInstance, and onViewCreated reads it back before
 * setUpViews either fills the adapter or shows an empty state. A row click passes the slot to the
 * hosting activity as a TimeSlotSelectionListener and logs an analytics event with the slot's
 * start and end time. The inner adapter draws each row with its times, its price, an optional old
 * price with a discount label, and dims and disables slots that are not available.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.application.tabnavigation.fragment.TabFragment;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.checkout.storefinder.TimeSlot;
import com.obdalio.services.checkout.storefinder.TimeSlotDay;

import java.text.SimpleDateFormat;
import java.util.List;

public class TimeSlotViewPagerFragment extends TabFragment {

    /**
     * Bundle key written by newInstance and read in onViewCreated; both must use this same key or
     * the day is not found.
     */
    private static final String TIME_SLOT_DAY = "TimeSlotDay";
    private ListView list;
    private View listFooter;
    private CalendarListAdapter adapter;
    private JumboContentStateInterface contentStateView;
    private TimeSlotDay timeSlotDay;

    /**
     * The hosting activity must implement this, since the click handler casts getActivity() to it
     * without a check and a host that does not implement it throws ClassCastException on the first
     * tap.
     */
    public interface TimeSlotSelectionListener {
        void onTimeSlotSelected(final TimeSlot timeSlot);
    }

    /**
     * The day is stored as a parcelable argument rather than a field, so the fragment can be
     * rebuilt from its arguments when Android recreates it.
     */
    public static TimeSlotViewPagerFragment newInstance(final TimeSlotDay timeSlotDay) {
        TimeSlotViewPagerFragment fragment = new TimeSlotViewPagerFragment();
        Bundle args = new Bundle();
        args.putParcelable(TIME_SLOT_DAY, timeSlotDay);
        fragment.setArguments(args);
        return fragment;
    }

    public TimeSlotViewPagerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Page and checkout-step tracking run on each view creation, so they fire again whenever
        // the view is rebuilt.
        getTracker().trackPage(R.string.ecommerce_view_selectDateAndTime);
        // Track the choose date and time checkout step
        getTracker().measureCheckoutStep(
                getResources().getInteger(R.integer.analytics_checkout_stepChooseDateAndTime), null);

        // Inflated with no parent because it is only attached later, in onViewCreated, as a list
        // footer.
        listFooter = inflater.inflate(R.layout.time_slot_fragment_disclaimer_footer, null);
        return inflater.inflate(R.layout.time_slots_view_pager_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.timeslot_list);
        // The footer is added before setUpViews calls setAdapter, because on older platform
        // versions ListView only accepts footers before an adapter is set.
        list.addFooterView(listFooter);

        contentStateView = (JumboContentStateInterface)view.findViewById(R.id.content_state_view);

        // Depends on the fragment having been created through newInstance; without those arguments
        // getArguments() returns null here.
        timeSlotDay = getArguments().getParcelable(TIME_SLOT_DAY);
        adapter = new CalendarListAdapter(getActivity());
        adapter.clear();
        setUpViews();
    }

    private void setUpViews() {
        List<TimeSlot> timeSlots = timeSlotDay.getTimeSlots();
        // A null list and an empty list both take the empty-state branch.
        if (timeSlots != null && timeSlots.size() > 0) {
            list.setVisibility(View.VISIBLE);

            adapter.add(timeSlotDay.getTimeSlots());
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> {
                // The footer row sits just past the adapter's items, e.g. with 3 slots the footer
                // is at position 3, so this check keeps taps on the footer from being treated as a
                // slot.
                if (position < adapter.getCount()) {
                    ((TimeSlotSelectionListener) getActivity()).onTimeSlotSelected(adapter.getItem(position));

                    // track Event timeslot
                    final TimeSlot timeSlot = adapter.getItem(position);
                    // The event label joins the times with a bare hyphen, e.g. "09:00-10:00",
                    // unlike the spaced form shown in the row.
                    final SimpleDateFormat dutchFormatter = DateFormatUtil.getDutchFormatter("HH:mm");

                    String timeSlotStart = dutchFormatter.format(timeSlot.getStartDateTime());
                    String timeSlotEnd = dutchFormatter.format(timeSlot.getEndDateTime());
                    getTracker().trackEvent(new AnalyticsEvent(
                            getActivity().getString(R.string.shoppingList_action_order),
                            getActivity().getString(R.string.ecommerce_action_selectPickupTime),
                            timeSlotStart + "-" + timeSlotEnd, 0L));
                }
            });
        } else {
            list.setVisibility(View.GONE);
            contentStateView.setEmptyState(
                getString(R.string.checkout_label_emptyTimeSlotsForDay),
                R.drawable.view_daypicker_emptystate
            );
        }
    }

    /**
     * Rows are recycled, so every discount-related view is hidden first; otherwise a row that once
     * showed a discount would keep its old price when reused for a plain slot.
     */
    private void setViewStateToStart(CalendarListAdapter.ViewHolder holder) {
        holder.tvTimeSlotPriceOld.setVisibility(View.GONE);
        holder.tvTimeSlotPriceDiscountLabel.setVisibility(View.GONE);
        holder.llTimeSlotPriceOldParent.setVisibility(View.GONE);
    }

    @Override
    public void onSelected() {
        //Do nothing
    }

    @Override
    public void onUnselected() {
        //Do Nothing
    }

    @Override
    public void resetNavigationFragment() {
        //Do Nothing
    }

    private final class CalendarListAdapter extends AbstractPageListAdapter<TimeSlot> {

        private final Context context;

        CalendarListAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected View getRowView(int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;

            // A recycled view is reused only when it carries a ViewHolder tag, which is set in the
            // else branch below.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            }
            else {
                convertView = LayoutInflater.from(context).inflate(R.layout.timeslot_picker_list_row, parent,
                        false);

                holder = new ViewHolder();
                holder.tvTimeSlotText = convertView.findViewById(R.id.timeslot_cell);
                holder.tvTimeSlotPrice = convertView.findViewById(R.id.timeslot_price);
                holder.tvTimeSlotPriceOld = convertView.findViewById(R.id.timeslot_price_old);
                holder.llTimeSlotPriceOldParent = convertView.findViewById(R.id.timeslot_price_old_parent);
                holder.tvTimeSlotPriceDiscountLabel = convertView.findViewById(R.id.timeslot_price_discount_label);
                holder.vContainer = convertView.findViewById(R.id.sf_time_slot_item);
                convertView.setTag(holder);
            }

            setViewStateToStart(holder);

            final TimeSlot timeSlot = getItem(position);
            final SimpleDateFormat dutchFormatter = DateFormatUtil.getDutchFormatter("HH:mm");

            String timeSlotStart = dutchFormatter.format(timeSlot.getStartDateTime());
            String timeSlotEnd = dutchFormatter.format(timeSlot.getEndDateTime());
            holder.tvTimeSlotText.setText(timeSlotStart + " - " + timeSlotEnd);

            if (timeSlot.isAvailable()) {

                // Alpha is set back to full on every bind because a recycled row may have been
                // dimmed to 0.5 by an unavailable slot.
                final float nonDisabledStateAlpha = 1.0f;
                holder.vContainer.setAlpha(nonDisabledStateAlpha);
                holder.tvTimeSlotPrice.setAlpha(nonDisabledStateAlpha);
                holder.tvTimeSlotText.setAlpha(nonDisabledStateAlpha);

                // The discount layout needs both a new price and a discount; then the regular
                // price moves to the old-price field and the new price becomes the main price.
                if (timeSlot.getNewPrice() != null && timeSlot.getDiscount() != null) {

                    final String OverWrittenPriceLabel = timeSlot.getPrice().getFormattedStringWithoutCurrencySymbol();

                    holder.tvTimeSlotPriceOld.setText(OverWrittenPriceLabel);
                    holder.tvTimeSlotPriceOld.setVisibility(View.VISIBLE);
                    holder.llTimeSlotPriceOldParent.setVisibility(View.VISIBLE);

                    final String discountedPriceLabel = timeSlot.getNewPrice().getFormattedStringWithoutCurrencySymbol();
                    holder.tvTimeSlotPrice.setText(discountedPriceLabel);

                    // A new price of zero shows the free-slot label instead of a discount amount.
                    if (timeSlot.getNewPrice().getAmount() == 0) {
                        holder.tvTimeSlotPriceDiscountLabel.setText(getString(R.string.checkout_label_free_slot));

                    } else {
                        final String discountAmount = timeSlot.getDiscount().getFormattedStringWithoutCurrencySymbol();
                        final String unwantedString = ",";
                        // Only the part before the first comma is kept, e.g. a formatted discount
                        // of "2,50" becomes "2", which is then followed by a space and the extra
                        // label text.
                        final String discountAmountCurrency = discountAmount.contains(unwantedString)? discountAmount.split(unwantedString)[0] : discountAmount;
                        holder.tvTimeSlotPriceDiscountLabel.setText(discountAmountCurrency.concat(" ").concat(getString(R.string.checkout_label_non_free_slot_additional_text)));

                    }
                    holder.tvTimeSlotPriceDiscountLabel.setVisibility(View.VISIBLE);
                }

                else {
                    final String priceLabel = timeSlot.getPrice().getFormattedStringWithoutCurrencySymbol();
                    holder.tvTimeSlotPrice.setText(priceLabel);
                }

            } else {
                // Unavailable slots show the unavailable text in the price field and are drawn at
                // half alpha; the discount views stay hidden by the earlier reset.
                holder.tvTimeSlotPrice.setText(getString(R.string.checkout_label_unavailable));
                final float disabledStateAlpha = 0.5f;
                holder.vContainer.setAlpha(disabledStateAlpha);
                holder.tvTimeSlotPrice.setAlpha(disabledStateAlpha);
                holder.tvTimeSlotText.setAlpha(disabledStateAlpha);
            }


            return convertView;
        }

        /*
        to make sure we ignore the unavailable time slots
         */
        @Override
        public boolean isEnabled(int position) {
            // Unavailable slots report themselves as disabled, so the list never calls the item
            // click handler for them and no selection or analytics event fires.
            return getItem(position).isAvailable() && super.isEnabled(position);
        }

        /**
         * Holds the row's view lookups so findViewById runs only when a row is first inflated.
         */
        private class ViewHolder {
            TextView tvTimeSlotText;
            TextView tvTimeSlotPrice;
            TextView tvTimeSlotPriceOld;
            LinearLayout llTimeSlotPriceOldParent;
            TextView tvTimeSlotPriceDiscountLabel;
            View vContainer;
        }
    }
}
