/*
 * Shows a menu anchored to the bottom of its parent, listing MenuDialogItem rows through the inner
 * MenuAdapter. The hosting activity must implement MenuListener; onAttach captures it, and each
 * enabled row reports its position through it when tapped. setItems can be called before or after
 * the view exists: before, the list is only stored and handed to the adapter in onViewCreated;
 * after, it goes straight to the existing adapter. The last row is inflated from its own layout.
 */
package com.eldevex.jumboclient.modules.ui.fragment.shoppinglist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;

import java.util.List;

/**
 * 
 * Menudialog for Shoppinglist
 * 
 */
public class ShoppingListMenuFragment extends BaseAnalyticsFragment {

    /**
     * Non-null only after onViewCreated; setItems checks it, together with adapter, to tell
     * whether the view is already built.
     */
    private ListView             list;
    private ShoppingListMenuFragment.MenuAdapter adapter;

    /**
     * Latest list passed to setItems; it is still null when onViewCreated builds the adapter if
     * setItems has not been called yet.
     */
    private List<MenuDialogItem> items;
    private MenuListener         menuListener;

    public static ShoppingListMenuFragment newInstance() {
        return new ShoppingListMenuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.shopping_list_menu_dialog, container, false);
        // Full width, natural height and bottom gravity pin the menu to the bottom edge when the
        // parent is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        view.setLayoutParams(params);
        return view;
    }

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        list = ((ListView) view.findViewById(R.id.dialog_list));
        list.setPadding(0, 0, 0, 0);

        adapter = new MenuAdapter(getActivity());
        adapter.setList(items);
        list.setAdapter(adapter);
    }

    public void setItems(List<MenuDialogItem> items) {

        this.items = items;
        // Before onViewCreated there is no adapter, so the stored list is applied later when the
        // adapter is created.
        if (list != null && adapter != null) {
            adapter.setList(items);
        }
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        try {
            // The cast fails at attach time, so a host that does not implement MenuListener
            // crashes here rather than on the first tap; the rethrow only adds the activity to the
            // message.
            menuListener = (MenuListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MenuListener");
        }

    }

    public static class MenuDialogItem {

        public CharSequence text;
        public int          iconResId;
        /**
         * Defaults to true; when false the row is drawn disabled and its click listener is
         * cleared.
         */
        public boolean      enabled = true;

        public MenuDialogItem(CharSequence text, int iconResId) {

            this.text = text;
            this.iconResId = iconResId;
        }
    }

    public class MenuAdapter extends ListAdapter<MenuDialogItem> {
        /**
         * Two view types keep last-row views apart from normal rows, so a recycled convertView
         * already has the layout that matches its position.
         */
        private static final int       NORMAL_ITEM = 0;
        private static final int       LAST_ITEM   = 1;

        private final Context          context;

        public MenuAdapter(Context context) {

            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = convertView;
            if (view == null) {

                if (getItemViewType(position) == LAST_ITEM) {
                    view = LayoutInflater.from(context).inflate(R.layout.sl_menu_item_last_row, parent, false);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.sl_menu_item_row, parent, false);
                }
            }

            MenuDialogItem menuItem = getItem(position);

            TextView txtLabel = ((TextView) view.findViewById(R.id.txt_label));
            txtLabel.setText(menuItem.text);
            final Drawable iconDrawable = context.getResources().getDrawable(menuItem.iconResId);

            view.setEnabled(menuItem.enabled);

            if (menuItem.enabled) {
                // position is captured at each bind, and the listener is replaced on every rebind,
                // so a recycled row never reports the index it had before.
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        menuListener.onMenuItemSelected(position);

                    }
                });
            } else {
                // Clearing matters for a recycled row that was enabled at its previous position
                // and would otherwise keep that position's listener.
                view.setOnClickListener(null);
            }

            txtLabel.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);

            return view;
        }

        @Override
        public int getViewTypeCount() {

            return 2;
        }

        @Override
        public int getItemViewType(int position) {

            // With 4 items only position 3 is LAST_ITEM; with 1 item position 0 is the last row.
            return position == (getCount() - 1) ? LAST_ITEM : NORMAL_ITEM;
        }

    }

    public interface MenuListener {
        public void onMenuItemSelected(int listIndex);
    }
}
