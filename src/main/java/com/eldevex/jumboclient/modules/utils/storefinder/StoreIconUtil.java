package com.eldevex.jumboclient.modules.utils.storefinder;

import com.obdalio.libraries.resources.R;
import com.obdalio.services.store.Store;

/**
 * Contains util methods for retrieving icons for store coordinates
 */
public final class StoreIconUtil {

    private StoreIconUtil() {
    }

    /**
     * @param storeCoordinates coordinate to get icon for
     * @param selected         is the coordinate selected/visited
     * @return the icon resource id for the given store coordinate. This icon is the one with the Location Pin Graphic
     */
    public static int getStoreTypeIconResource(Store storeCoordinates, boolean selected) {
        // The store type must not be null, because switching on a null enum throws
        // NullPointerException.
        switch (storeCoordinates.getType()) {
            case STORE:
                // Picks one of four icons: new location or not, then selected or normal.
                return storeCoordinates.isNewLocation() ?
                        selected ? R.drawable.stores_icon_store_nieuw_selected : R.drawable.stores_icon_store_nieuw_normal
                        : selected ? R.drawable.stores_icon_store_selected : R.drawable.stores_icon_store_normal;
            case PICK_UP_POINT:
                return storeCoordinates.isNewLocation() ?
                        selected ? R.drawable.stores_icon_pup_nieuw_selected : R.drawable.stores_icon_pup_nieuw_normal
                        : selected ? R.drawable.stores_icon_pup_selected : R.drawable.stores_icon_pup_normal;
            case PICK_UP_POINT_AND_STORE:
                return storeCoordinates.isNewLocation() ?
                        selected ? R.drawable.stores_icon_store_pup_nieuw_selected : R.drawable.stores_icon_store_pup_nieuw_normal
                        : selected ? R.drawable.stores_icon_store_pup_selected : R.drawable.stores_icon_store_pup_normal;
        }

        // Other types return 0, which is never a valid resource id, so callers must check for it.
        return 0;
    }

    /**
     * @param storeCoordinates coordinate to get icon for
     * @return the icon resource id for the given store coordinate. This icon is the one without the Location Pin Graphic
     */
    public static int getStoreTypeIconWithoutPinResource(Store storeCoordinates) {
        // A null type skips the switch and yields 0.
        if(storeCoordinates.getType() != null) {
            switch (storeCoordinates.getType()) {
                case STORE:
                    // Only the normal (unselected) variants are used here.
                    return storeCoordinates.isNewLocation() ?
                            R.drawable.stores_icon_store_nieuw_normal
                            : R.drawable.stores_icon_store_normal;
                case PICK_UP_POINT:
                    return storeCoordinates.isNewLocation() ?
                            R.drawable.stores_icon_pup_nieuw_normal
                            : R.drawable.stores_icon_pup_normal;
                case PICK_UP_POINT_AND_STORE:
                    return storeCoordinates.isNewLocation() ?
                            R.drawable.stores_icon_store_pup_nieuw_normal
                            : R.drawable.stores_icon_store_pup_normal;
            }
        }

        return 0;
    }
}
