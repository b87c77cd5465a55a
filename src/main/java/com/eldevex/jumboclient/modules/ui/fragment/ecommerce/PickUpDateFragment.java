/*
 * Shows a calendar of pickup days for one store and passes the chosen day to the host. Once the
 * view exists it starts loader 0, which fetches time slots for getStoreIds() and the order type
 * from the arguments. On success, processValidDays turns the response into one TimeSlotDay per
 * calendar day from today on, and addDates feeds those days to the calendar grid, graying out days
 * with no available slot. The resulting timeSlotDays list is shared state: a tapped cell's tag is
 * an index into it, and after the fade-out that list and index go to the
 * PickupDateSelectedListener obtained in onAttach.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.component.CalendarGridLayout;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreTimeSlotsResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;
import com.eldevex.jumboclient.modules.ui.classwiring.storefinder.SfClassWiring;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Pick up date fragment.
 */
public class PickUpDateFragment extends BaseAnalyticsFragment {

    //region INSTANCE
    protected static final String BUNDLE_DISPLAY_INFO_KEY = "bundle_display_info_key";
    protected static final String BUNDLE_ORDER_TYPE = "bundle_order_type";

    /**
     * Made transparent when the view is created. Faded back in on resume, after a successful load
     * and after a failure that carries no exception, and faded out again before a tap is reported.
     */
    private View calendarContainer;
    private CalendarGridLayout calendarView;
    private JumboContentStateInterface contentStateView;

    private Store infoStore;
    private PickupDateSelectedListener pickupDateSelectedListener;
    /**
     * Rebuilt by processValidDays on each successful load. addDates and goToStoreTimeSlot rely on
     * its order matching the calendar cells, so an index taken from a cell tag addresses the same
     * day here.
     */
    private ArrayList<TimeSlotDay> timeSlotDays;

    /**
     * Orders days by ascending date, putting null entries before non-null ones; two nulls compare
     * equal.
     */
    private final Comparator<TimeSlotDay> comparatorStoreTimeSlot = new Comparator<TimeSlotDay>() {
        @Override
        public int compare(TimeSlotDay lhs, TimeSlotDay rhs) {

            if (lhs == null && rhs == null) {
                return 0;
            } else if (lhs == null) {
                return -1;
            } else if (rhs == null) {
                return 1;
            }

            Date d1 = lhs.getDate();
            Date d2 = rhs.getDate();
            return d1.compareTo(d2);
        }
    };

    /**
     * Packs the store and order type as parcelables. onCreate reads the store back and the loader
     * reads the order type, so both must be present.
     */
    public static PickUpDateFragment create(Store info, Order.OrderType type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_DISPLAY_INFO_KEY, info);
        bundle.putParcelable(BUNDLE_ORDER_TYPE, type);
        PickUpDateFragment frag = new PickUpDateFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.infoStore = getArguments().getParcelable(BUNDLE_DISPLAY_INFO_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_finder_date_picker_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.calendarContainer = view.findViewById(R.id.calendar_scroll_container);
        this.calendarView = (CalendarGridLayout) view.findViewById(R.id.calendar_view);

        this.contentStateView = (JumboContentStateInterface) view.findViewById(R.id.store_finder_date_picker_content_state_view);
        this.contentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                initLoader();
            }
        });

        // Starts hidden so the calendar can fade in. initLoader is also the retry action of the
        // content state view, so a failed load can be repeated from the UI.
        calendarContainer.setAlpha(0f);
        initLoader();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time if the host cannot receive the selection, with a message naming
            // the interface it must implement. Subclasses can supply another listener by
            // overriding getDateSelectedListener.
            pickupDateSelectedListener = getDateSelectedListener(activity);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + PickupDateSelectedListener.class.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ObjectAnimator.ofFloat(calendarContainer, "alpha", 1f).start();
    }

//endregion

