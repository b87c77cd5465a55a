/*
 * Builds an AllLabelsViewModel from three caller-supplied values and three dependencies resolved
 * from the scope. The caller must pass the SocialList, the AllLabelsMode and the checked labels in
 * exactly that order. The scope supplies the repository, a LabelListViewModel and the tracker
 * built by AllLabelsTrackingHelperDefinition.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.view.label.AllLabelsMode
import com.obdalio.sociallist.view.label.AllLabelsTrackingHelper
import com.obdalio.sociallist.view.label.AllLabelsViewModel
import com.obdalio.sociallist.view.label.LabelListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin view model definition for [AllLabelsViewModel]; list, mode and checked labels are passed as parameters 0 to 2. */
internal object AllLabelsViewModelDefinition : Function2<Scope, ParametersHolder, AllLabelsViewModel> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): com.obdalio.sociallist.view.label.AllLabelsViewModel {
    val mSocialList : SocialList = parametersHolder.elementAt(0, com.obdalio.services.lists.data.SocialList::class)
    val mAllLabelsMode : AllLabelsMode = parametersHolder.elementAt(1, com.obdalio.sociallist.view.label.AllLabelsMode::class)
    // Only the List type is checked here, because generic erasure leaves the elements unverified
    // as Strings until they are read.
    val mCheckedLabels : List<String> = parametersHolder.elementAt(2, List::class)
    val socialListsRepository : SocialListsRepository = scope.get(com.obdalio.services.lists.repository.SocialListsRepository::class,null,null)
    val labelListViewModel : LabelListViewModel = scope.get(com.obdalio.sociallist.view.label.LabelListViewModel::class,null,null)
    val allLabelsTracker : AllLabelsTrackingHelper = scope.get(com.obdalio.sociallist.view.label.AllLabelsTrackingHelper::class,null,null)
    // The constructor takes the three scope dependencies first and the three parameters after
    // them, so argument order differs from the parameter indexes.
    return AllLabelsViewModel(socialListsRepository,labelListViewModel,allLabelsTracker,mSocialList,mAllLabelsMode,mCheckedLabels)
  }
}
