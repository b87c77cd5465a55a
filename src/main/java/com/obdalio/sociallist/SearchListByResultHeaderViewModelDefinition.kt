/*
 * Builds a SearchListByResultHeaderViewModel tied to an existing SearchListsByResultViewModel,
 * which the caller must supply rather than having it resolved from the scope. No scope lookups
 * happen, so the header uses whatever instance the caller passes.
 */
package com.obdalio.sociallist

import com.obdalio.sociallist.view.searchlistsbylabel.SearchListByResultHeaderViewModel
import com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definition for [SearchListByResultHeaderViewModel]; the parent view model is passed as parameter 0. */
internal object SearchListByResultHeaderViewModelDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.view.searchlistsbylabel.SearchListByResultHeaderViewModel> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): com.obdalio.sociallist.view.searchlistsbylabel.SearchListByResultHeaderViewModel {
    // A missing first parameter makes this lookup fail, and there is no fallback.
    val searchListsByResultViewModel : SearchListsByResultViewModel = parametersHolder.elementAt(0, com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByResultViewModel::class)
    return com.obdalio.sociallist.view.searchlistsbylabel.SearchListByResultHeaderViewModel(searchListsByResultViewModel)
  }
}
