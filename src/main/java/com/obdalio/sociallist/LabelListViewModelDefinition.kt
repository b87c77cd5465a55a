/*
 * Returns a new LabelListViewModel on each call without scope lookups;
 * AllLabelsViewModelDefinition obtains one from the scope and hands it to AllLabelsViewModel.
 */
package com.obdalio.sociallist

import com.obdalio.sociallist.view.label.LabelListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definition for [LabelListViewModel]. */
internal object LabelListViewModelDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.view.label.LabelListViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): com.obdalio.sociallist.view.label.LabelListViewModel {
    return LabelListViewModel()
  }
}
