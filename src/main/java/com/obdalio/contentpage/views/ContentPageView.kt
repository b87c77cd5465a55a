/*
 * Shows a list of content page objects as a vertical RecyclerView with one view model per object,
 * resolved from Koin. All three constructors install the same adapter, linear layout manager and
 * divider decoration. Because of that, setObjects can cast the adapter to ContentPageAdapter
 * without a check. setObjects looks up a CPBaseViewModel for each object using a qualifier built
 * from that object, passes the object in as a parameter, and hands the resulting list to the
 * adapter.
 */
package com.obdalio.contentpage.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.base.extensions.namedByValue
import com.obdalio.contentpage.views.viewmodels.CPBaseViewModel
import com.obdalio.libraries.resources.R
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import com.obdalio.service.contentpage.api.dto.UnknownContentPageObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier

class ContentPageView : RecyclerView, KoinComponent {

    constructor(context: Context) : super(context) {
        adapter = ContentPageAdapter()
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(createItemDecoration())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        adapter = ContentPageAdapter()
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(createItemDecoration())
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        adapter = ContentPageAdapter()
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(createItemDecoration())
    }

    /**
     * A null list returns before the adapter is touched, so the adapter keeps whatever list it
     * already had.
     */
    fun setObjects(objects: List<ContentPageObject>?) {
        if (objects == null) {
            return
        }
        (adapter as ContentPageAdapter).objects = (
            objects.map {
                // Falls back to the view model registered for unknown objects when no binding exists
                (
                    try {
                        // Only NoBeanDefFoundException is caught, so any other Koin failure while
                        // building the view model still propagates out of setObjects.
                        get<CPBaseViewModel>(namedByValue(it)) { parametersOf(it) }
                    } catch (e: NoBeanDefFoundException) {
                        // Returning null here triggers the elvis fallback below, which is resolved
                        // without parameters and throws if no unknown-object binding is registered
                        // either.
                        null
                    }
                    ) ?: get<CPBaseViewModel>(TypeQualifier(UnknownContentPageObject::class))
            }
        )
    }

    /**
     * If the divider drawable cannot be loaded, the decoration keeps the default drawable it took
     * from the context's theme.
     */
    private fun createItemDecoration(): ItemDecoration {
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(context, R.drawable.divider_16dp)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        return dividerItemDecoration
    }
}
