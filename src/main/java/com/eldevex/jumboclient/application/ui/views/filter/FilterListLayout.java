/*
 * A ListView that shows filter groups, selected filters and load-more rows through a FilterAdapter
 * it creates itself, and turns row clicks into FilterSelectListener callbacks. Each click is
 * handled by the row's view type: load-more rows toggle their group, selectable groups and filter
 * rows report a selection, selected rows report a removal, and the selected header clears
 * everything. Before a selection or removal is reported, all items are disabled to block further
 * taps; this class turns them back on only in onRemoveAll. Replacing the groups or clearing the
 * selection fades in the rows below the selected section on the next draw.
 */
package com.eldevex.jumboclient.application.ui.views.filter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import com.obdalio.legacy.ui.R;
import com.obdalio.services.filter.FilterGroupItem;
import com.obdalio.services.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterListLayout extends ListView implements FilterAdapter.FilterGeneralActionsListener {

    private FilterAdapter filterAdapter;
    /**
     * Stays null until set; clicks then still give visual feedback but report nothing.
     */
    private FilterSelectListener filterSelectListener = null;

    public FilterListLayout(final Context context) {
        super(context);
        init();
    }

    public FilterListLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterListLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setFilterSelectListener(final FilterSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }

    public interface FilterSelectListener {
        void filterSelected(FilterViewType fv);

        void filtersCleared();

        void filterRemoved(FilterViewType fv);
    }

    private void init() {
        filterAdapter = new FilterAdapter();
        filterAdapter.setActionsListener(this);
        // Adding a throwaway header before setAdapter and removing it right after makes the
        // ListView wrap the adapter in its header-aware adapter, so header views can still be
        // added later.
        final View pseudoHJeader = new View(getContext());
        addHeaderView(pseudoHJeader);
        setAdapter(filterAdapter);
        removeHeaderView(pseudoHJeader);
        // The id is cast and used as the adapter position below, so FilterAdapter item ids must
        // equal row positions; header rows give a negative id and are skipped.
        setOnItemClickListener((parent, view, position, id) -> {
            //handle check chevron clicked as separate case. header views take priority, -1 else
            if (id < 0)
                return;
            final FilterViewType fvt = filterAdapter.getItem((int) id);
            if (fvt.getFilterViewType() == FilterViewType.FILTER_MORE) {
                // Passing isCollapsed() flips the state: a collapsed group becomes expanded and an
                // expanded one collapses. LoadMoreFilter forwards this to its group, and
                // notifyDataSetChanged makes the list pick up the group's new row count.
                fvt.setExpanded(fvt.isCollapsed()); //toggle expanded in more but
                filterAdapter.notifyDataSetChanged();
            } else if (fvt.getFilterViewType() == FilterViewType.FILTER_GROUP_VIEW) {
                // Only a group with no child filters is selectable, so clicking a group header
                // that has children does nothing.
                if (fvt.isSelectable() && null != filterSelectListener) {
                    //no events while anim is ongoing.
                    filterAdapter.setEnableAllItems(false);
                    filterSelectListener.filterSelected(fvt);
                }
            } else if ((fvt.getFilterViewType() == FilterViewType.FILTER_VIEW || fvt.getFilterViewType() == FilterViewType.QUICK_FILTER_VIEW)) {
                //update for click feedback
                view.setSelected(true);
                if (null != filterSelectListener) {
                    filterAdapter.setEnableAllItems(false);
                    filterSelectListener.filterSelected(fvt);
                }
            } else if (fvt.getFilterViewType() == FilterViewType.FILTER_SELECTED_VIEW) {
                //update for click feedback
                view.setSelected(true);
                if (null != filterSelectListener) {
                    //no events while anim is ongoing.
                    filterAdapter.setEnableAllItems(false);
                    // A selected row reports a removal instead of a selection, with items disabled
                    // the same way as for a selection.
                    filterSelectListener.filterRemoved(fvt);
                }
            } else if (fvt.getFilterViewType() == FilterViewType.FILTER_SELECTED_HEADER) {
                // onRemoveAll disables items, reports the clear and re-enables them before the
                // header button is marked as pressed.
                onRemoveAll();
                view.findViewById(R.id.caf_filter_selected_header_button).setSelected(true);
            }
        });
    }

    /**
     * this method sets the preferred adapter needed to display filters.
     */
    public void setAdapter() {
        // Attaches the same adapter instance that init created again; no new adapter is built.
        setAdapter(filterAdapter);
    }


    @Override
    public void onRemoveAll() {
        // The listener runs synchronously between the disable and the re-enable, so items are
        // blocked only for the length of that call.
        filterAdapter.setEnableAllItems(false);
        if (null != filterSelectListener) {
            filterSelectListener.filtersCleared();
        }
        filterAdapter.setEnableAllItems(true);
    }

    private void resetViewAlpha() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(1.0f);
        }
    }

    public int getSelectedFilterCount() {
        return filterAdapter.getSelectedFilterCount();
    }


    /**
     * Returns the filter adapter's own count, so any header or footer views the ListView adds are
     * not counted.
     */
    @Override
    public int getCount() {
        return filterAdapter.getCount();
    }

    /**
     * Clearing is followed by a fade-in of the rows below the selected section, which starts on
     * the next draw.
     */
    public void clearSelectedFilters() {
        filterAdapter.clearSelectedFilters();
        filterAdapter.notifyDataSetChanged();
        animateListView();
    }

    public void setFilterViewGroups(List<FilterGroupItem> fgroups) {
        filterAdapter.setFilterViewGroups(fgroups);
        filterAdapter.notifyDataSetChanged();
        animateListView();
    }

    /**
     * Same as setFilterViewGroups, but rows appear at once without the fade.
     */
    public void setFilterViewGroupsWithoutAnimation(List<FilterGroupItem> fgroups) {
        filterAdapter.setFilterViewGroups(fgroups);
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one FilterItemViewType for each item; earlier selections are not cleared first.
     */
    public void setSelectedFilters(List<FilterItem> filters) {
        for (FilterItem ft : filters) {
            filterAdapter.addSelectedFilter(new FilterItemViewType(ft));
        }
        filterAdapter.notifyDataSetChanged();
    }

    private void animateListView() {
        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        // The listener removes itself, so the fade runs once, after layout has
                        // built the new child rows.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        getAnimateList(true).start();
                        return true;
                    }
                });
    }

    /**
     * domain ordering: selected list -> toggle row -> filter groups.
     * Fades the rows after the selected filters in or out.
     */
    private Animator getAnimateList(final boolean bVisibilty) {
        final List<Animator> animators = new ArrayList<>();
        // Example: 2 selected filters and no header views give 2 + 1 for the selected header row +
        // 0 = 3, so on-screen rows from index 3 fade; with no selection the header row is not
        // counted and fading starts at the header view count.
        int selectedIndex = filterAdapter.getSelectedFilterCount();
        if (selectedIndex > 0) {
            //toggle row.
            selectedIndex += 1;
        }
        final int headersCount = getHeaderViewsCount();
        //get number of selected rows and +1, +1 is for the selected header/toggle row.
        selectedIndex += headersCount;

        // Clamping keeps the start inside the on-screen children; when fewer rows are shown, the
        // set has no animators.
        selectedIndex = Math.min(getChildCount(), selectedIndex);
        // getChildAt counts on-screen rows only, so the skip lines up with the selected section
        // when the first visible row is the list's first row.
        for (int i = selectedIndex; i < getChildCount(); i++) {

            final View child = getChildAt(i);
            // true fades from transparent to opaque, false from opaque to transparent.
            final ObjectAnimator mAnim = ObjectAnimator.ofFloat(
                    child
                    , "alpha"
                    , bVisibilty ? 0.0f : 1.0f
                    , bVisibilty ? 1.0f : 0.0f
            );
            animators.add(mAnim);
        }
        AnimatorSet mAnimSet = new AnimatorSet();
        mAnimSet.playTogether(animators);
        // All row fades run together over 500 ms.
        mAnimSet.setDuration(500);
        return mAnimSet;
    }

    public void displayResultsCount(final boolean bshow) {
        filterAdapter.displayFiltersCount(bshow);
    }

}
