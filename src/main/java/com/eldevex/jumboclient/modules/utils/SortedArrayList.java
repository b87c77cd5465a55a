/*
 * Keeps an ArrayList ordered by a supplied comparator by inserting each element at its
 * binary-search position.
 */
package com.eldevex.jumboclient.modules.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SortedArrayList<T> extends ArrayList<T> {

	private static final long serialVersionUID = -8345780160487492932L;
	private final Comparator<T> comparator;

    public SortedArrayList(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    public void addInOrder(T t) {
        int index = Collections.binarySearch(this, t, comparator);
        if (index < 0)
        {
            // binarySearch returns -(insertionPoint)-1 on a miss, so a result of -3 becomes index
            // 2.
            index = ~index;
        }
        add(index, t);
    }
}
