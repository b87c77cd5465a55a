/*
 * Shows one day's time slots at a time and lets the user step between days, starting at the index
 * passed in. A ViewPager with one TimeSlotSelectionFragment page per day, the previous and next
 * arrows, and the date header all read and write the shared timeSlotDayIndex, and each change
 * refreshes the header and the arrow states. The header and icon slide between two layouts, in
 * animateIn after resume and in animateOut. The listener from setListener hears of date changes
 * and must be set before the user can navigate.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.pageradapter.ListDataViewPagerFragmentAdapter;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragment for displaying time slots to choose from.
 */
public class PickUpTimeSlotFragment extends BaseAnalyticsFragment {

    //region INSTANCE

    private static final String BUNDLE_DISPLAY_INFO_PARAM = "bundle_display_info_param";
    private static final String BUNDLE_PICKUP_TIME_PARAM = "bundle_pickup_time_info";
    private static final String BUNDLE_PICKUP_TIME_INDEX_PARAM = "bundle_pickup_time_index";

    private ArrayList<TimeSlotDay> timeSlotDays;
    /**
     * Index of the shown day in timeSlotDays, or -1 when the arguments lack it. The arrows keep it
     * between 0 and size-1, and the pager sets it to the selected page.
     */
    private int timeSlotDayIndex;

    private View pickupTimeContainer;
    private ImageView dateIcon;
    private TextView dateInfo;
    private ImageView datePrev;
    private ImageView dateNext;

    private IPickUpTimeSlotFragment mListener;

    private View calendarInfo;

    private ViewPager viewPager;
    private ListDataViewPagerFragmentAdapter<TimeSlotDay> adapterPager;
    private ViewPager.OnPageChangeListener mPageListener;

