package com.obdalio.uicomponent.impression

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.obdalio.base.logger.Log
import com.obdalio.base.utils.IdentityHashSet

/**
 * This class takes care of tracking onImpression events for RecyclerView items.
 *
 * Internally, it uses a `Set<RecyclerView.ViewHolder>` to keep track of what `RecyclerView.ViewHolders`
 * have already been displayed, that set is then used to decide whether or not a new impression must
 * be triggered.
 *
 * The check for new impressions is done in 2 occasions:
 * - When the [RecyclerView] is scrolled
 * - When the adapter data changes
 *
 * @param recyclerView The instance of the [RecyclerView] which should be observed for client side impression tracking.
 * @param mode Determines when impressions will be reported. See [ImpressionTrackingMode] for details.
 * @param onImpression This function is called whenever a new impression is observed.
 */
internal class ImpressionTracker(
    private val recyclerView: RecyclerView,
    private val mode: ImpressionTrackingMode,
    private val onImpression: (viewHolder: ViewHolder, adapterPosition: Int) -> Unit
) : DetachableImpressionTracker {
    /**
     * Captured once; checkImpressions compares against it by identity to notice a swapped adapter.
     * Throws if no adapter is set yet.
     */
    private val adapter = recyclerView.adapter ?: throw IllegalStateException("Cannot set up impression tracking: no adapter set.")
    /**
     * Holders are compared by reference. In FIRST mode a recycled holder rebound to another
     * position stays seen and reports nothing new.
     */
    private val viewHoldersSeen: MutableSet<ViewHolder> = IdentityHashSet()

    /**
     * The range of the first and last fully visible items by orientation.
     */
    private var previousRange: IntRange = IntRange(NO_POSITION, NO_POSITION)

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            viewHoldersSeen.clear() // No need to track items which no longer appear in the adapter
            checkImpressions()
        }

        // Range updates keep the seen set, so holders already reported are not reported again.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            checkImpressions()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            checkImpressions()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkImpressions()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkImpressions()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            checkImpressions()
        }
    }

    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {}

        override fun onChildViewDetachedFromWindow(view: View) {
            if (mode == ImpressionTrackingMode.EVERY) {
                recyclerView.findContainingViewHolder(view)?.let { viewHoldersSeen.remove(it) }
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkImpressions()
        }
    }

    init {
        adapter.registerAdapterDataObserver(dataObserver)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener)
    }

    /**
     * Will emit an impression for each [RecyclerView.ViewHolder] that
     * is part of the current range of visible elements.
     */
    fun checkImpressions() {
        // A replaced adapter permanently stops tracking, because this instance stays bound to the
        // original adapter.
        if (recyclerView.adapter !== adapter) {
            Log.w(TAG, "RecyclerView adapter has changed, disabling impression tracking.")
            detach()
            return
        }

        // Checks are skipped, not failed, if the layout manager is no longer linear.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val completelyVisible = layoutManager.completelyVisibleItemRange

        if (mode == ImpressionTrackingMode.EVERY) {
            // When tracking mode is every, we must exclude the items which were not present in the
            // range observed when detecting the previous scrolling event.
            previousRange.subtract(completelyVisible).forEach { position: Int ->
                if (position != NO_POSITION) {
                    // Holders for positions that left the fully visible range are forgotten so
                    // they report again. Example: previous 2..5, now 4..7, so positions 2 and 3
                    // are forgotten.
                    val currentlyVisibleViewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                    if (currentlyVisibleViewHolder != null) {
                        viewHoldersSeen.remove(currentlyVisibleViewHolder)
                    }
                }
            }
            previousRange = completelyVisible
        }

        completelyVisible.forEach { position: Int ->
            if (position != NO_POSITION) {
                // Null when the position has no laid-out holder.
                val currentlyVisibleViewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                if (currentlyVisibleViewHolder != null) {
                    // The second step is to check if the view holder has been added to the set of track view holders.
                    // If the view holder was not part of the set, we report an impression.
                    if (viewHoldersSeen.add(currentlyVisibleViewHolder)) {
                        onImpression(currentlyVisibleViewHolder, position)
                    }
                }
            }
        }

    }

    /**
     * Clear the data observer and scroll listener.
     */
    override fun detach() {
        // Unregistering an observer that is not registered throws IllegalStateException, for
        // example on a second detach.
        try {
            adapter.unregisterAdapterDataObserver(dataObserver)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Could not unregister observer", e)
        }

        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeOnChildAttachStateChangeListener(childAttachListener)

        viewHoldersSeen.clear()
    }

    /**
     * Both ends are NO_POSITION when no item is fully visible, giving -1..-1, which the callers
     * skip.
     */
    private val LinearLayoutManager.completelyVisibleItemRange: IntRange
        get() {
            val firstCompletelyVisibleItem = this.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItem = this.findLastCompletelyVisibleItemPosition()
            return IntRange(firstCompletelyVisibleItem, lastCompletelyVisibleItem)
        }
}
