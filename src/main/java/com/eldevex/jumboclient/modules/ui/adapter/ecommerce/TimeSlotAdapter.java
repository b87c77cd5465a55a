/*
 * Drives a pager with one TimeSlotViewPagerFragment per time-slot day and builds the matching tab
 * views showing the date and the minimum amount for that day. The day list and the current
 * selection live in a shared UITimeSlotDay. setPrimaryItem stores the selected page there and
 * notifies registered observers, and getTabImageView reads it to make the selected tab bold. A
 * one-shot OnInitListener is told when the pager first sets a primary item.
 */
package com.eldevex.jumboclient.modules.ui.adapter.ecommerce;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.adapter.TabBaseFragmentAdapterInterface;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.TimeSlotViewPagerFragment;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.checkout.storefinder.TimeSlotDay;

import java.util.ArrayList;
import java.util.Date;

public class TimeSlotAdapter extends FragmentPagerAdapter implements TabBaseFragmentAdapterInterface{
    private final UITimeSlotDay timeSlotDay = new UITimeSlotDay();
    /**
     * Keeps the first fragment instance seen for each position; later instances for the same
     * position do not replace it.
     */
    private final SparseArray<TabFragment> fragments = new SparseArray<>();
    private final DataSetObservable dataSetObservable = new DataSetObservable();
    private OnInitListener onInitListener;
    /**
     * Guards the init callback so it fires only once per adapter.
     */
    private boolean init = false;


    public TimeSlotAdapter(final FragmentManager fm, final ArrayList<TimeSlotDay> arrayDates) {
        super(fm);
        timeSlotDay.setArrayDates(arrayDates);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The super call may return a fragment the manager already holds instead of calling
        // getItem, so the cache is filled here rather than in getItem.
        final TimeSlotViewPagerFragment fragment = (TimeSlotViewPagerFragment) super.instantiateItem(container, position);
        if(fragments.get(position)==null) {
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public Fragment getItem(final int position) {
        return TimeSlotViewPagerFragment.newInstance(timeSlotDay.getArrayDates().get(position));
    }

    @Override
    public int getCount() {
        return timeSlotDay.getArrayDates().size();
    }

    @Override
    public View getTabImageView(int position, Context context, View view) {
        // Content is filled only when a new view is inflated; a reused view gets only the font
        // update below, so it must already belong to this position.
        if(view==null) {
            view = View.inflate(context, R.layout.date_slot_layout, null);
            final ImageView arrowIndicator = (ImageView)view.findViewById(R.id.indicator);

            TypefaceTextView infoText = (TypefaceTextView) view.findViewById(R.id.date_slot_info_text);
            infoText.setText(formatDateString(timeSlotDay.getArrayDates().get(position).getDate()));

            // With a new price, the new amount (or the free label when it is 0) is shown next to
            // the cheapest price and the arrow. The cheapest price is read without a null check in
            // this branch, so it must be set whenever a new price is.
            if(timeSlotDay.getArrayDates().get(position).getNewPrice()!=null) {
                TypefaceTextView minAmountTextOld = (TypefaceTextView) view.findViewById(R.id.date_slot_min_amount_text_old);
                TypefaceTextView minAmountText = (TypefaceTextView) view.findViewById(R.id.date_slot_min_amount_text);

                if (timeSlotDay.getArrayDates().get(position).getNewPrice().getAmount() == 0) {
                    minAmountText.setText(context.getString(R.string.checkout_label_free_slot));
                } else {
                    minAmountText.setText(timeSlotDay.getArrayDates().get(position).getNewPrice().getFormattedStringWithoutCurrencySymbol());
                }

                minAmountTextOld.setText(timeSlotDay.getArrayDates().get(position).getCheapestPrice().getFormattedStringWithoutCurrencySymbol());
                minAmountTextOld.setVisibility(View.VISIBLE);
                arrowIndicator.setVisibility(View.VISIBLE);

            }else{
                view.findViewById(R.id.indicator).setVisibility(View.GONE);
                view.findViewById(R.id.date_slot_min_amount_text_old).setVisibility(View.GONE);
                TypefaceTextView minAmountText = (TypefaceTextView) view.findViewById(R.id.date_slot_min_amount_text);
                // Without any price, the "from" text is blanked and the slot reads as unavailable.
                if(timeSlotDay.getArrayDates().get(position).getCheapestPrice()!=null){
                    minAmountText.setText(timeSlotDay.getArrayDates().get(position).getCheapestPrice().getFormattedStringWithoutCurrencySymbol());
                }else{
                    ((TypefaceTextView)view.findViewById(R.id.date_slot_from_txt)).setText("");
                    minAmountText.setText(R.string.checkout_label_unavailable);
                }
            }
        }

        //Select between bold and normal font according the current selected position
        if(timeSlotDay.isSelectedPosition(position)){
            (((TypefaceTextView) view.findViewById(R.id.date_slot_info_text))).setFontStyle(context.getString(R.string.font_style_bold));
            (((TypefaceTextView) view.findViewById(R.id.date_slot_min_amount_text))).setFontStyle(context.getString(R.string.font_style_bold));
        }else{
            (((TypefaceTextView) view.findViewById(R.id.date_slot_info_text))).setFontStyle(context.getString(R.string.font_style_normal));
            (((TypefaceTextView) view.findViewById(R.id.date_slot_min_amount_text))).setFontStyle(context.getString(R.string.font_style_normal));
        }

        return view;
    }

    @Override
    public int getTabViewId(int position) {
        // Positions double as tab view ids.
        return position;
    }

    @Override
    public void registerObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // Fires on the first call made after a listener is set, so a listener set later still gets
        // one callback.
        if(onInitListener !=null&&!init){
            onInitListener.onFirstItemInitialized();
            init=true;
        }
        // ViewPager can call setPrimaryItem repeatedly for the same page, so observers may be
        // notified even when the selection did not change.
        timeSlotDay.setSelectedPosition(position);
        dataSetObservable.notifyChanged();
    }

    public void setOnInitListener(OnInitListener onInitListener) {
        this.onInitListener = onInitListener;
    }

    private String formatDateString(final Date date) {
        // Capitalizes only the first character of the Dutch-formatted date, so if the formatter
        // yields "di 5 mrt", the result is "Di 5 mrt".
        final String dateFilterString = DateFormatUtil.getDutchFormatter("EE d MMM").format(date);
        return dateFilterString.substring(0, 1).toUpperCase() + dateFilterString.substring(1);
    }

    public interface OnInitListener{
        void onFirstItemInitialized();
    }



}