//region BASE LOADER INIT

    private void initLoader() {
        // Uses loader id 0 with no arguments. Both result callbacks destroy that loader, so the
        // next initLoader call, from a retry or a new view, creates a new loader and fetches
        // again.
        getLoaderManager().initLoader(0, null, new JumboBaseLoaderResultHandler<StoreTimeSlotsResult>() {

            @Override
            public JumboBaseLoader<StoreTimeSlotsResult> onCreateBaseLoader() {

                return new JumboBaseLoader<StoreTimeSlotsResult>(getActivity()) {

                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<StoreTimeSlotsResult> loaderCallback) {
                        // Shows the busy state before the request starts; the order type is sent
                        // in its toString form.
                        contentStateView.setBusyState();
                        SfClassWiring.getStoreFinderManager().getTimeSlots(
                                getStoreIds(),
                                getArguments().getParcelable(BUNDLE_ORDER_TYPE).toString(),
                                null,
                                loaderCallback);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(StoreTimeSlotsResult storeTimeSlotResult) {
                getLoaderManager().destroyLoader(0);
                // A null result is treated as empty rather than as an error, and no days are built
                // from it.
                if (storeTimeSlotResult == null) {
                    contentStateView.setEmptyState(null);
                } else {
                    contentStateView.setContentState();

                    timeSlotDays = processValidDays(storeTimeSlotResult);
                    addDates(storeTimeSlotResult.getToday());

                    ObjectAnimator.ofFloat(calendarContainer, "alpha", 1f).start();
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                getLoaderManager().destroyLoader(0);
                contentStateView.setErrorState(e);
                if (e == null) {
                    ObjectAnimator.ofFloat(calendarContainer, "alpha", 1f).start();
                }
            }
        });
    }

//endregion

//region IMPL

    private void addDates(Date today) {

        // Both arrays run parallel to timeSlotDays: index i holds that day's time in milliseconds
        // and whether its cell is grayed out.
        long[] dates = new long[timeSlotDays.size()];
        boolean[] grayedOutDates = new boolean[timeSlotDays.size()];

        for (int i = 0 ; i < timeSlotDays.size(); i++) {
            TimeSlotDay pupTime = timeSlotDays.get(i);

            dates[i] = pupTime.getDate().getTime();

            if (pupTime.getTimeSlots().size() == 0) {
                grayedOutDates[i] = true;
            } else {
                // Strategy: go through all time slots: as soon as a SINGLE time slot is valid, the whole day is active (not grayed out)
                for (TimeSlot time : timeSlotDays.get(i).getTimeSlots()) {
                    // Reset to grayed for each slot examined, so the day stays grayed unless some
                    // slot is available. For example, slots [unavailable, available] leave false
                    // after the second one.
                    grayedOutDates[i] = true;
                    if (time.isAvailable()) {
                        grayedOutDates[i] = false;
                        break;
                    }
                }
            }
        }

        // Each cell's tag must hold its day index as text; the index is parsed here and used after
        // the fade-out.
        calendarView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int storeTimeSlotIndex = Integer.valueOf(v.getTag().toString());
                animateOut(storeTimeSlotIndex);
            }
        });

        // The calendar end is the last day's time when that day falls after today, otherwise
        // today's time. Example: today is day 10 of the year and the list ends on day 12, so the
        // end is day 12; a list ending on day 10 or earlier, or an empty one, ends at today.
        long endDate;
        if (dates.length > 0) {
            endDate = dates[dates.length - 1];

            Date tempDate = new Date();
            tempDate.setTime(endDate);

            Calendar calendarToday = Calendar.getInstance();
            calendarToday.setTime(today);

            Calendar calendarDate = Calendar.getInstance();
            calendarDate.setTime(tempDate);

            if (!isAfterDay(calendarToday, calendarDate)) {
                endDate = today.getTime();
            }

        } else {
            endDate = today.getTime();
        }

        calendarView.setDates(today.getTime(), endDate, today.getTime(), dates, grayedOutDates);

    }

    /**
     * Order days
     * Add missing dates
     */
    private ArrayList<TimeSlotDay> processValidDays(StoreTimeSlotsResult storeTimeSlotResult) {
        // The server list is copied before sorting, so its own order is left as it was. An empty
        // list becomes a single empty day for today.
        List<TimeSlotDay> data = storeTimeSlotResult.getTimeSlots().getData();
        Date today = storeTimeSlotResult.getToday();

        ArrayList<TimeSlotDay> sortedList = new ArrayList<>(data);
        if (sortedList.size() > 0) {
            Collections.sort(sortedList, comparatorStoreTimeSlot);

            ArrayList<TimeSlotDay> result = new ArrayList<>();

            // Starts at today, keeping today's time of day, and advances one calendar day per
            // pass; every filled-in day carries that same time of day.
            Calendar iterator = Calendar.getInstance();
            iterator.setTime(today);

            Calendar lastDate = Calendar.getInstance();
            lastDate.setTime(sortedList.get(sortedList.size() - 1).getDate());

            // True when today falls after the last listed day, that is, every returned day lies in
            // the past. The result is then just one empty day for today.
            boolean lastDateBeforeIterator = isAfterDay(lastDate, iterator);

            // Prevent endless loop
            int limitDates = 90;
            if (lastDateBeforeIterator) {

                TimeSlotDay pupTime = new TimeSlotDay(iterator.getTime(), new ArrayList<>(), null, null);
                result.add(pupTime);

            } else {

                // Walks each day from today up to and including the last listed day, at most 90
                // passes. Example: today is Monday and the sorted days are Wednesday and Thursday,
                // giving empty Monday and Tuesday, then the listed Wednesday and Thursday: four
                // entries. Listed days before today are dropped.
                while (!isAfterDay(lastDate, iterator) && limitDates > 0) {

                    TimeSlotDay itemInList = null;

                    Calendar calendarLeft = Calendar.getInstance();
                    calendarLeft.setTime(iterator.getTime());
                    // Scans the whole list without stopping, so when two entries fall on the same
                    // day the later one in sorted order is kept.
                    for (TimeSlotDay pupTime : sortedList) {

                        Calendar calendarRight = Calendar.getInstance();
                        calendarRight.setTime(pupTime.getDate());

                        if (isSameDay(calendarLeft, calendarRight)) {
                            itemInList = pupTime;
                        }
                    }

                    if (itemInList == null) {
                        // We have no item in storeTimeSlotList, so construct it and add it!
                        TimeSlotDay pupTime = new TimeSlotDay(iterator.getTime(), new ArrayList<>(), null, null);
                        result.add(pupTime);
                    } else {
                        result.add(itemInList);
                    }

                    iterator.add(Calendar.DATE, 1);
                    --limitDates;
                }
            }

            sortedList = result;
        } else {
            TimeSlotDay pupTime = new TimeSlotDay(today, new ArrayList<>(), null, null);
            sortedList.add(pupTime);
        }

        return sortedList;
    }

    /**
     * True when the second calendar's day is strictly later than the first's, comparing era, then
     * year, then day of year, and ignoring the time of day; the same day gives false.
     */
    private boolean isAfterDay(Calendar calendarDateFirst, Calendar calendarDateSecond) {
        return calendarDateSecond.get(Calendar.ERA) > calendarDateFirst.get(Calendar.ERA)
                || (calendarDateSecond.get(Calendar.ERA) == calendarDateFirst.get(Calendar.ERA) && (
                calendarDateSecond.get(Calendar.YEAR) > calendarDateFirst.get(Calendar.YEAR)
                        || calendarDateSecond.get(Calendar.YEAR) == calendarDateFirst.get(Calendar.YEAR)
                        &&
                        (calendarDateSecond.get(Calendar.DAY_OF_YEAR) > calendarDateFirst.get(Calendar.DAY_OF_YEAR))));
    }

    /**
     * Compares era, year and day of year only, so two times on the same date with different hours
     * match.
     */
    private boolean isSameDay(Calendar calendarDateFirst, Calendar calendarDateSecond) {
        return calendarDateSecond.get(Calendar.ERA) == calendarDateFirst.get(Calendar.ERA)
                && calendarDateSecond.get(Calendar.YEAR) == calendarDateFirst.get(Calendar.YEAR)
                && calendarDateSecond.get(Calendar.DAY_OF_YEAR) == calendarDateFirst.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The stores whose time slots are loaded: here the one pick up point.
     */
    protected String getStoreIds() {
        return infoStore.getId();
    }

    /**
     * The host activity as the listener for a chosen date.
     */
    protected PickupDateSelectedListener getDateSelectedListener(Activity activity) {
        return (PickupDateSelectedListener) activity;
    }

    private void goToStoreTimeSlot(int storeTimeSlotIndex) {
        pickupDateSelectedListener.onPickupDateSelected(infoStore, timeSlotDays, storeTimeSlotIndex);
    }

    private void animateOut(final int storeTimeSlotIndex) {

        // The listener runs from onAnimationEnd, so the selection is reported after the calendar
        // has faded out; the other animation callbacks do nothing.
        Animator animator = ObjectAnimator.ofFloat(calendarContainer, "alpha", 0f);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                goToStoreTimeSlot(storeTimeSlotIndex);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        animator.start();
    }

//endregion

//region INTERFACE

    /**
     * A container Activity must implement this interface
     * in order to hear about pick up date events.
     * A change from the user in the selection of a new date.
     */
    public interface PickupDateSelectedListener {
        /**
         * Receives the store, the day list built by processValidDays (including filled-in empty
         * days) and the index of the tapped day in that list.
         */
        void onPickupDateSelected(Store info, ArrayList<TimeSlotDay> timeSlots, int timeSlotDayIndex);
    }

//endregion
}
