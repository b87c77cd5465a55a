/*
 * Fills list rows for AboutItem entries from the about_row layout. Row views are recycled through
 * a holder stored in their tag, so each inflated row looks up its three child views once. For each
 * position the title is always set, the subtitle is hidden when empty, and the icon shows only for
 * a positive resource id.
 */
package com.obdalio.more.about;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.obdalio.more.R;

public class AboutAdapter extends ListAdapter<AboutItem> {

    private final Context context;

    public AboutAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        if (convertView == null) {
            // attachToRoot is false so the list adds the row itself, while the parent still
            // supplies its layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.about_row, parent, false);
            holder = new Viewholder();
            holder.title = (TextView) convertView.findViewById(R.id.txt_title);
            holder.subTitle = (TextView) convertView.findViewById(R.id.txt_subtitle);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the Viewholder stored in its tag when it was first
            // inflated.
            holder = (Viewholder) convertView.getTag();
        }

        AboutItem item = getItem(position);
        holder.title.setText(item.getTitle());
        holder.subTitle.setText(item.getSubTitle());
        // Visibility is set on every call, because a recycled row may come from an item with a
        // different subtitle or icon state.
        if (TextUtils.isEmpty(item.getSubTitle())) {
            holder.subTitle.setVisibility(View.GONE);
        } else {
            holder.subTitle.setVisibility(View.VISIBLE);
        }

        // A zero or negative id means no icon; the view is then gone rather than keeping an image
        // from an earlier item.
        if (item.getIconId() > 0) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(item.getIconId());
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static class Viewholder {
        TextView title;
        TextView subTitle;
        ImageView icon;
    }
}
