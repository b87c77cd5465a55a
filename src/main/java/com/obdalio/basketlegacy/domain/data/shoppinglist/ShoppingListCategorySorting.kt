/*
 * Lists the shopping list categories, each with a display value and a position number, and maps a
 * stored value back to a category, falling back to ANDERS.
 */
package com.obdalio.basketlegacy.domain.data.shoppinglist

enum class ShoppingListCategorySorting(
    val value: String,
    val position: Int
) {

    AARDAPPEL_RIJST_PASTA("Aardappel, rijst, pasta", 1),
    VLEES_VIS_VEGETARISCH("Vlees, vis, vegetarisch", 2),
    GROENTE("Groente", 3),
    FRUIT("Fruit", 4),
    KOKEN_SOEPEN_MAALTIJDEN("Koken, soepen, maaltijden", 5),
    DIEPVRIES("Diepvries", 6),
    BROOD_CEREALS_BELEG("Brood, cereals, beleg", 7),
    ZUIVEL_EIEREN_BOTER("Zuivel, eieren, boter", 8),
    KOEK_GEBAK_SNOEP_CHIPS("Koek, gebak, snoep, chips", 9),
    FRIS_SAP_KOFFIE_THEE("Fris, sap, koffie, thee", 10),
    WIJN_BIER_STERKTE_DRANK("Wijn, bier, sterke drank", 11),
    DROGISTERIJ("Drogisterij", 12),
    BABY("Baby", 13),
    HUISHOUDEN_DIEREN_SERVICEBALIE("Huishouden, dieren, servicebalie", 14),
    ANDERS("Anders", 15);

    companion object {
        /**
         * Matches value while ignoring case, so fruit gives FRUIT. Null and unmatched strings both
         * give ANDERS.
         */
        fun fromString(typeString: String?): ShoppingListCategorySorting {
            return typeString?.let{
                values().find { it.value.equals(typeString, ignoreCase = true) } ?: ANDERS
            } ?: ANDERS
        }
    }
}
