package com.eldevex.jumboclient.application.ui.adapter.pageradapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Fragment pager adapter whose pages follow its data: after notifyDataSetChanged every page is
 * built again, so a new data list shows at once.
 */
public abstract class PagingFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public PagingFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
