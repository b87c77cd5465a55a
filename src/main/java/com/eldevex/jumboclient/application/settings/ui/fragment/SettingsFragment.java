/*
 * A list fragment showing the settings items of one group, which it gets as an argument.
 * instantiate stores the group in the arguments bundle, onCreate reads it back, and onCreateView
 * then builds a SettingsAdapter for that group, so onCreate must run before the view is made.
 * Clicks on clickable rows are handed to an ItemActionSettingsVisitor through the item's accept
 * method.
 */
package com.eldevex.jumboclient.application.settings.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.settings.data.provider.SettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.ui.adapter.SettingsAdapter;
import com.eldevex.jumboclient.application.settings.ui.visitor.ItemActionSettingsVisitor;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabNavigationFragment;

/**
 *
 * A fragment to contain a list version of settings items.  This fragment
 * inflates a list and populates it with settings items using an adapter.
 *
 */
public class SettingsFragment extends TabNavigationFragment {

    /**
     * Key under which the group is stored in the arguments bundle; instantiate and onCreate must
     * use the same key.
     */
    private static final String ARG_GROUP = "arg_group";

    private SettingsAdapter adapter;

    private String settingsGroup;

    /**
     * The group goes in the arguments bundle rather than a field so it is restored when the
     * framework recreates the fragment.
     */
    public static SettingsFragment instantiate(String settingsGroup) {
        SettingsFragment fragment= new SettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_GROUP, settingsGroup);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on the fragment having been made through instantiate, since only that sets the
        // arguments.
        settingsGroup = getArguments().getString(ARG_GROUP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.settings_list_fragment, container, false);

        ListView list = (ListView) view.findViewById(android.R.id.list);
        // A new adapter is built each time the view is created, and its constructor registers it
        // as the settings module's change listener.
        adapter = new SettingsAdapter(settingsGroup);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SettingsItemInfoProvider item = adapter.getItem(position);
                // Only clickable items, the same ones the adapter reports as enabled, get a
                // visitor bound to the hosting activity.
                if (item.isClickable()) {
                    ItemActionSettingsVisitor visitor = new
                            ItemActionSettingsVisitor(getActivity());
                    item.accept(visitor);
                }
            }

        });

        return view;
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup containerView) {
        // Inflated without attaching so the caller decides where the title view goes.
        View inflate = LayoutInflater.from(context).inflate(R.layout
                .toolbar_title_view, containerView, false);
        TextView titleTextView = (TextView) inflate.findViewById(R.id
                .toolbar_title);
        titleTextView.setText(getActivity().getString(R.string
                .settings_menuTitle_settings));
        return inflate;
    }

    /**
     * The tab navigation callbacks below need no action for settings.
     */
    @Override
    public void onUnselected() {

    }

    @Override
    public void onSelected() {

    }

    @Override
    public void resetNavigationFragment() {

    }

}
