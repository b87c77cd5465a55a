/*
 * Shows the Notificare inbox manager's items as a swipeable list and rebuilds the rows from the
 * manager on resume, on each received notification, after a swipe dismissal and after a row is
 * opened. The host activity supplies the IInboxNotificationClicked callbacks in onAttach, and they
 * run when a row is tapped or the settings button is pressed. Deleting goes from a row's back-view
 * button, through the adapter's onInboxNotificationDeleted listener, to the fragment. The fragment
 * then removes the item from the manager, animates the dismissal and logs an analytics event.
 * Registration as a received-notification listener happens in onViewCreated and is undone in
 * onDetach.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.component.swipelistview.BaseSwipeListViewListener;
import com.eldevex.jumboclient.application.ui.component.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import re.notifica.Notificare;
import re.notifica.model.NotificareInboxItem;
import re.notifica.model.NotificareNotification;

public class InboxNotificationFragment extends BaseAnalyticsFragment
        implements Notificare.OnNotificationReceivedListener {

    /**
     * Callbacks the host activity provides; onAttach casts the activity to this type.
     */
    public interface IInboxNotificationClicked {
        void onInboxNotificationClicked(NotificareInboxItem item);

        void goToSettings();
    }

    /**
     * Set in onAttach and left null when the activity does not implement the interface, because
     * the cast failure is only printed.
     */
    private IInboxNotificationClicked listener;
    /**
     * Created in onViewCreated, so updateInboxList must not run before the view exists.
     */
    private InboxAdapter adapter;
    private SwipeListView list;
    private View emptyStateView;

    /**
     * No arguments Bundle is set; all data comes from the Notificare singleton.
     */
    public static InboxNotificationFragment newInstance() {
        InboxNotificationFragment fragment = new InboxNotificationFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.inbox_notification_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable
    Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyStateView = view.findViewById(R.id.inbox_notification_emptystate);
        // Starts empty and is first filled when onResume calls updateInboxList.
        adapter = new InboxAdapter(getActivity());
        list = (SwipeListView) view.findViewById(R.id.notification_list);
        list.setSwipeListViewListener(new BaseSwipeListViewListener() {
            @Override
            public void onDismiss(int[] reverseSortedPositions) {
                super.onDismiss(reverseSortedPositions);
                // Rebuilds from the manager so the rows match its items after the dismiss
                // animation.
                updateInboxList();
            }

            @Override
            public void onClickFrontView(int position) {
                super.onClickFrontView(position);
                if (Notificare.shared().getInboxManager() != null) {
                    // The position indexes the adapter's list, which mirrors the manager's items
                    // as of the last rebuild.
                    NotificareInboxItem item = (NotificareInboxItem)adapter.getItem(position);
                    Notificare.shared().getInboxManager().markItem(item);
                    // Hands the tapped item to the host activity; the rebuild below then redraws
                    // rows with the status the manager now reports.
                    listener.onInboxNotificationClicked(item);
                    updateInboxList();
                }
            }
        });
        // Paired with the removal in onDetach.
        Notificare.shared().addNotificationReceivedListener(this);
        list.setAdapter(adapter);
        adapter.setInboxNotificationListener(new onInboxNotificationDeleted() {
            @Override
            public void onNotificationDeleted(NotificareInboxItem item, int position) {
                if (Notificare.shared().getInboxManager() != null) {
                    // The item leaves the manager first; list.dismiss then animates the row out,
                    // and the onDismiss callback above rebuilds the adapter from the manager.
                    Notificare.shared().getInboxManager().removeItem(item);
                    list.dismiss(position);
                    getTracker().trackEvent(new AnalyticsEvent(getString(
                            R.string.myJumbo_category_myJumbo),
                            getString(R.string.myJumbo_action_pushDeleteMessage), "", 0));
                }
            }
        });

        // Runs once, because the listener removes itself on the first layout, when the list's
        // right edge is known.
        list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                list.removeOnLayoutChangeListener(this);
                // Sets how far a swiped front view travels so that the back view stays exposed;
                // for example, a right edge of 1080 and a back view 240 wide give an offset of
                // 840.
                list.setOffsetLeft(right - list.getBackViewWidth());
            }
        });
        view.findViewById(R.id.goto_settings_notification_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guarded because the host activity may not implement the interface (see
                        // onAttach).
                        if (listener != null) {
                            listener.goToSettings();
                            // Tracked only when a listener exists to handle the navigation.
                            trackEvent(getString(R.string.push_category_push),
                                    getString(R.string.push_action_allowPushInbox),
                                    null, 0);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on each return to the screen, which picks up inbox changes made while the
        // fragment was not resumed.
        updateInboxList();
    }

    /**
     * Rebuilds the adapter from the inbox manager each time. When the manager is null, the adapter
     * is emptied, and the empty-state view keeps its previous visibility.
     */
    private void updateInboxList() {
        adapter.clear();
        if (Notificare.shared().getInboxManager() != null) {
            if (Notificare.shared().getInboxManager().getItems().size() > 0) {
                emptyStateView.setVisibility(View.GONE);
                // The adapter's add skips null items, so the list can show fewer rows than the
                // manager reports even though the empty state is hidden.
                for (NotificareInboxItem item : Notificare.shared().getInboxManager().getItems()) {
                    adapter.add(item);
                }
            } else {
                emptyStateView.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A ClassCastException is caught and printed, which leaves listener null.
            listener = (IInboxNotificationClicked)activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops onNotificationReceived calls once the fragment leaves its activity.
        Notificare.shared().removeNotificationReceivedListener(this);
    }

    @Override
    public void onNotificationReceived(NotificareNotification notificareNotification) {
        // The received notification is not read; the whole list is rebuilt from the manager.
        updateInboxList();
    }

    /**
     * Implemented by the fragment in onViewCreated and called by the adapter's per-row delete
     * button.
     */
    public interface onInboxNotificationDeleted {
        void onNotificationDeleted(NotificareInboxItem item, int position);
    }

    /**
     * A non-static inner class, so getView can call the fragment's getString for the font style
     * names.
     */
    private class InboxAdapter extends BaseAdapter {

        private Context context;
        /**
         * Filled only through add, and cleared and refilled on every updateInboxList.
         */
        private List<NotificareInboxItem> notificationList = new ArrayList<>();
        private onInboxNotificationDeleted listener;

        public InboxAdapter(Context ctx) {
            context = ctx;
        }

        public void clear() {
            notificationList.clear();
        }

        public void add(NotificareInboxItem item) {
            if (item != null) {
                notificationList.add(item);
            }
        }

        public void setInboxNotificationListener(onInboxNotificationDeleted listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return notificationList.size();
        }

        @Override
        public Object getItem(int position) {
            return notificationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so rows cannot be told apart by id.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled view without a tag is inflated fresh, so every row that is returned
            // carries a Holder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.notification_row, null);
                ViewStub contentViewStub = (ViewStub)convertView
                        .findViewById(R.id.content_container);
                // The stub's layout must be set before inflate, which replaces the stub with the
                // content row; the message, date and read-marker views can only be found after
                // that.
                contentViewStub.setLayoutResource(R.layout.notification_content_row);
                Holder viewHolder = new Holder();
                viewHolder.btnDelete = convertView.findViewById(R.id.sl_row_back);
                viewHolder.content = contentViewStub.inflate();
                viewHolder.message = (TypefaceTextView)convertView
                        .findViewById(R.id.notification_message);
                viewHolder.date = (TypefaceTextView)convertView
                        .findViewById(R.id.notification_date);
                viewHolder.readMarker = (TypefaceTextView)convertView
                        .findViewById(R.id.notification_read_marker);
                convertView.setTag(viewHolder);
            }
            final Holder viewHolder = (Holder)convertView.getTag();
            final NotificareInboxItem item = notificationList.get(position);
            viewHolder.message.setText(item.getNotification().getMessage());
            // Shows the timestamp relative to now with second granularity; for example, an item
            // from 90 seconds ago is shown in minutes rather than seconds.
            viewHolder.date.setText(DateUtils.getRelativeTimeSpanString(
                    item.getTimestamp().getTime(),
                    new Date().getTime(), DateUtils.SECOND_IN_MILLIS));
            // A true status shows the row without the marker and in normal font; false shows the
            // marker with bold text.
            if (item.getStatus()) {
                viewHolder.readMarker.setVisibility(View.INVISIBLE);
                viewHolder.message.setFontStyle(
                        getString(R.string.font_style_normal));
            } else {
                viewHolder.readMarker.setVisibility(View.VISIBLE);
                viewHolder.message.setFontStyle(
                        getString(R.string.font_style_bold));
            }
            // Set on every bind so a recycled row's button reports the current item and position,
            // not the ones the row was first created for.
            viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNotificationDeleted(item, position);
                    }
                }
            });
            return convertView;
        }

        /**
         * Kept in the row's tag so that recycled rows skip the findViewById lookups.
         */
        private class Holder {
            View content;
            TypefaceTextView message;
            TypefaceTextView date;
            TypefaceTextView readMarker;
            View btnDelete;

        }
    }
}
