/*
 * Renders a list of sort choices as rows inside a child container and shows which one is selected.
 * setSortOptions needs R.id.sorting_options to already exist among this view's children. It
 * inflates one row per option, sets each row's view id to its list index, and puts a divider
 * between rows. getSortOptionView maps a method and order pair back to that index to find the row.
 * markSortOptionViewAsSelected bolds that row's label and shows its second child, and sets every
 * other row back to normal. Clicking a row notifies the listener and marks the row with a bounce.
 */
package com.eldevex.jumboclient.modules.ui.activity.globalsearch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevex.jumboclient.modules.utils.font.FontUtil;
import com.obdalio.legacy.ui.R;

import java.util.List;

public class SortOptionsLayout extends LinearLayout {

    /**
     * Holds no equality of its own; options are matched by comparing their sortMethod and
     * sortOrder strings.
     */
    public static class SortOption {
        public final String sortMethod;
        public final String sortOrder;
        public final String sortTitle;

        public SortOption(String sortTitle, String sortMethod, String sortOrder) {
            this.sortMethod = sortMethod;
            this.sortOrder = sortOrder;
            this.sortTitle = sortTitle;
        }
    }

    public interface SortOptionSelectedListener {
        void onSortOptionSelected(SortOption sortOption);
    }

    /**
     * Set by setSortOptions; each option's list index is also the view id of its row.
     */
    public List<SortOption> sortOptions;

    /**
     * Length of the selection bounce in milliseconds.
     */
    private static final long ANIMATION_DURATION = 200;

    /**
     * Null until setSortOptions runs; markSortOptionViewAsSelected skips all restyling while it is
     * null.
     */
    private ViewGroup container;

    public SortOptionsLayout(Context context) {
        super(context);
    }

    public SortOptionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortOptionsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSortOptions(List<SortOption> sortingOptions, final SortOptionSelectedListener sortOptionSelectedListener) {

        sortOptions = sortingOptions;
        // If the container is not found, the addView call below throws NullPointerException.
        container = (ViewGroup) findViewById(R.id.sorting_options);

        // i is the option index and becomes the row id, so three options get ids 0, 1 and 2.
        int i = 0;
        for (final SortOption option : sortingOptions) {
            // Inflating with attachToRoot false returns the row itself rather than the container;
            // the row is then added explicitly.
            final LinearLayout optionView = (LinearLayout) LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.filter_view_sorting_option, container, false);
            // getSortOptionView relies on this id to find the row again with findViewById(i).
            optionView.setId(i);

            container.addView(optionView);

            // The row layout is expected to hold the title at child 0 and the check mark at child
            // 1; markSortOptionViewAsSelected uses the same positions.
            TextView title = (TextView) optionView.getChildAt(0);
            title.setText(option.sortTitle);

            // With a null listener a click does nothing, not even the selection styling.
            optionView.setOnClickListener(v -> {
                if (sortOptionSelectedListener != null) {
                    sortOptionSelectedListener.onSortOptionSelected(option);
                    markSortOptionViewAsSelected(option.sortMethod, option.sortOrder, true);
                }
            });
            // Dividers go only between rows. For three options the container ends up as row,
            // divider, row, divider, row.
            if (i < sortingOptions.size() - 1) {
                LayoutInflater.from(getContext())
                        .inflate(R.layout.filter_view_sorting_option_divider, container, true);
            }
            i++;
        }
    }

    /**
     * Linear search that returns the first matching row. It returns null when nothing matches or
     * setSortOptions has not been called yet.
     */
    public View getSortOptionView(String sortingOptionMethod, String sortingOptionOrder) {
        if (sortOptions != null) {
            int i = 0;
            for (SortOption option : sortOptions) {
                if ((option.sortMethod.equals(sortingOptionMethod)) && (option.sortOrder.equals(sortingOptionOrder))) {
                    return findViewById(i);
                }
                i++;
            }
        }
        return null;

    }

    /**
     * With useAnimation false and no matching option, sortOptionView is null, so no row equals it
     * and every row is styled as unselected.
     */
    public void markSortOptionViewAsSelected(String sortingOptionMethod, String sortingOptionOrder, boolean useAnimation) {
        View sortOptionView = getSortOptionView(sortingOptionMethod, sortingOptionOrder);

        if (useAnimation) {
            ViewGroup optionLayout = (ViewGroup) sortOptionView;

            // Do bounce animating for a sorting option
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(optionLayout.getChildAt(1), "scaleX", 1f, 1.5f, 1f);
            // The check mark scales 1 to 1.5 and back to 1 on both axes together over 200 ms.
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(optionLayout.getChildAt(1), "scaleY", 1f, 1.5f, 1f);

            AnimatorSet animationSet = new AnimatorSet();
            animationSet.play(scaleX).with(scaleY);

            animationSet.setDuration(ANIMATION_DURATION);
            animationSet.start();
        }

        // Make selected sort option bold and show the selection check mark
        if (container != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                // Only ViewGroup children are restyled, because the label and check mark are
                // looked up as children of a row.
                if (container.getChildAt(i) instanceof ViewGroup) {
                    if (container.getChildAt(i).equals(sortOptionView)) {
                        // The typeface is looked up again for each row on every call, with the
                        // font family and style names taken from string resources.
                        Typeface boldFont = FontUtil.getTypeface(getContext(),
                                    getContext().getString(R.string.font_jumbo), getContext().getString(R.string.font_style_bold));

                        TextView sortOptionLabel = (TextView) ((ViewGroup) container.getChildAt(i)).getChildAt(0);
                        sortOptionLabel.setTypeface(boldFont);
                        ((ViewGroup) container.getChildAt(i)).getChildAt(1).setVisibility(VISIBLE);
                    } else {
                        // Make not selected sort option normal and hide the selection check mark
                        Typeface normalFont = FontUtil.getTypeface(getContext(),
                                    getContext().getString(R.string.font_jumbo), getContext().getString(R.string.font_style_normal));
                        TextView sortOptionLabel = (TextView) ((ViewGroup) container.getChildAt(i)).getChildAt(0);
                        sortOptionLabel.setTypeface(normalFont);
                        ((ViewGroup) container.getChildAt(i)).getChildAt(1).setVisibility(GONE);
                    }
                }
            }
        }
    }
}
