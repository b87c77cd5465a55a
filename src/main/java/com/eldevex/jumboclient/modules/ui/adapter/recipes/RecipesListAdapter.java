/*
 * Binds each Recipe to a list row showing its name, its cooking time and portion count when they
 * are non-zero, and optionally its primary image. Rows are inflated once and then reused through a
 * ViewHolder kept in the view's tag. The showImages flag, changed through showImages(boolean), is
 * read on every bind, so a change only affects rows bound after the call.
 */
package com.eldevex.jumboclient.modules.ui.adapter.recipes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStatePageListAdapter;
import com.obdalio.base.utils.ResUtil;
import com.eldevex.jumboclient.modules.domain.data.recipes.Recipe;

public class RecipesListAdapter extends
        JumboContentStatePageListAdapter<Recipe> {
    private final Context context;
    /**
     * Starts false, so images stay cleared until showImages(true) is called.
     */
    private boolean showImages = false;

    public RecipesListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getRowView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // inflate layout if necessary
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.recipe_list_row, null);
            holder.imgRecipe = (JumboFillWidthAsyncImageView) convertView.findViewById(R.id.img_recipe);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txtCookingTime = (TextView) convertView.findViewById(R.id.txt_time);
            holder.imgCookingTime = (ImageView) convertView.findViewById(R.id.img_time);
            holder.txtPortions = (TextView) convertView.findViewById(R.id.txt_eaters);
            holder.imgPortions = (ImageView) convertView.findViewById(R.id.img_eaters);

            // Storing the holder lets later binds of this view skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Recipe item = getItem(position);

        // A cooking time of 0 hides both the icon and the text; the text is still formatted but
        // not shown.
        holder.imgCookingTime.setVisibility(item.getCookingTime() != 0 ? View.VISIBLE : View.GONE);
        holder.txtCookingTime.setVisibility(item.getCookingTime() != 0 ? View.VISIBLE : View.GONE);
        holder.txtCookingTime.setText(ResUtil.getString(context, R.string.recipes_label_totalTime_format, item.getCookingTime()));

        holder.imgPortions.setVisibility(item.getNumberOfPortions() != 0 ? View.VISIBLE : View.GONE);
        holder.txtPortions.setVisibility(item.getNumberOfPortions() != 0 ? View.VISIBLE : View.GONE);
        // The count selects the plural form and is also the format argument, so 4 portions gives
        // the plural form filled in with 4.
        holder.txtPortions.setText(context.getResources().getQuantityString(R.plurals.recipes_label_portions_format, item.getNumberOfPortions(), item.getNumberOfPortions()));

        holder.txtName.setText(item.getName());

        if (showImages && item.getImageInfo() != null) {
            holder.imgRecipe.setImageInfoList(item.getImageInfo().getPrimaryView());
        } else {
            // The row may be recycled from another recipe, so without clearing, its old image
            // would stay visible, including when images are switched off.
            holder.imgRecipe.clearImage();
        }

        return convertView;
    }

    private static class ViewHolder {
        JumboFillWidthAsyncImageView imgRecipe;
        TextView txtName;
        TextView txtCookingTime;
        ImageView imgCookingTime;
        TextView txtPortions;
        ImageView imgPortions;

    }

    public void showImages(boolean showRecipeImages) {
        showImages = showRecipeImages;
    }
}
