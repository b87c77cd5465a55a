/*
 * Lets the user page through home-delivery days in a ViewPager and shows the selected day's date
 * in a header with previous and next arrows. The arrows, a pager swipe and the initial setup all
 * move one shared index, storeTimeSlotIndex, and then redraw the header and the arrow enabled
 * states from it. The host must hand in a listener through setListener before any date change,
 * because every change is reported to it without a null check. The pickup-time container starts
 * fully transparent, and on resume a fade and slide animation brings the picker in.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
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

public class HDTimeSlotFragment extends BaseAnalyticsFragment {
	
	private static final String BUNDLE_DISPLAY_INFO_PARAM = "bundle_display_info_param";
	private static final String BUNDLE_HD_TIME_PARAM = "bundle_pickup_time_info";
	private static final String BUNDLE_HD_TIME_INDEX_PARAM ="bundle_pickup_time_index";
	
	private ArrayList<TimeSlotDay> timeSlotDays;
	/**
	 * Position of the shown day in timeSlotDays. The arrow handlers, the page listener and
	 * fillUpDateInfo all read and write it, so it must stay within 0 to size-1 whenever
	 * fillUpDateInfo runs.
	 */
	private int storeTimeSlotIndex;
	private ViewPager viewPager;
	private ListDataViewPagerFragmentAdapter<TimeSlotDay> adapterPager;
	private View calendarInfo;
	private TextView dateInfo;
	private ImageView datePrev, dateNext, dateIcon;
	private IHDTimeSlotFragment mListener;
	private View pickupTimeContainer;
	private ViewPager.OnPageChangeListener mPageListener;
	
	/**
	 * Factory static method to create the home delivery fragment for the proper store.
	 *  
	 * @param info   store passed in the arguments
	 * @param timeSlotDays  list of available days to make home delivery order
	 * @param timeSlotDayIndex index of the current time slot day to display on the first time
	 * @return a new instance of a HDTimeSlotFragment based on the data passed
	 */
	public static HDTimeSlotFragment create(Store info, ArrayList<TimeSlotDay> timeSlotDays, int timeSlotDayIndex) {
		Bundle bundle = new Bundle();
		bundle.putParcelable(BUNDLE_DISPLAY_INFO_PARAM, info);
		bundle.putParcelableArrayList(BUNDLE_HD_TIME_PARAM, timeSlotDays);
		bundle.putInt(BUNDLE_HD_TIME_INDEX_PARAM, timeSlotDayIndex);

		HDTimeSlotFragment fragment = new HDTimeSlotFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		timeSlotDays = arguments.getParcelableArrayList(BUNDLE_HD_TIME_PARAM);
		// Read with -1 as fallback. The value passed to create must be a valid position, because
		// fillUpDateInfo reads that element of timeSlotDays directly.
		storeTimeSlotIndex = arguments.getInt(BUNDLE_HD_TIME_INDEX_PARAM, -1);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.timeslot_picker_fragment, container, false);
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		calendarInfo = view.findViewById(R.id.store_finder_calendar_info);
		pickupTimeContainer = view.findViewById(R.id.pickup_time_container);
		super.onViewCreated(view, savedInstanceState);

		dateIcon = (ImageView)view.findViewById(R.id.date_icon);
		dateInfo = (TextView)view.findViewById(R.id.date_text);
		datePrev = (ImageView)view.findViewById(R.id.date_move_prev);
		datePrev.setVisibility(View.VISIBLE);
		datePrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moves back only when above the first day. fillUpDateInfo(true) also moves the
				// pager, and because the index already matches when onPageSelected fires, that
				// listener does not report the change a second time.
				if (storeTimeSlotIndex > 0) {
					storeTimeSlotIndex--;
					fillUpDateInfo(true);
				}
				refreshEnableStateButtons();
				mListener.trackDateChanged();
			}
		});
		dateNext = (ImageView)view.findViewById(R.id.date_move_next);
		dateNext.setVisibility(View.VISIBLE);
		dateNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same bound check at the other end: with three days the index stops at 2.
				if (storeTimeSlotIndex < timeSlotDays.size()-1) {
					storeTimeSlotIndex++;
					fillUpDateInfo(true);
				}
				refreshEnableStateButtons();
				mListener.trackDateChanged();
			}
		});
		calendarInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves the screen as cancelled, and overridePendingTransition(0, 0) removes the
				// exit animation.
				getActivity().setResult(Activity.RESULT_CANCELED);
				getActivity().finish();
				getActivity().overridePendingTransition(0, 0);
			}
		});

		viewPager = (ViewPager)view.findViewById(R.id.view_pager_date);
		adapterPager = new ListDataViewPagerFragmentAdapter<TimeSlotDay>(getActivity(), null, timeSlotDays, TimeSlotSelectionFragment.class);
		viewPager.setAdapter(adapterPager);

		mPageListener =  new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageSelected(int position) {
				// A swipe is reported only when it lands on a day other than the one the index
				// holds. Moves made by the arrows set the index first, so they are not reported
				// again here.
				if (position!=storeTimeSlotIndex) {
					mListener.trackDateChanged();
				}
				storeTimeSlotIndex = position;
				refreshEnableStateButtons();
				// Passes false because the pager is already on this page, so setCurrentItem is not
				// called again.
				fillUpDateInfo(false);
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		};
		viewPager.setOnPageChangeListener(mPageListener);

		// Runs after the page listener is attached. The pager is moved to the starting day while
		// the index already equals it, so no change is reported.
		fillUpDateInfo(true);
		// Starts transparent. animateIn fades it to full opacity after resume.
		pickupTimeContainer.setAlpha(0.f);
	}
	
	/**
	 * Writes the day at storeTimeSlotIndex into the header, then syncs the arrows. refreshPager is
	 * true when the index was changed outside the pager, so the pager must be moved to match it.
	 */
	private void fillUpDateInfo(boolean refreshPager) {
		String dateFormat = DateFormatUtil.getDutchFormatter("EEEE d MMMM yyyy").format(timeSlotDays.get(storeTimeSlotIndex).getDate());
		// Only the first character is upper-cased, using the default locale. The rest of the
		// formatted date is kept as produced.
		dateFormat = dateFormat.substring(0, 1).toUpperCase(Locale.getDefault()) + dateFormat.substring(1);
		dateInfo.setText(dateFormat);
		refreshEnableStateButtons();
		if (refreshPager) {
			viewPager.setCurrentItem(storeTimeSlotIndex);
		}
	}
	
	/**
	 * Disables any arrow that would leave the list. With three days, index 0 disables only
	 * previous, index 2 disables only next, and a single day disables both.
	 */
	private void refreshEnableStateButtons() {
		if (storeTimeSlotIndex <= 0) {
			datePrev.setEnabled(false);
		} else {
			datePrev.setEnabled(true);
		}
		if (storeTimeSlotIndex >= (timeSlotDays.size()-1)) {
			dateNext.setEnabled(false);
		} else {
			dateNext.setEnabled(true);
		}
	}
	
	public void setListener(IHDTimeSlotFragment listener) {
		mListener = listener;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Posted so the animation runs after the pending layout pass, when getX on the date views
		// returns laid-out positions.
		pickupTimeContainer.post(new Runnable() {
			@Override
			public void run() {
				animateIn();
			}
		});
	}
	
	public void animateOut(TimeSlot timeSlot) {

	}
	
	/**
	 * Fades four views to full opacity from whatever alpha they hold. It then moves the date icon
	 * and text to new layout rules and slides them smoothly into their new places.
	 */
	private void animateIn() {
		ObjectAnimator.ofFloat(pickupTimeContainer, "alpha", 1.f).start();
		ObjectAnimator.ofFloat(viewPager, "alpha", 1.f).start();
		ObjectAnimator.ofFloat(datePrev, "alpha", 1.f).start();
		ObjectAnimator.ofFloat(dateNext, "alpha", 1.f).start();
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dateIcon.getLayoutParams();
		// A rule value of 0 removes ALIGN_PARENT_LEFT, so the icon is placed by LEFT_OF the date
		// text instead. RIGHT_OF is removed from the text in the same way.
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		params.addRule(RelativeLayout.LEFT_OF, R.id.date_text);
		dateIcon.setLayoutParams(params);
		params = (RelativeLayout.LayoutParams)dateInfo.getLayoutParams();
		params.addRule(RelativeLayout.RIGHT_OF, 0);
		dateInfo.setLayoutParams(params);

		// Positions are captured before the new layout takes effect, so the slide starts from
		// where the views are now.
		final float iconX =dateIcon.getX();
		final float infoX =dateInfo.getX();
		final ViewTreeObserver obss =dateIcon.getViewTreeObserver();
		obss.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removed first so the jump-and-slide runs once, not on every later frame.
				obss.removeOnPreDrawListener(this);
				// Setting X back to the old position after relayout leaves translationX equal to
				// old X minus new X. For example, old 40 and new 100 give -60, and animating
				// translationX to 0 slides the view into its new place.
				dateIcon.setX(iconX);
				dateInfo.setX(infoX);
				ObjectAnimator.ofFloat(dateIcon, "translationX", 0f).start();
				ObjectAnimator.ofFloat(dateInfo, "translationX", 0f).start();
				// Returning true lets this frame draw.
				return true;
			}
		});
	}

	/**
	 * The host implements this to be told of each date change, and passes it in through
	 * setListener.
	 */
	public interface IHDTimeSlotFragment {
		void trackDateChanged();
	}
}
