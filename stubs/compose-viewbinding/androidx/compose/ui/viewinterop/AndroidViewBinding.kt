// Stand-in for Compose ui-viewbinding's AndroidViewBinding (androidx.compose.ui.viewinterop.AndroidViewBinding), built on AndroidView.
package androidx.compose.ui.viewinterop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/**
 * Inflates a view binding with [factory] inside a container that Compose hosts through [AndroidView],
 * and runs [update] on the binding after inflation and on every recomposition that needs it.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            BindingContainer<T>(context).apply {
                val inflated = factory(LayoutInflater.from(context), this, false)
                binding = inflated
                addView(inflated.root)
            }
        },
        modifier = modifier,
        update = { container -> container.binding?.update() }
    )
}

@SuppressLint("ViewConstructor")
private class BindingContainer<T : ViewBinding>(context: Context) : FrameLayout(context) {
    var binding: T? = null
}
