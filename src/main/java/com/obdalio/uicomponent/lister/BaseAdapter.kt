/*
 * Maps a view type to the row layout that createBinding inflates.
 */
package com.obdalio.uicomponent.lister

import androidx.annotation.LayoutRes

interface BaseAdapter {
    @LayoutRes
    fun obtainListItemLayoutId(viewType: Int): Int
}
