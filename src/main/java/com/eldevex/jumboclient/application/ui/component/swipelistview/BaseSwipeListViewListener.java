/*
 * Gives each SwipeListViewListener callback an empty body, so a subclass overrides only the events
 * it handles.
 */
package com.eldevex.jumboclient.application.ui.component.swipelistview;

/**
 * A {@link SwipeListViewListener} that ignores every event, so a listener only overrides the
 * callbacks it needs.
 */
public class BaseSwipeListViewListener implements SwipeListViewListener {

    @Override
    public void onOpened(int position, boolean toRight) {
    }

    @Override
    public void onClosed(int position, boolean fromRight) {
    }

    @Override
    public void onListChanged() {
    }

    @Override
    public void onMove(int position, float x) {
    }

    /**
     * SwipeListView passes 0 as the action, and passes right as true when the drag starts toward
     * the right.
     */
    @Override
    public void onStartOpen(int position, int action, boolean right) {
    }

    @Override
    public void onStartClose(int position, boolean right) {
    }

    @Override
    public void onChoiceChanged(int position, boolean selected) {
    }

    @Override
    public void onChoiceStarted() {
    }

    @Override
    public void onChoiceEnded() {
    }

    @Override
    public void onFirstListItem() {
    }

    @Override
    public void onLastListItem() {
    }

    /**
     * SwipeListView reports a one-element array after the collapse animation; the adapter stays
     * unchanged unless this is overridden.
     */
    @Override
    public void onDismiss(int[] reverseSortedPositions) {
    }

    /**
     * @return -1: keep the swipe mode of the list
     */
    @Override
    public int onChangeSwipeMode(int position) {
        return -1;
    }

    /**
     * SwipeListView calls this for a tap on a closed row's front view, while a tap on an open row
     * closes that row instead.
     */
    @Override
    public void onClickFrontView(int position) {
    }
}
