/*
 * Contract for views that switch between a busy state and a clickable state.
 */
package com.obdalio.myjumbo.order;

public interface JumboRelevantOrderInterface {

    void setBusyState();

    void setClickableState();

}
