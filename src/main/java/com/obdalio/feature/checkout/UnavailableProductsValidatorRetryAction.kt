/*
 * Wraps a retry callback together with the context of a failed unavailable-products check, so it
 * can be handed on as a plain zero-argument function.
 */
package com.obdalio.feature.checkout

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.error.ErrorLayoutViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class UnavailableProductsValidatorRetryAction(
	private val error: Throwable, 
	private val viewModel: CoroutineBaseViewModel, 
	private val errorTitleRes: Int, 
	private val errorMessageRes: Int?, 
	private val errorLayoutViewModel: ErrorLayoutViewModel, 
	private val withAgeCheckerValidation: Boolean, 
	private val outerViewModel: CoroutineBaseViewModel, 
	private val unavailableProductsResult: Ref.ObjectRef<*>, 
	private val ageCheckerAction: Function1<*, *>, 
	private val retryAction: () -> Unit
) : () -> Unit  {

	override fun invoke() {
		// Delegates straight to the supplied callback, so what a retry does is whatever the caller
		// passed in.
		retryAction()
	}
}
