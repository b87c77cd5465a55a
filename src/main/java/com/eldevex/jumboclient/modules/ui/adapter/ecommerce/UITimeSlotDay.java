/*
 * Holds the time-slot days and the index of the selected page. selectedPosition starts at 0, so
 * the first tab counts as selected until TimeSlotAdapter stores another position.
 */
package com.eldevex.jumboclient.modules.ui.adapter.ecommerce;

import com.obdalio.services.checkout.storefinder.TimeSlotDay;

import java.util.ArrayList;

public class UITimeSlotDay {
    private ArrayList<TimeSlotDay> arrayDates;
    private int selectedPosition;

    public ArrayList<TimeSlotDay> getArrayDates() {
        return arrayDates;
    }

    public void setArrayDates(ArrayList<TimeSlotDay> arrayDates) {
        this.arrayDates = arrayDates;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition=selectedPosition;
    }

    public boolean isSelectedPosition(int position) {
        return position == selectedPosition;
    }
}