    /**
     * Packs the store, the day list and the starting index into the arguments that onCreate reads
     * back.
     */
    public static PickUpTimeSlotFragment create(Store info, ArrayList<TimeSlotDay> timeSlotDays, int timeSlotDayIndex) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_DISPLAY_INFO_PARAM, info);
        bundle.putParcelableArrayList(BUNDLE_PICKUP_TIME_PARAM, timeSlotDays);
        bundle.putInt(BUNDLE_PICKUP_TIME_INDEX_PARAM, timeSlotDayIndex);
        PickUpTimeSlotFragment frag = new PickUpTimeSlotFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        timeSlotDays = arguments.getParcelableArrayList(BUNDLE_PICKUP_TIME_PARAM);
        timeSlotDayIndex = arguments.getInt(BUNDLE_PICKUP_TIME_INDEX_PARAM, -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.timeslot_picker_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        calendarInfo = view.findViewById(R.id.store_finder_calendar_info);
        pickupTimeContainer = view.findViewById(R.id.pickup_time_container);

        super.onViewCreated(view, savedInstanceState);
        this.dateIcon = (ImageView) view.findViewById(R.id.date_icon);
        this.dateInfo = (TextView) view.findViewById(R.id.date_text);

        this.datePrev = (ImageView) view.findViewById(R.id.date_move_prev);
        this.datePrev.setVisibility(View.VISIBLE);
        // Steps back one day unless already on the first. The button states are refreshed and the
        // listener is told of a date change even when the index did not move, so mListener must
        // already be set.
        this.datePrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSlotDayIndex > 0) {
                    timeSlotDayIndex--;
                    fillUpDateInfo(true);
                }

                refreshEnableStateButtons();
                mListener.trackDateChanged();
            }
        });

        this.dateNext = (ImageView) view.findViewById(R.id.date_move_next);
        this.dateNext.setVisibility(View.VISIBLE);
        this.dateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with three days and index 1, a press moves to 2; a further press leaves
                // it at 2 but still reports a date change.
                if (timeSlotDayIndex < timeSlotDays.size()-1) {
                    timeSlotDayIndex++;
                    fillUpDateInfo(true);
                }

                refreshEnableStateButtons();
                mListener.trackDateChanged();
            }
        });

        calendarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the host activity with a cancelled result and no transition animation.
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
            }
        });

        this.viewPager = (ViewPager) view.findViewById(R.id.view_pager_date);
        // One page per day, built from the same list object held in timeSlotDays.
        this.adapterPager = new ListDataViewPagerFragmentAdapter<>(
                getActivity(),
                null,
                timeSlotDays,
                TimeSlotSelectionFragment.class);
        this.viewPager.setAdapter(adapterPager);

        this.mPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int pos) {
                // Pager moves made by fillUpDateInfo(true) set the index first, so they arrive
                // here equal to it and are not reported again; a swipe to another day is reported.
                if (pos != timeSlotDayIndex) {
                    mListener.trackDateChanged();
                }
                timeSlotDayIndex = pos;
                refreshEnableStateButtons();
                // The pager is already on this page, so only the header and buttons are updated.
                fillUpDateInfo(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        };
        this.viewPager.setOnPageChangeListener(mPageListener);

        // Shows the starting day and moves the pager to it. The container stays transparent until
        // animateIn runs after resume.
        fillUpDateInfo(true);
        pickupTimeContainer.setAlpha(0f);
    }

    private void fillUpDateInfo(boolean refreshPager) {

        // Requires timeSlotDayIndex to be a valid position in the list. The day is formatted with
        // a weekday, day, month and year pattern, then the first character is upper-cased using
        // the default locale.
        String dateFormat = DateFormatUtil.getDutchFormatter("EEEE d MMMM yyyy").format(timeSlotDays.get(timeSlotDayIndex).getDate());
        // Capitalize
        dateFormat = dateFormat.substring(0,1).toUpperCase(Locale.getDefault()) + dateFormat.substring(1);
        dateInfo.setText(dateFormat);

        refreshEnableStateButtons();

        if (refreshPager) {
            viewPager.setCurrentItem(timeSlotDayIndex);
        }
    }

    private void refreshEnableStateButtons() {
        // Prev is disabled at the first day or below, next at the last day or beyond. Example:
        // with three days, index 0 disables prev and enables next; a single day disables both.
        if (timeSlotDayIndex <= 0) {
            datePrev.setEnabled(false);
        } else {
            datePrev.setEnabled(true);
        }

        if (timeSlotDayIndex >= timeSlotDays.size()-1) {
            dateNext.setEnabled(false);
        } else {
            dateNext.setEnabled(true);
        }
    }

    public void setListener(IPickUpTimeSlotFragment listener) {
        this.mListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posted to the container's message queue, so animateIn runs after onResume has returned
        // rather than inside it.
        pickupTimeContainer.post(new Runnable() {
            @Override
            public void run() {
                animateIn();
            }
        });
    }

    /**
     * Fades out the arrows and the pager and moves the header text to x 0. It then changes the
     * layout rules so the icon sits at the parent's left edge with the text to its right.
     */
    public void animateOut(final TimeSlot timeSlot) {

        ObjectAnimator.ofFloat(datePrev, "alpha", 0f).start();
        ObjectAnimator.ofFloat(dateNext, "alpha", 0f).start();
        ObjectAnimator.ofFloat(dateInfo, "x", 0f).start();

        final Animator animator = ObjectAnimator.ofFloat(viewPager, "alpha", 0f);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();

        RelativeLayout.LayoutParams paramsIcon = (RelativeLayout.LayoutParams) dateIcon.getLayoutParams();
        paramsIcon.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paramsIcon.addRule(RelativeLayout.LEFT_OF, -1); // Hack to remove the param
        dateIcon.setLayoutParams(paramsIcon);

        RelativeLayout.LayoutParams paramsText = (RelativeLayout.LayoutParams) dateInfo.getLayoutParams();
        paramsText.addRule(RelativeLayout.RIGHT_OF, R.id.date_icon);
        dateInfo.setLayoutParams(paramsText);

        // Positions are captured before the new rules take effect. On the next pre-draw, after
        // relayout, each view is set back to its old x and its translation animated to 0, so it
        // slides from the old spot to the new one. The listener removes itself so this happens
        // once.
        final float iconX = dateIcon.getX();
        final float infoX = dateInfo.getX();
        final ViewTreeObserver obss = dateIcon.getViewTreeObserver();
        obss.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                obss.removeOnPreDrawListener(this);
                dateIcon.setX(iconX);
                dateInfo.setX(infoX);

                ObjectAnimator.ofFloat(dateIcon, "translationX", 0f).start();
                ObjectAnimator.ofFloat(dateInfo, "translationX", 0f).start();
                return true;
            }
        });
    }

    /**
     * Reverses animateOut: fades everything back in and lays the icon out directly left of the
     * text instead of at the parent's left edge.
     */
    private void animateIn() {

        ObjectAnimator.ofFloat(pickupTimeContainer, "alpha", 1f).start();
        ObjectAnimator.ofFloat(viewPager, "alpha", 1f).start();

        ObjectAnimator.ofFloat(datePrev, "alpha", 1f).start();
        ObjectAnimator.ofFloat(dateNext, "alpha", 1f).start();

        RelativeLayout.LayoutParams paramsIcon = (RelativeLayout.LayoutParams) dateIcon.getLayoutParams();
        // A value of 0 clears the ALIGN_PARENT_LEFT rule that animateOut added.
        paramsIcon.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        paramsIcon.addRule(RelativeLayout.LEFT_OF, R.id.date_text);
        dateIcon.setLayoutParams(paramsIcon);

        RelativeLayout.LayoutParams paramsText = (RelativeLayout.LayoutParams) dateInfo.getLayoutParams();
        paramsText.addRule(RelativeLayout.RIGHT_OF, 0); // Hack to remove the parameter
        dateInfo.setLayoutParams(paramsText);

        // Same capture and pre-draw slide as in animateOut, moving both views from their previous
        // positions into the new layout.
        final float iconX = dateIcon.getX();
        final float infoX = dateInfo.getX();
        final ViewTreeObserver obss = dateIcon.getViewTreeObserver();
        obss.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                obss.removeOnPreDrawListener(this);
                dateIcon.setX(iconX);
                dateInfo.setX(infoX);

                ObjectAnimator.ofFloat(dateIcon, "translationX", 0f).start();
                ObjectAnimator.ofFloat(dateInfo, "translationX", 0f).start();
                return true;
            }
        });
    }

    /*
     * Fragment communication
     *
     */

    /**
     * A listener set through setListener
     * to hear about pick up time slot events.
     * A change from the user in the selection of a new date.
     */
    public interface IPickUpTimeSlotFragment {
        /**
         * Called on every arrow press and on every swipe to a different page.
         */
        void trackDateChanged();
    }
}
