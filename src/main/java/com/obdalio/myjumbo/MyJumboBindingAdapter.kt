/*
 * Binds a MaterialButton's text and optional icon from the view model; a null model leaves the
 * button unchanged.
 */
package com.obdalio.myjumbo

import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.obdalio.myjumbo.cells.button.MyJumboButtonViewModel

@BindingAdapter("myJumboButtonSetup")
fun MaterialButton.setUpMyJumboButton(viewModel: MyJumboButtonViewModel?) {
    viewModel?.run {
        setText(title)
        leftIcon?.let { setIconResource(it) }
    }
}
