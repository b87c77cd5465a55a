/*
 * Shows product collections as cards in a RecyclerView: a name, a pluralised product count, and up
 * to four images in a two-by-two grid. The images are picked only after the bottom-left image view
 * has been measured, so the minimum image height matches its size. Tapping a card passes its
 * collection to the listener set through setAmountClickListener.
 */
package com.eldevex.jumboclient.modules.ui.adapter.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.obdalio.base.data.ImageInfoItem;
import com.obdalio.base.data.ImageInfoListExtensionsKt;
import com.obdalio.basketlegacy.domain.data.products.Collection;
import com.obdalio.legacy.ui.R;

import java.util.List;

public class ProductInspirationListAdapter extends RecyclerView.Adapter<ProductInspirationListAdapter.ViewHolder> {

    /**
     * Used to look up the plural product-count string.
     */
    final Context mContext;
    private final List<Collection> inspirationList;
    /**
     * Held per adapter instance, so setting it on one instance does not affect others.
     */
    private OnCollectionItemClickListener onCollectionItemClickListener;

    public ProductInspirationListAdapter(Context context, List<Collection> inspirationCollectionArrayList) {
        this.mContext = context;
        // The list is kept by reference, and getItemCount and binding read it directly.
        this.inspirationList = inspirationCollectionArrayList;
    }

    public void setAmountClickListener(OnCollectionItemClickListener onItemClickListener) {
        onCollectionItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspiration_collection_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Collection collection = inspirationList.get(position);

        // All four images are hidden first, so a recycled card never shows the previous
        // collection's images while the new ones are pending or missing.
        holder.imgProductBottomLeft.setVisibility(View.INVISIBLE);
        holder.imgProductBottomRight.setVisibility(View.INVISIBLE);
        holder.imgProductTopLeft.setVisibility(View.INVISIBLE);
        holder.imgProductTopRight.setVisibility(View.INVISIBLE);

        if (collection.getImageInfo() != null && collection.getImageInfo().getPrimaryView() != null) {
            // Before the first layout the view's height is 0, so picking images waits for the
            // pre-draw pass. The listener removes itself at once, so it runs once per bind.
            holder.imgProductBottomLeft.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    holder.imgProductBottomLeft.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The bottom-left view's measured height serves as the minimum image height
                    // for all four slots.
                    List<ImageInfoItem> imageInfoCollection = ImageInfoListExtensionsKt.getImageListWithMinimumHeight(collection.getImageInfo().getPrimaryView(),
                            holder.imgProductBottomLeft.getHeight());

                    // The slots fill in order bottom-left, bottom-right, top-left, top-right, and
                    // stop at the first missing or null image. Example: three images leave the
                    // top-right slot invisible.
                    if (imageInfoCollection.size() > 0 && imageInfoCollection.get(0) != null) {
                        holder.imgProductBottomLeft.setImageInfo(imageInfoCollection.get(0));
                        holder.imgProductBottomLeft.setVisibility(View.VISIBLE);

                        if (imageInfoCollection.size() > 1 && imageInfoCollection.get(1) != null) {
                            holder.imgProductBottomRight.setImageInfo(imageInfoCollection.get(1));
                            holder.imgProductBottomRight.setVisibility(View.VISIBLE);

                            if (imageInfoCollection.size() > 2 && imageInfoCollection.get(2) != null) {
                                holder.imgProductTopLeft.setImageInfo(imageInfoCollection.get(2));
                                holder.imgProductTopLeft.setVisibility(View.VISIBLE);

                                if (imageInfoCollection.size() > 3 && imageInfoCollection.get(3) != null) {
                                    holder.imgProductTopRight.setImageInfo(imageInfoCollection.get(3));
                                    holder.imgProductTopRight.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
        }

        holder.collectionTitle.setText(collection.getName());

        // The item count is cast to int and used both to pick the plural form and as the format
        // argument. Example: 1 selects the singular text, 12 the plural.
        holder.collectionTotalText.setText(mContext.getResources().getQuantityString(R.plurals.products_label_collectionProducts_format,
                (int) collection.getNumberOfItems(), (int) collection.getNumberOfItems()));

        // setAmountClickListener must have been called before a card is tapped, because the
        // listener is used without a null check.
        holder.container.setOnClickListener(v -> onCollectionItemClickListener.onItemClick(collection));
    }

    @Override
    public int getItemCount() {
        return inspirationList.size();
    }

    /**
     * Looks up the card's container, four image slots and two texts once, when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final View container;
        final JumboAsyncImageView imgProductTopLeft;
        final JumboAsyncImageView imgProductTopRight;
        final JumboAsyncImageView imgProductBottomLeft;
        final JumboAsyncImageView imgProductBottomRight;
        final TextView collectionTitle;
        final TextView collectionTotalText;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.collection_item_container);
            imgProductTopLeft = itemView.findViewById(R.id.collection_image_top_left);
            imgProductTopRight = itemView.findViewById(R.id.collection_image_top_right);
            imgProductBottomLeft = itemView.findViewById(R.id.collection_image_bottom_left);
            imgProductBottomRight = itemView.findViewById(R.id.collection_image_bottom_right);
            collectionTitle = itemView.findViewById(R.id.collection_title);
            collectionTotalText = itemView.findViewById(R.id.collection_total_products);
        }
    }

    public interface OnCollectionItemClickListener {
        void onItemClick(Collection collection);
    }
}
