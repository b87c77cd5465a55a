/*
 * Binds Recipe items to tile rows inflated from recipe_list_row, keeping each row's child views in
 * a ViewHolder set as the view's tag so a recycled row needs no new lookups. getRowView fills in
 * the name, cooking time and portions, hiding the icon and text of either value when it is 0. The
 * recipe's primary image is loaded only after showImages(true).
 */
package com.eldevex.jumboclient.modules.ui.adapter.recipes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStatePageListAdapter;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.legacy.ui.R;

public class RecipesTileListAdapter extends JumboContentStatePageListAdapter<Recipe> {

    /********************************************
     * VIEW HOLDER
     ********************************************/
    private static class ViewHolder {
        JumboFillWidthAsyncImageView imgRecipe;
        TextView txtName;
        TextView txtCookingTime;
        ImageView imgCookingTime;
        TextView txtPortions;
        ImageView imgPortions;
    }

    /********************************************
     * MEMBERS
     ********************************************/
    private final Context context;
    /**
     * Starts as false, so tiles carry no recipe image until images are switched on through
     * showImages.
     */
    private boolean showImages = false;

    /********************************************
     * OVERRIDES
     ********************************************/
    public RecipesTileListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getRowView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Only a convertView that already holds a ViewHolder tag is reused; any other case
        // inflates and tags a new row.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.recipe_list_row, null);
            holder.imgRecipe = ((JumboFillWidthAsyncImageView) view.findViewById(R.id.img_recipe));
            holder.txtName = (TextView) view.findViewById(R.id.txt_name);
            holder.txtCookingTime = (TextView) view.findViewById(R.id.txt_time);
            holder.imgCookingTime = (ImageView) view.findViewById(R.id.img_time);
            holder.txtPortions = (TextView) view.findViewById(R.id.txt_eaters);
            holder.imgPortions = (ImageView) view.findViewById(R.id.img_eaters);
            view.setTag(holder);
        }

        final Recipe recipe = getItem(position);
        // Both states are set on each bind since a recycled tile may have shown a recipe whose
        // values differed.
        holder.imgCookingTime.setVisibility(recipe.getCookingTime() != 0 ? View.VISIBLE : View.GONE);
        holder.txtCookingTime.setVisibility(recipe.getCookingTime() != 0 ? View.VISIBLE : View.GONE);

        // Formatted and set regardless of visibility, from the total-time string resource with the
        // cooking time as argument.
        final String cookingTimePrefix = ResUtil.getString(context, R.string.recipes_label_totalTime_format, recipe.getCookingTime());
        holder.txtCookingTime.setText(cookingTimePrefix);
        holder.imgPortions.setVisibility(recipe.getNumberOfPortions() != 0 ? View.VISIBLE : View.GONE);
        holder.txtPortions.setVisibility(recipe.getNumberOfPortions() != 0 ? View.VISIBLE : View.GONE);
        // The portion count chooses the plural form and also fills the format, so each count gets
        // its matching wording.
        holder.txtPortions.setText(context.getResources().getQuantityString(R.plurals.recipes_label_portions_format, recipe.getNumberOfPortions(), recipe.getNumberOfPortions()));

        holder.txtName.setText(recipe.getName());
        // A tile with images off or no image info has its image cleared, so it cannot keep the
        // picture of the recipe it showed before.
        if (showImages && recipe.getImageInfo() != null) {
            holder.imgRecipe.setImageInfoList(recipe.getImageInfo().getPrimaryView());
        } else {
            holder.imgRecipe.clearImage();
        }

        return view;
    }

    /********************************************
     * PUBLIC
     ********************************************/
    public void showImages(boolean showImages) {
        // Only stores the flag; tiles drawn after the call follow it, and visible tiles change
        // only when they are bound again.
        this.showImages = showImages;
    }
}
