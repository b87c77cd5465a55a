/*
 * Maps a recipe difficulty to a row of circles in which as many are filled as the difficulty's
 * rank, and to a localized label. getDrawable builds on getDifficultyIndex, while getString reads
 * string resources on its own.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.eldevex.jumboclient.modules.ui.view.CirclesDrawable;
import com.eldevex.jumboclient.modules.utils.ScreenUtil;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeDifficulty;
import com.obdalio.legacy.ui.R;

@Deprecated
public class RecipeDifficultyHelper
{
    private RecipeDifficultyHelper()
    {
    }
    
    /**
     * Counts from 1, so the first declared constant gives 1 and each later constant one more;
     * getDrawable uses this as the number of filled circles.
     */
    public static int getDifficultyIndex(RecipeDifficulty difficulty)
    {
        return difficulty.ordinal() + 1;
    }
    
    public static Drawable getDrawable(Context context, RecipeDifficulty difficulty) {
        // Sizes are given in dip and turned into pixels so the circles scale with screen density.
        float circleRadius = ScreenUtil.convertDipToFloatPixels(context, 5);
        float gap = ScreenUtil.convertDipToFloatPixels(context, 2);
        float strokeWidth = ScreenUtil.convertDipToFloatPixels(context, 1);
        // One circle per declared constant, so adding a constant to the enum adds a circle without
        // changes here.
        CirclesDrawable circlesDrawable = new CirclesDrawable(circleRadius, gap, RecipeDifficulty.values().length, Color.BLACK, strokeWidth);
        circlesDrawable.setActiveItems(getDifficultyIndex(difficulty));
        
        return circlesDrawable;
    }
    
    public static String getString(Context context, RecipeDifficulty difficulty)
    {
        switch (difficulty)
        {
            case EASY:
                return context.getString(R.string.recipes_label_difficultyEasy);
            case MEDIUM:
                return context.getString(R.string.recipes_label_difficultyMedium);
            case HARD:
                return context.getString(R.string.recipes_label_difficultyHard);
        }
        
        // Reached for any constant the switch does not list; a null difficulty never gets here
        // because switching on null throws NullPointerException.
        return "";
    }
}
