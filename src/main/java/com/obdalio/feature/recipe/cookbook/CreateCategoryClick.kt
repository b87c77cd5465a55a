/*
 * Click handler that sends its captured button title to the supplied callback on each invocation.
 */
package com.obdalio.feature.recipe.cookbook

class CreateCategoryClick(
    private val onCreateCategoryClicked: (String) -> Unit,
    private val buttonTitle: String
) : () -> Unit {

    override fun invoke() = onCreateCategoryClicked(buttonTitle)
}
