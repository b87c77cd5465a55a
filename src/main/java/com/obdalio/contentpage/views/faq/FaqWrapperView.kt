/*
 * Builds a vertical list of FAQ entries that sets up its own adapter, layout manager and list
 * divider at construction. Callers only supply the data, through setFaq.
 */
package com.obdalio.contentpage.views.faq

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.lister.DividerItemDecoration

class FaqWrapperView(context: Context, set: AttributeSet?, defStyle: Int) :
    RecyclerView(context, set, defStyle) {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    init {
        adapter = FaqWrapperAdapter()
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(
            DividerItemDecoration.Builder(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.divider_listitem
                )
            )
                .skipLast(false)
                .build()
        )
    }

    /**
     * A null list is ignored and the current rows stay. The cast holds as long as nothing replaces
     * the adapter set in init.
     */
    fun setFaq(faq: List<FaqViewModel>?) {
        if (faq == null) return
        val faqWrapperAdapter = adapter as FaqWrapperAdapter
        faqWrapperAdapter.faqItems = faq
    }
}
