package com.eldevex.jumboclient.application.util.resource;

/**
 * simple class to define states, a resource ID and a color for building state drawables
 */
public class StateColorDrawableInfo {

    public int[] states;
    public int resourceId;
    public int color;

    /**
     * The states array is stored as given, so later changes to it show here.
     */
    public StateColorDrawableInfo(int[] newStates, int newResourceId, int newColor) {
        states = newStates;
        resourceId = newResourceId;
        color = newColor;
    }

}
