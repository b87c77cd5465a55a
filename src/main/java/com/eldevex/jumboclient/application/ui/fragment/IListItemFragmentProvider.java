/*
 * Supplies a list fragment for a given search option, plus an empty search option.
 */
package com.eldevex.jumboclient.application.ui.fragment;

import androidx.fragment.app.Fragment;

import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;

public interface IListItemFragmentProvider<T extends Fragment> {

    T getListFragment(final BaseSearchOption searchOption);
    BaseSearchOption getEmptySearchOption();

}
