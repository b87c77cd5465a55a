/*
 * Presents item models as a vertical list whose adapter is created along with the view.
 */
package com.obdalio.contentpage.views.lists

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ListWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        adapter = ListWrapperAdapter()
        layoutManager = LinearLayoutManager(context)
    }

    fun setList(list: List<ListItemViewModel>?) {
        // The hard cast holds as long as the adapter set in init has not been replaced.
        if (list == null) return
        (adapter as ListWrapperAdapter).listItems = list
    }
}
