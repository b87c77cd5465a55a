/*
 * Upgrades favourite recipes saved in an older JSON layout. When the raw JSON of a favourite still
 * has an "images" object, its "main" string and its "details" string array become one ImageInfo,
 * which is set on the recipe that was already deserialized. The raw element and the recipe are
 * both handed in, so the old keys can be read even though the recipe object has no place for them.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.parser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.eldevex.framework.image.data.ImageInfo;
import com.obdalio.base.data.ImageInfoItem;
import com.eldevex.jumboclient.application.data.ImageInfoList;
import com.eldevex.jumboclient.application.synchronization.BaseFavouritesSerializer;
import com.eldevex.jumboclient.modules.domain.data.recipes.Recipe;
import com.eldevex.jumboclient.modules.domain.data.recipes.RecipeFavourites;

import java.lang.reflect.Type;

public class OfflineFavouriteRecipeSerializerImpl extends BaseFavouritesSerializer<RecipeFavourites, Recipe> {

    public OfflineFavouriteRecipeSerializerImpl(Type clazzType, Type favClazzType) {
        super(clazzType, favClazzType);
    }

    /**
     * Changes the given Recipe in place and returns that same instance; a favourite without an
     * "images" key comes back untouched. json must be a JSON object, or getAsJsonObject throws.
     */
    @Override
    public Recipe migrateFavourites(JsonElement json, Recipe favourite) {
        //Check if imageInfo is present (Update from V1 Schema) - migrate them to V2
        if (json.getAsJsonObject().get("images") != null) {
            //migrate imageInfo to new schema
            ImageInfo newImageInfo = migrateV1Images(json.getAsJsonObject().get("images"));
            favourite.setImageInfo(newImageInfo);
        }

        return favourite;
    }


    /**
     * Starts from an empty ImageInfo, so a missing "main" or "details" key leaves that view unset
     * rather than set to an empty list.
     */
    private ImageInfo migrateV1Images(JsonElement images){
        ImageInfo v2Images = new ImageInfo();

        //set primary Image info
        if(images.getAsJsonObject().get("main") != null){
            String mainImage = images.getAsJsonObject().get("main").getAsString();
            // The old layout has only one string per image, so both numeric arguments are 0.
            ImageInfoItem mainImageInfoItem = new ImageInfoItem(mainImage,0, 0);
            ImageInfoList mainImageInfoList = new ImageInfoList();
            mainImageInfoList.add(mainImageInfoItem);
            v2Images.setPrimaryView(mainImageInfoList);
        }

        //set details Image info
        if(images.getAsJsonObject().get("details") != null){
            JsonArray detailImages = images.getAsJsonObject().get("details").getAsJsonArray();
            ImageInfoList detailImageInfoList = new ImageInfoList();
            ImageInfoItem detailImage;
            // Keeps the array order and needs each element to be a JSON string; for example
            // ["a","b"] gives two items, "a" first.
            for(int i=0 ; i<detailImages.size() ; i++){
                detailImage = new ImageInfoItem(detailImages.get(i).getAsString(),0,0);
                detailImageInfoList.add(detailImage);
            }
            //add detailImageList only incase if any details Images are present
            if(detailImageInfoList.size() > 0){
                v2Images.setDetails(detailImageInfoList);
            }
        }

        return v2Images;
    }
}
