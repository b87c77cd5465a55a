package com.eldevex.jumboclient.modules.ui.adapter.recipes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.util.ListCardItemStyler;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.legacy.ui.R;

/**
 * Lists favourite recipes, one row per recipe with cooking time, name, number of portions and,
 * when enabled, an image.
 */
public class FavoriteRecipesListAdapter extends AbstractPageListAdapter<Recipe> {

    private final Context context;
    private boolean showImages = false;

    public FavoriteRecipesListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getRowView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        // A recycled view without a tag has no holder to read, so it is inflated anew like a
        // missing view.
        if (view == null || view.getTag() == null) {
            // Rowview does not already exists
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.favorite_recipes_list_row, null);
            holder.imgRecipe = (JumboFillWidthAsyncImageView) view.findViewById(R.id.img_recipe);
            holder.txtCookingTime = (TextView) view.findViewById(R.id.txt_time);
            holder.txtName = (TextView) view.findViewById(R.id.txt_name);
            holder.txtEaters = (TextView) view.findViewById(R.id.txt_eaters);
            view.setTag(holder);
        } else {
            // Just use the existing row view
            holder = (ViewHolder) view.getTag();
        }

        final Recipe recipe = getItem(position);
        // Set the cooking time
        holder.txtCookingTime.setText(ResUtil.getString(context, R.string.recipes_label_totalTime_format,
            recipe.getCookingTime()));
        // Set the recipe name
        holder.txtName.setText(recipe.getName());
        // Set the image if showing images is enabled through the adapter
        if (showImages) {
            holder.imgRecipe.setImageInfoList(recipe.getImageInfo().getPrimaryView());
        }
        // Sets the amount of eaters (amount of servings)
        holder.txtEaters.setText(String.valueOf(recipe.getNumberOfPortions()));
        // Add the appropriate ListCard background
        ListCardItemStyler
            .applyBackground(view, R.style.recipe_favorite_list_row_wrapper, getCount(), position);
        return view;
    }

    /**
     * Asks the adapter to start showing images while populating the views
     * 
     * @param value whether images should be shown
     */
    public void showImages(boolean value) {
        // Only rows bound after this call are affected; rows already on screen are not refreshed
        // here.
        showImages = value;
    }

    /**
     * Keeps the row's child views in the view tag so findViewById runs once per inflated row.
     */
    private static class ViewHolder {
        JumboFillWidthAsyncImageView imgRecipe;
        TextView txtCookingTime;
        TextView txtName;
        TextView txtEaters;
    }
}
