/*
 * Binds Recipe items to rows inflated from recipe_items_list_row, caching each row's child views
 * in a ViewHolder stored as the view's tag so recycled rows skip the lookups. getRowView shows the
 * name, cooking time and portion count, hiding the time or portions icon and text when the value
 * is 0. The primary image is loaded only while showImages has turned images on.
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

public class RecipesCellListAdapter extends JumboContentStatePageListAdapter<Recipe> {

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
     * Off by default, so rows show no recipe image until showImages(true) is called.
     */
    private boolean showImages = false;

    /********************************************
     * OVERRIDES
     ********************************************/
    public RecipesCellListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getRowView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A convertView without a holder tag is not reused; a new row is inflated and tagged
        // instead.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.recipe_items_list_row, null);
            holder.imgRecipe = ((JumboFillWidthAsyncImageView) view.findViewById(R.id.img_recipe));
            holder.txtName = (TextView) view.findViewById(R.id.txt_name);
            holder.txtCookingTime = (TextView) view.findViewById(R.id.txt_time);
            holder.imgCookingTime = (ImageView) view.findViewById(R.id.img_time);
            holder.txtPortions = (TextView) view.findViewById(R.id.txt_eaters);
            holder.imgPortions = (ImageView) view.findViewById(R.id.img_eaters);
            view.setTag(holder);
        }

        final Recipe recipe = getItem(position);
        // Visibility is set both ways on every bind, because a recycled row may come from a recipe
        // whose values differed.
        holder.imgCookingTime.setVisibility(recipe.getCookingTime() != 0 ? View.VISIBLE : View.GONE);
        holder.txtCookingTime.setVisibility(recipe.getCookingTime() != 0 ? View.VISIBLE : View.GONE);

        // The time text is set even when hidden, formatted from the total-time string resource
        // with the cooking-time value.
        final String cookingTimePrefix = ResUtil.getString(context, R.string.recipes_label_totalTime_format, recipe.getCookingTime());
        holder.txtCookingTime.setText(cookingTimePrefix);
        holder.imgPortions.setVisibility(recipe.getNumberOfPortions() != 0 ? View.VISIBLE : View.GONE);
        holder.txtPortions.setVisibility(recipe.getNumberOfPortions() != 0 ? View.VISIBLE : View.GONE);
        // The plural form is picked by the portion count, which is also passed as the format
        // argument.
        holder.txtPortions.setText(context.getResources().getQuantityString(R.plurals.recipes_label_portions_format, recipe.getNumberOfPortions(), recipe.getNumberOfPortions()));

        holder.txtName.setText(recipe.getName());
        // Clearing the image when images are off or missing stops a recycled row from showing the
        // previous recipe's picture.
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
        // Changes only the flag; rows bound after the call use it, while rows already on screen
        // keep their image until rebound.
        this.showImages = showImages;
    }
}
