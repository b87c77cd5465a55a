/*
 * Holds one social list as decoded from JSON by a Moshi-generated adapter, and passes it between
 * Android components through a hand-written Parcelable implementation. writeToParcel and
 * CREATOR.createFromParcel are a matched pair: every field is written and read in the same fixed
 * order, so adding, removing or reordering a field means changing both in step. Nullable values
 * are preceded by an int presence flag and lists by an int count. The four corner image getters
 * pick one image per slot of productImages for a tile, and EMPTY is a placeholder list.
 */
package com.obdalio.services.lists.data

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialList(
    val id: String? = null,
    val title: String,
    val type: ListType,
    val smartListType: String? = null,
    val description: String? = null,
    val author: SocialListAuthor? = null,
    val containsProduct: Boolean = false,
    val hasReachedProductLimit: Boolean = false,
    val productImages: List<List<SocialListTileImage>> = emptyList(),
    val thumbnail: String? = null,
    val image: String? = null,
    val totalProducts: Int = 0,
    val thumbnailTitle: String = "",
    val thumbnailSubtitle: String = "",
    val isPublic: Boolean? = false,
    val listItems: List<SocialListProduct> = ArrayList(),
    val userID: String = "",
    val labels: List<String> = emptyList(),
    val followerCount: Int = 0,
    val webUrl: String? = null
) : Parcelable {

    /**
     * JUMBO_LIST lists report the fixed JUMBO_LIST_AUTHOR value for tracking; any other type
     * reports its userID.
     */
    val authorForTracking: String get() = if (type == ListType.JUMBO_LIST) JUMBO_LIST_AUTHOR else userID

    val topLeftImageURL: String?
        get() = getImageFor(0)

    val topRightImageURL: String?
        get() = getImageFor(1)

    val bottomLeftImageURL: String?
        get() = getImageFor(2)

    val bottomRightImageURL: String?
        get() = getImageFor(3)

    // URL of the image with the smallest height in the given tile slot, if any
    private fun getImageFor(indexOfImage: Int): String? {
        // Covers both a missing slot and an empty one; with only two slots, bottomLeftImageURL
        // (index 2) returns null.
        return if (productImages.size > indexOfImage && productImages[indexOfImage].isNotEmpty()) {
            // Sorts a copy by height and takes the first entry; for heights 300, 100 and 200 it
            // returns the URL of the 100 entry.
            productImages[indexOfImage].sortedBy { it.height }[0].url
        } else {
            null
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // The enum is stored by name and rebuilt with valueOf, which throws if the name no longer
        // matches a ListType constant.
        dest.writeString(type.name)
        dest.writeString(smartListType)
        dest.writeString(description)
        // Flag 0 means null and 1 means the author's own fields follow; createFromParcel checks
        // the same flag before reading them.
        if (author == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            author.writeToParcel(dest, flags)
        }
        dest.writeInt(if (containsProduct) 1 else 0)
        dest.writeInt(if (hasReachedProductLimit) 1 else 0)
        // Nested lists are flattened as an outer count, then for each slot its count and its
        // images; [[a, b], [c]] writes 2, 2, a, b, 1, c.
        dest.writeInt(productImages.size)
        for (productImageList in productImages) {
            dest.writeInt(productImageList.size)
            for (productImage in productImageList) {
                productImage.writeToParcel(dest, flags)
            }
        }
        dest.writeString(thumbnail)
        dest.writeString(image)
        dest.writeInt(totalProducts)
        dest.writeString(thumbnailTitle)
        dest.writeString(thumbnailSubtitle)
        // Three states fit in two ints: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        if (isPublic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPublic) 1 else 0)
        }
        // Count first so the reader knows how many products to rebuild.
        dest.writeInt(listItems.size)
        for (product in listItems) {
            product.writeToParcel(dest, flags)
        }
        dest.writeString(userID)
        // Read back with createStringArrayList.
        dest.writeStringList(labels)
        dest.writeInt(followerCount)
        dest.writeString(webUrl)
    }

    companion object {

        /**
         * Uses PLACEHOLDER as its type and default values for every field other than title.
         */
        val EMPTY = SocialList(
            title = "",
            type = ListType.PLACEHOLDER
        )

        @JvmField
        val CREATOR: Parcelable.Creator<SocialList> =
            object : Parcelable.Creator<SocialList> {
                override fun createFromParcel(source: Parcel): SocialList {
                    val id = source.readString()
                    // The non-null assertion matches the non-null title that writeToParcel always
                    // writes.
                    val title = source.readString()!!
                    val type = ListType.valueOf(source.readString()!!)
                    val smartListType = source.readString()
                    val description = source.readString()
                    val author =
                        if (source.readInt() == 0) null else SocialListAuthor.CREATOR.createFromParcel(
                            source
                        )
                    val containsProduct = source.readInt() != 0
                    val hasReachedProductLimit = source.readInt() != 0
                    val productImagesSize = source.readInt()
                    // The count read from the parcel only sets the initial capacity; the loop
                    // below does the filling.
                    val productImages = ArrayList<List<SocialListTileImage>>(productImagesSize)
                    for (i in 0 until productImagesSize) {
                        val imageListSize = source.readInt()
                        val imageList = ArrayList<SocialListTileImage>(imageListSize)
                        for (j in 0 until imageListSize) {
                            imageList += SocialListTileImage.CREATOR.createFromParcel(source)
                        }
                        productImages += imageList
                    }
                    val thumbnail = source.readString()
                    val image = source.readString()
                    val totalProducts = source.readInt()
                    val thumbnailTitle = source.readString()!!
                    val thumbnailSubtitle = source.readString()!!
                    // The second readInt runs only when the presence flag is non-zero, which
                    // mirrors the writer's two-int encoding.
                    val isPublic = if (source.readInt() == 0) null else source.readInt() != 0
                    val listItemsSize = source.readInt()
                    val listItems = ArrayList<SocialListProduct>(listItemsSize)
                    for (i in 0 until listItemsSize) {
                        // parcelableCreator looks up SocialListProduct's CREATOR, which must read
                        // exactly what product.writeToParcel wrote.
                        listItems += parcelableCreator<SocialListProduct>().createFromParcel(source)
                    }
                    val userID = source.readString()!!
                    val labels = source.createStringArrayList()!!
                    val followerCount = source.readInt()
                    val webUrl = source.readString()

                    // Arguments are positional, so their order must follow the primary
                    // constructor's parameter list.
                    return SocialList(
                        id,
                        title,
                        type,
                        smartListType,
                        description,
                        author,
                        containsProduct,
                        hasReachedProductLimit,
                        productImages,
                        thumbnail,
                        image,
                        totalProducts,
                        thumbnailTitle,
                        thumbnailSubtitle,
                        isPublic,
                        listItems,
                        userID,
                        labels,
                        followerCount,
                        webUrl
                    )
                }

                // Required by Parcelable.Creator for building typed arrays of this class.
                override fun newArray(size: Int): Array<SocialList?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/**
 * Tracking author reported for JUMBO_LIST lists by authorForTracking.
 */
private const val JUMBO_LIST_AUTHOR = "jumbo"
const val WEEKLY_MIX = "weeklymix"
const val MOST_BOUGHT = "mostbought"
const val EARLIER_BOUGHT = "earlierbought"
const val LAST_BOUGHT = "lastbought"
const val STORE_BOUGHT = "offlineearlierbought"
