/*
 * Does nothing when invoked, serving as an empty zero-argument callback.
 */
package com.obdalio.feature.checkout

private object UnavailableProductsValidatorNoOp : () -> Unit  {

	override fun invoke() {
	}
}
