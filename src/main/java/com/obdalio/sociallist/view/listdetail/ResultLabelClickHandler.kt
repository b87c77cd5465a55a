/*
 * Wraps onLabelClicked in a lambda that forwards the clicked label name unchanged.
 */
package com.obdalio.sociallist.view.listdetail

internal fun resultLabelClickHandler(actions: ListDetailScreenActions): (String) -> Unit = { name: String ->
    actions.onLabelClicked(name)
}
