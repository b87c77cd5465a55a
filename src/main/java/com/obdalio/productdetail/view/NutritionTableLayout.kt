/*
 * Builds a striped nutrition table out of horizontal LinearLayoutCompat rows. setData clears
 * earlier rows, then for each nutrition block adds a row of column titles, a product-title row
 * when several blocks are given, and one row per entry. A value column appears only if some entry
 * in that block has a non-blank value for it. Every row in a block gets the same three flags, so
 * its cells line up. The backgroundToggle field is shared by all rows and flips each time a row is
 * built, which alternates the row colours.
 */
package com.obdalio.productdetail.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.obdalio.libraries.resources.R
import com.obdalio.services.product.data.extended.ProductNutrition
import com.obdalio.services.product.data.extended.ProductNutritionInformation
import com.obdalio.uicomponent.core.setTextFromHtml
import com.obdalio.libraries.l10n.R as L10nR

class NutritionTableLayout : LinearLayoutCompat {
    companion object {
        /**
         * Weight of each value column, set against 1f for the name column; with all three value
         * columns shown, the name column gets 1 / 1.75, about 57% of the width.
         */
        private const val SMALL_WEIGHT = 0.25f
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * setData does not reset this flag, so the colour of the first row depends on how many rows
     * were built before.
     */
    private var backgroundToggle: Boolean = true

    fun setData(data: List<ProductNutritionInformation>?) {
        removeAllViews()

        if (data.isNullOrEmpty()) {
            return
        }

        // Product titles are shown only when more than one block is passed.
        val multiple = data.size > 1
        data.forEach { createTable(it, multiple) }
    }

    private fun createTable(info: ProductNutritionInformation, multiple: Boolean) {
        // A block with no nutritional data or no entries adds no rows at all and leaves the stripe
        // colour unchanged.
        val table = info.nutritionalData ?: return
        val entries = table.entries ?: return

        // For example, if some entries have per-100 g values but every per-portion value is null
        // or blank, this block shows only the name and per-100 g columns.
        val displayP100 = entries.any { !it.valuePer100g.isNullOrBlank() }
        val displayPPortion = entries.any { !it.valuePerPortion.isNullOrBlank() }
        val displayPercentage = entries.any { !it.percentage.isNullOrBlank() }

        createTitleHeaders(displayP100, displayPPortion, displayPercentage)
        createHeader(multiple, info, displayP100, displayPPortion, displayPercentage)
        entries.forEach {
            createRow(it, displayP100, displayPPortion, displayPercentage)
        }
    }

    private fun createTitleHeaders(displayP100: Boolean, displayPPortion: Boolean, displayPercentage: Boolean) {
        addView(
            createRowLayout {
                // An empty name-column cell keeps the column titles above their value columns.
                it.addView(createTextView(null, 1f))
                if (displayP100) {
                    it.addView(createTextView("<b>${it.resources.getString(L10nR.string.products_label_GDAperGram)}</b>", SMALL_WEIGHT))
                }
                if (displayPPortion) {
                    it.addView(createTextView("<b>${it.resources.getString(L10nR.string.products_label_GDAperPortion)}</b>", SMALL_WEIGHT))
                }
                if (displayPercentage) {
                    it.addView(createTextView("<b>${it.resources.getString(L10nR.string.products_label_GDAperPercentage)}</b>", SMALL_WEIGHT))
                }
            },
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun createHeader(
        multiple: Boolean,
        info: ProductNutritionInformation,
        displayP100: Boolean,
        displayPPortion: Boolean,
        displayPercentage: Boolean
    ) {
        if (multiple) {
            val title = info.productTitle
            if (!title.isNullOrEmpty()) {
                addView(
                    createRowLayout {
                        // The title is HTML-encoded, so characters such as < or & show up
                        // literally inside the bold markup.
                        it.addView(createTextView("<b>${TextUtils.htmlEncode(title)}</b>", 1f))
                        if (displayP100) {
                            // This literal equals SMALL_WEIGHT; the two must stay equal or the
                            // title row will not line up with the other rows.
                            it.addView(createTextView(null, 0.25f))
                        }
                        if (displayPPortion) {
                            it.addView(createTextView(null, 0.25f))
                        }
                        if (displayPercentage) {
                            it.addView(createTextView(null, 0.25f))
                        }
                    }
                )
            }
        }
    }

    private fun createRow(row: ProductNutrition, displayP100: Boolean, displayPPortion: Boolean, displayPercentage: Boolean) {
        addView(
            createRowLayout {
                it.addView(createTextView(row.name, 1f))

                if (displayP100) {
                    // Values are HTML-encoded so that text such as "<0.5 g" displays literally; a
                    // null value still adds an empty cell, which keeps the columns aligned.
                    it.addView(createTextView(row.valuePer100g?.let(TextUtils::htmlEncode), SMALL_WEIGHT))
                }

                if (displayPPortion) {
                    it.addView(createTextView(row.valuePerPortion?.let(TextUtils::htmlEncode), SMALL_WEIGHT))
                }

                if (displayPercentage) {
                    it.addView(createTextView(row.percentage?.let(TextUtils::htmlEncode), SMALL_WEIGHT))
                }
            }
        )
    }

    /**
     * Creates the row, lets the caller add its cells, then flips backgroundToggle so the next row
     * gets the other colour.
     */
    private fun createRowLayout(extend: (LinearLayoutCompat) -> Unit): LinearLayoutCompat {
        val rowLayout = LinearLayoutCompat(context).apply {
            orientation = HORIZONTAL
            layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A true flag gives gray_lighten_90 and a false flag gives white.
            setBackgroundColor(if (backgroundToggle) getColor(R.color.gray_lighten_90) else getColor(R.color.white))
        }
        extend(rowLayout)
        backgroundToggle = !backgroundToggle
        return rowLayout
    }

    /**
     * A null text leaves the view empty but still takes up its weighted share of the width.
     */
    private fun createTextView(text: String?, weight: Float): AppCompatTextView {
        val textView = AppCompatTextView(context)

        if (text != null) {
            textView.setTextFromHtml(text)
        }

        textView.apply {
            // Zero width with a weight lets the parent row split its width by weight.
            layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight).apply {
                val margin = resources.getDimensionPixelSize(R.dimen.margin_s)
                setMargins(0, margin, 0, margin)
            }
            setTextColor(getColor(R.color.black))
            // This runs after setTextColor, so a text colour defined in the style would replace
            // the black set above.
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Kompas_Paragraph_Small)
        }
        return textView
    }

    @ColorInt
    private fun getColor(@ColorRes color: Int): Int = ResourcesCompat.getColor(resources, color, null)
}
