/*
 * Holds the settings for one search screen and flattens them into a Parcel so they can pass
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order and with the same types. Booleans are stored as ints and the search type as its
 * enum name.
 */
package com.obdalio.search.config

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.search.SearchType

data class SearchOptions(
    val title: String? = null,
    val showSortFilter: Boolean = true,
    val showBarcodeScanner: Boolean = true,
    val atbLocation: SearchATBLocation = SearchATBLocation(),
    val skuList: List<String> = listOf(),
    val enablePAT: Boolean = true,
    val vagueTermToReplace: String? = null,
    val productSkuToReplace: String? = null,
    val orderId: String? = null,
    val onlyAddVagueTerms: Boolean = false,
    val searchType: SearchType = SearchType.PRODUCTS
) : Parcelable {

    /**
     * The search view is shown only when there is no title, so a null or empty title makes it
     * visible.
     */
    val isSearchViewVisible: Boolean
        get() = title.isNullOrEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeInt(if (showSortFilter) 1 else 0)
            writeInt(if (showBarcodeScanner) 1 else 0)
            // Written as a nested Parcelable; on reading it is forced non-null, so a null location
            // written here makes the read fail.
            parcel.writeParcelable(atbLocation, flags)
            writeStringList(skuList)
            writeInt(if (enablePAT) 1 else 0)
            writeString(vagueTermToReplace)
            writeString(productSkuToReplace)
            writeString(orderId)
            writeInt(if (onlyAddVagueTerms) 1 else 0)
            // Stored by name; valueOf throws on reading if the name matches no SearchType
            // constant.
            writeString(searchType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchOptions> {
        override fun createFromParcel(parcel: Parcel): SearchOptions {
            // Arguments follow the write order exactly, and any nonzero int reads back as true.
            return SearchOptions(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(SearchATBLocation::class.java.classLoader)!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                SearchType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SearchOptions?> {
            return arrayOfNulls(size)
        }
    }
}
