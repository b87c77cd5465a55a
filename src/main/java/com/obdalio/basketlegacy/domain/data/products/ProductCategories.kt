/*
 * Lists product categories, each carrying a display label that toString returns;
 * getProductCategories maps a label string back to its constant and falls back to ANDERS.
 */
package com.obdalio.basketlegacy.domain.data.products

enum class ProductCategories(private val text: String) {
    APPEL_RICE_PASTA("Aardappel, rijst, pasta"),
    MEET_FISH_VEGETARIAN("Vlees, vis, vegetarisch"),
    VEGETABLES("Groente"),
    FRUITS("Fruit"),
    COOK_SOUPS_MEALS("Koken, soepen, maaltijden"),
    FROZEN("Diepvries"),
    BREAD_CEREALS("Brood, cereals, beleg"),
    MILK_EGGS_BUTTER("Zuivel, eieren, boter"),
    BISCUITS_CAKES("Koek, gebak, snoep, chips"),
    JUICE_COFFEE_THEA("Fris, sap, koffie, thee"),
    ALCOOL("Wijn, bier, sterke drank"),
    DRUGSTORE("Drogisterij"),
    BABY("Baby"),
    ANIMALS_SERVICES("Huishouden, dieren, servicebalie"),
    ANDERS("Anders"),
    ;

    companion object {
        @JvmStatic
        fun getProductCategories(value: String?): ProductCategories {
            return values().firstOrNull { it.toString() == value
            } ?: ANDERS
        }
    }

    override fun toString(): String {
        return text
    }
}
