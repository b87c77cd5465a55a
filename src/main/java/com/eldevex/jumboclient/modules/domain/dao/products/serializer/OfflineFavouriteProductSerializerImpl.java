/*
 * Migrates stored favourite products whose JSON keeps images as an 'images' object, with a 'main'
 * string and a 'details' array of strings, into an ImageInfo set on the Product. The base
 * BaseFavouritesSerializer receives both types through the constructor.
 */
package com.eldevex.jumboclient.modules.domain.dao.products.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.eldevex.framework.image.data.ImageInfo;
import com.obdalio.base.data.ImageInfoItem;
import com.eldevex.jumboclient.application.data.ImageInfoList;
import com.eldevex.jumboclient.application.synchronization.BaseFavouritesSerializer;
import com.eldevex.jumboclient.modules.domain.dao.products.result.FavouriteProducts;
import com.eldevex.jumboclient.modules.domain.data.products.Product;

import java.lang.reflect.Type;

public class OfflineFavouriteProductSerializerImpl extends BaseFavouritesSerializer<FavouriteProducts, Product> {

    public OfflineFavouriteProductSerializerImpl(Type clazzType, Type favClazzType) {
        super(clazzType, favClazzType);
    }

    @Override
    public Product migrateFavourites(JsonElement json, Product favourite) {
        // A product without an 'images' key keeps whatever image info it already has.
        if (json.getAsJsonObject().get("images") != null) {
            ImageInfo newImageInfo = migrateV1Images(json.getAsJsonObject().get("images"));
            favourite.setImageInfo(newImageInfo);
        }
        return favourite;
    }

    private ImageInfo migrateV1Images(JsonElement images) {
        ImageInfo v2Images = new ImageInfo();
        if (images.getAsJsonObject().get("main") != null) {
            String mainImage = images.getAsJsonObject().get("main").getAsString();
            // Each stored string becomes one ImageInfoItem with both numeric arguments 0; the main
            // image ends up as a one-element primary view list.
            ImageInfoItem mainImageInfoItem = new ImageInfoItem(mainImage, 0, 0);

            ImageInfoList mainImageInfoList = new ImageInfoList();
            mainImageInfoList.add(mainImageInfoItem);
            v2Images.setPrimaryView(mainImageInfoList);
        }
        if (images.getAsJsonObject().get("details") != null) {
            JsonArray detailImages = images.getAsJsonObject().get("details").getAsJsonArray();
            ImageInfoList detailImageInfoList = new ImageInfoList();
            for (int i = 0; i < detailImages.size(); i++) {
                ImageInfoItem detailImage = new ImageInfoItem(detailImages.get(i).getAsString(), 0, 0);
                detailImageInfoList.add(detailImage);
            }
            // An empty 'details' array leaves details unset instead of storing an empty list; for
            // example ["a","b"] gives a two-item list, while [] gives none.
            if (detailImageInfoList.size() > 0) {
                v2Images.setDetails(detailImageInfoList);
            }
        }
        // Returned even when both keys are absent, so the caller then sets an ImageInfo with
        // nothing filled in.
        return v2Images;
    }
}
