/*
 * Binds each Theme item to a row showing its name, subtitle and up to four images laid out as a
 * two-by-two grid. getView inflates the theme_row layout when no reusable row is given, caches its
 * six child views in a Holder stored as the row's tag, and then fills the texts. When the theme
 * carries image info, it asks the image-info extension for a list built from the primary view and
 * the bottom-left image's current height. Images go into the slots in the order top-left,
 * top-right, bottom-left, bottom-right, and disableImagesForSize then blanks every slot past the
 * end of that list, so a reused row keeps no earlier pictures there.
 */
package com.eldevex.jumboclient.modules.ui.adapter.myjumbo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.obdalio.base.data.ImageInfoItem;
import com.obdalio.base.data.ImageInfoListExtensionsKt;
import com.obdalio.basketlegacy.domain.data.products.Theme;
import com.obdalio.legacy.ui.R;

import java.util.List;

/**
 * Extends the raw ListAdapter type, so getItem returns Object and each item is cast to Theme in
 * getView.
 */
public class ThemesListAdapter extends ListAdapter {
    /**
     * Used only to obtain the LayoutInflater when a new row has to be built.
     */
    private final Context context;

    public ThemesListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        Holder holder;
        // A recycled view without a tag has no Holder to reuse, so it is handled like a missing
        // view and a fresh row is inflated.
        if (rowView == null || rowView.getTag() == null) {
            // Passing the parent with attachToRoot false gives the row layout params from the list
            // without adding it to the list here; the list attaches the returned view itself.
            rowView = LayoutInflater.from(context).inflate(R.layout.theme_row, parent, false);
            holder = new Holder();
            holder.topLeftImage = (JumboAsyncImageView) rowView.findViewById(R.id.theme_image_top_left);
            holder.topRightImage = (JumboAsyncImageView) rowView.findViewById(R.id.theme_image_top_right);
            holder.bottomLeftImage = (JumboAsyncImageView) rowView.findViewById(R.id.theme_image_bottom_left);
            holder.bottomRightImage = (JumboAsyncImageView) rowView.findViewById(R.id.theme_image_bottom_right);
            holder.title = (TypefaceTextView) rowView.findViewById(R.id.theme_title);
            holder.subtitle = (TypefaceTextView) rowView.findViewById(R.id.theme_subtitle);
            rowView.setTag(holder);
        } else {
            holder = (Holder) rowView.getTag();
        }
        final Theme theme = (Theme) getItem(position);
        // Title and subtitle are set on every bind, while the images are touched only when the
        // theme has image info.
        holder.title.setText(theme.getName());
        holder.subtitle.setText(theme.getSubtitle());
        if (theme.getImageInfo() != null) {
            // The bottom-left image view's height at bind time is passed as the minimum-height
            // argument for the list the extension builds from the primary view.
            final List<ImageInfoItem> imageInfoItems = ImageInfoListExtensionsKt.getImageListWithMinimumHeight(theme.getImageInfo().getPrimaryView(), holder.bottomLeftImage.getHeight());
            // Each slot is filled only if the slot before it was filled, so the first null entry
            // stops assignment there; for example, a list of a, null, c fills only the top-left
            // image.
            if (imageInfoItems.size() > 0) {
                if (imageInfoItems.get(0) != null) {
                    holder.topLeftImage.setImageInfo(imageInfoItems.get(0));
                    if (imageInfoItems.size() > 1) {
                        if (imageInfoItems.get(1) != null) {
                            holder.topRightImage.setImageInfo(imageInfoItems.get(1));
                            if (imageInfoItems.size() > 2) {
                                if (imageInfoItems.get(2) != null) {
                                    holder.bottomLeftImage.setImageInfo(imageInfoItems.get(2));
                                    if (imageInfoItems.size() > 3) {
                                        if (imageInfoItems.get(3) != null) {
                                            holder.bottomRightImage.setImageInfo(imageInfoItems.get(3));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Clearing runs after assignment and depends only on the list size, not on whether any
            // entries were null.
            disableImagesForSize(holder, imageInfoItems);
        }
        return rowView;
    }

    /**
     * Clears the image slots whose index is at or past the list size. No case has a break, so each
     * case falls through to all later ones: size 1 clears top-right, bottom-left and bottom-right,
     * size 3 clears only bottom-right, and size 4 or more reaches default and clears nothing.
     */
    private void disableImagesForSize(final Holder holder, final List<ImageInfoItem> imageInfoItems) {
        switch (imageInfoItems.size()) {
            case 0:
                holder.topLeftImage.setImageDrawable(null);
                holder.topRightImage.setImageDrawable(null);
                holder.bottomLeftImage.setImageDrawable(null);
                holder.bottomRightImage.setImageDrawable(null);
            case 1:
                holder.topRightImage.setImageDrawable(null);
                holder.bottomLeftImage.setImageDrawable(null);
                holder.bottomRightImage.setImageDrawable(null);
            case 2:
                holder.bottomLeftImage.setImageDrawable(null);
                holder.bottomRightImage.setImageDrawable(null);
            case 3:
                holder.bottomRightImage.setImageDrawable(null);
            default:
                //do nothing
                break;
        }
    }

    /**
     * Holds the row's child views so that findViewById runs only when a row is first inflated.
     */
    private static class Holder {
        JumboAsyncImageView topLeftImage;
        JumboAsyncImageView topRightImage;
        JumboAsyncImageView bottomLeftImage;
        JumboAsyncImageView bottomRightImage;
        TypefaceTextView title;
        TypefaceTextView subtitle;
    }
}
