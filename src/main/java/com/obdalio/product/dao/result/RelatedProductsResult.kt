/*
 * Carries three optional product groupings and lets them travel through Android Parcels.
 * writeToParcel writes each list in turn as a presence flag, then a count, then its elements, and
 * the nested Creator reads that sequence back in the same order. A null list becomes a single 0
 * flag and comes back as null, while an empty list is written as 1 then 0 and comes back empty.
 * The static CREATOR field lets the framework rebuild instances.
 */
package com.obdalio.product.dao.result

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.products.Collection
import com.obdalio.services.product.data.ProductListItem

class RelatedProductsResult(val alternatives: List<ProductListItem>? = null,
                            val othersAlsoBought: List<ProductListItem>? = null,
                            val inspirationLists: List<Collection>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: two alternatives, a null othersAlsoBought and an empty inspirationLists are written
     * as 1, 2, item, item, 0, 1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (alternatives != null) {
            dest.writeInt(1)
            dest.writeInt(alternatives.size)
            for (alternative in alternatives) {
                dest.writeParcelable(alternative, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (othersAlsoBought != null) {
            dest.writeInt(1)
            dest.writeInt(othersAlsoBought.size)
            for (alternative in othersAlsoBought) {
                dest.writeParcelable(alternative, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (inspirationLists != null) {
            dest.writeInt(1)
            dest.writeInt(inspirationLists.size)
            for(list in inspirationLists){
                // Collections are written with Java serialization rather than as Parcelables, so
                // the reader must use readSerializable for them.
                dest.writeSerializable(list)
            }
        } else{
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<RelatedProductsResult> {
        override fun createFromParcel(`in`: Parcel): RelatedProductsResult {
            var alternatives: ArrayList<ProductListItem>? = null
            var othersAlsoBought: ArrayList<ProductListItem>? = null
            var inspirationList: ArrayList<Collection>? = null
            // Reads must match writeToParcel exactly: flag, then count, then elements, for each
            // list in turn; reordering either side misreads every later value.
            val hasAlternatives = `in`.readInt() != 0
            if (hasAlternatives) {
                val count = `in`.readInt()
                alternatives = ArrayList(count)
                var counter = count
                while (counter != 0) {
                    // Uses this class's class loader to instantiate the ProductListItem stored for
                    // each element.
                    alternatives.add(`in`.readParcelable<ProductListItem>(RelatedProductsResult::class.java.classLoader) as ProductListItem)
                    counter--
                }
            }
            val hasOthersAlsoBought = `in`.readInt() != 0
            if (hasOthersAlsoBought) {
                val count = `in`.readInt()
                othersAlsoBought = ArrayList(count)
                var counter = count
                while (counter != 0) {
                    othersAlsoBought.add(`in`.readParcelable<ProductListItem>(RelatedProductsResult::class.java.classLoader) as ProductListItem)
                    counter--
                }
            }
            val hasInspirationList = `in`.readInt() != 0
            if (hasInspirationList){
                val count = `in`.readInt()
                inspirationList = ArrayList(count)
                var counter = count
                while (counter != 0){
                    inspirationList.add(`in`.readSerializable() as Collection)
                    counter--
                }
            }

            return RelatedProductsResult(alternatives, othersAlsoBought,inspirationList)
        }

        override fun newArray(size: Int): Array<RelatedProductsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how Parcelable lookup finds
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedProductsResult> = Creator()
    }
}
