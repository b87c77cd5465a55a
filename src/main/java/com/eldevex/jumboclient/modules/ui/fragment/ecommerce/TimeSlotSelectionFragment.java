/*
 * Lists the time slots of one day and passes the tapped slot to the host activity. onCreate reads
 * the TimeSlotDay from the arguments, and onViewCreated binds the views and builds the adapter.
 * setUpViews then shows either the filled list or an empty-state text. The inner adapter draws
 * each slot as a start–end time range with its price: a free label when the amount is zero, or an
 * unavailable label with dimmed rows. It also disables unavailable rows so they cannot be tapped.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;

import java.text.SimpleDateFormat;
import java.util.List;

public class TimeSlotSelectionFragment extends BaseAnalyticsFragment {

    private ListView list;
    private CalendarListAdapter adapter;

    private TextView listEmptyState;

    private TimeSlotDay timeSlotDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The day is read in onCreate, before the view exists, under the key "extra_item", which
        // the creator of this fragment must use.
        timeSlotDay = getArguments().getParcelable("extra_item");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pickup_timeslot_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = (ListView)view.findViewById(R.id.timeslot_picker_list);
        listEmptyState = (TextView)view.findViewById(R.id.timeslot_picker_list_empty_state);

        // A new adapter is built each time the view is created, and it is cleared before
        // setUpViews fills it.
        adapter = new CalendarListAdapter(getActivity());
        adapter.clear();

        //setting up the list of timeslots
        setUpViews();
    }

    private void setUpViews() {

        List<TimeSlot> timeSlots = timeSlotDay.getTimeSlots();

        // A null list and an empty list both lead to the empty-state text.
        if (timeSlots != null && timeSlots.size() > 0) {
            // Shows the list adapter as default
            list.setVisibility(View.VISIBLE);
            listEmptyState.setVisibility(View.GONE);

            //add timeslots to adapter
            adapter.add(timeSlotDay.getTimeSlots());
            list.setAdapter(adapter);
            // The host activity is cast to TimeSlotSelectionListener at each tap, which throws if
            // it does not implement it. Taps only arrive for rows that isEnabled allows.
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TimeSlotSelectionListener listener = ((TimeSlotSelectionListener)getActivity());
                    listener.onTimeSlotSelected(adapter.getItem(position));
                }
            });

        } else {
            // Shows the empty states if no timeslots
            list.setVisibility(View.GONE);
            listEmptyState.setVisibility(View.VISIBLE);
        }
    }


    /* INTERFACE */
    public interface TimeSlotSelectionListener {
        void onTimeSlotSelected(TimeSlot timeSlot);
    }

    /* ADAPTER */

    public final class CalendarListAdapter extends AbstractPageListAdapter<TimeSlot> {

        private final Context context;

        /**
         * Instantiates a new time slot list adapter.
         *
         * @param context the context
         */
        public CalendarListAdapter(final Context context) {
            super(context);
            this.context = context;
        }


        @Override
        protected View getRowView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // Reuses a recycled row only if it carries a ViewHolder tag; otherwise it inflates a
            // new row and attaches a holder.
            if(convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.timeslot_picker_list_row, parent, false);

                holder = new ViewHolder();

                holder.time_slot_text  = (TextView)convertView.findViewById(R.id.timeslot_cell);
                holder.time_slot_price = (TextView)convertView.findViewById(R.id.timeslot_price);
                holder.view_container = convertView.findViewById(R.id.sf_time_slot_item);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TimeSlot times = getItem(position);

            // Example: a slot from 09:00 to 11:30 is shown as "09:00 - 11:30".
            SimpleDateFormat formatter = DateFormatUtil.getDutchFormatter("HH:mm");
            String timeFrom = formatter.format(times.getStartDateTime());
            String timeTo = formatter.format(times.getEndDateTime());

            holder.time_slot_text.setText(timeFrom + " - " + timeTo);

            if(times.isAvailable()) {
                // A price of exactly 0 shows the free label instead of the formatted zero amount.
                if (times.getPrice().getAmount() == 0L) {
                    holder.time_slot_price.setText(ResUtil.getString(getActivity(), R.string.checkout_label_free));
                } else {
                    holder.time_slot_price.setText(times.getPrice().getFormattedString());
                }
                // Every alpha is reset to 1, because a recycled row may still carry 0.5 from an
                // unavailable slot.
                holder.view_container.setAlpha(1.0f);
                holder.time_slot_price.setAlpha(1.0f);
                holder.time_slot_text.setAlpha(1.0f);
            } else {
                holder.time_slot_price.setText(ResUtil.getString(getActivity(), R.string.checkout_label_unavailable));
                // Alters the style to NOT Available Timeslot
                holder.view_container.setAlpha(0.5f);
                holder.time_slot_price.setAlpha(0.5f);
                holder.time_slot_text.setAlpha(0.5f);
            }

            return convertView;
        }

        /**
         * Returning false for unavailable slots stops the ListView from sending clicks for them,
         * so onItemClick only gets available slots.
         */
        @Override
        public boolean isEnabled(int position) {
            TimeSlot times = getItem(position);
            if (times.isAvailable()) {
                return super.isEnabled(position);
            } else {
                return false;
            }
        }

        /**
         * Caches the row's child views, so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView time_slot_text;
            TextView time_slot_price;
            View view_container;
        }

    }

}
