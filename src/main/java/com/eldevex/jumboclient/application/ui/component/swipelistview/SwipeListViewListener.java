/*
 * Declares callbacks that report per-position open, close, move, choice and dismiss events, plus
 * list-level start, end and change events, to one listener; only the signatures exist here, so the
 * implementor decides what each call does.
 */
package com.eldevex.jumboclient.application.ui.component.swipelistview;

public interface SwipeListViewListener {
    
    void onOpened(int position, boolean toRight);
    
    void onClosed(int position, boolean fromRight);
    
    void onListChanged();
    
    void onMove(int position, float x);
    
    void onStartOpen(int position, int action, boolean right);
    
    void onStartClose(int position, boolean right);
    
    void onChoiceChanged(int position, boolean selected);
    
    void onChoiceStarted();
    
    void onChoiceEnded();
    
    void onFirstListItem();
    
    void onLastListItem();
    
    void onDismiss(int[] reverseSortedPositions);
    
    /**
     * Unlike the other members this one returns a value, an int chosen by the implementor for the
     * given position.
     */
    int onChangeSwipeMode(int position);
    
    void onClickFrontView(int position);

}
