package com.eldevex.jumboclient.application.ui.adapter.pageradapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager adapter for list of data
 *
 */
public class ListDataViewPagerFragmentAdapter<T extends Parcelable> extends
        PagingFragmentStatePagerAdapter {
    /**
     * Name of the item extra
     */
    public final static String EXTRA_ITEM = "extra_item";
    /**
     * Fragment to instantiate
     */
    private final Class<? extends Fragment> clss;
    /**
     * Arguments to use when instantiating the fragment
     */
    private final Bundle args;

    /**
     * The activity
     */
    private final Context context;
    /**
     * List of data items.
     */
    private List<T> list;

    /**
     * Constructor
     *
     * @param activity        the activity
     * @param args            arguments, pass null if not used
     * @param dataList        List of data.
     * @param fragmentToShown Fragment to instantiate
     */
    public ListDataViewPagerFragmentAdapter(FragmentActivity activity,
                                            Bundle args, ArrayList<T> dataList,
                                            Class<? extends Fragment> fragmentToShown) {
        // Fragments are created through the activity's support fragment manager, and the activity
        // itself is kept as the context for instantiation.
        super(activity.getSupportFragmentManager());
        this.list = dataList;
        this.args = args;
        this.clss = fragmentToShown;
        this.context = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        return list == null ? 0 : list.size();
    }

    public List<T> getList() {
        return list;
    }


    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built by class name on each call, so the fragment class needs a public
        // no-argument constructor.
        return Fragment.instantiate(context, clss.getName(),
                getFragmentBundle(position));
    }

    /**
     * Get the argument bundle for the fragment at the specified index
     *
     * @param pos the position
     * @return the argument bundle
     */
    private Bundle getFragmentBundle(int pos) {
        // Copies args so that putting the item below never changes the shared bundle used for
        // every position.
        Bundle bundle = args != null ? new Bundle(args) : new Bundle();

        // A position past the end of the list gets only the copied args, with no EXTRA_ITEM.
        if (list != null && list.size() > 0 && pos < list.size()) {
            bundle.putParcelable(EXTRA_ITEM, list.get(pos));
        }
        return bundle;
    }

}
