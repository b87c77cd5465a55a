/*
 * Binds product list items into reusable row views. Each row shows a title, image, price or
 * unavailability label, a shopping-list checkmark, a quantity selector and, for retail sets, a set
 * button. getRowView either reuses the ViewHolder stored in a row's tag, or inflates a new row,
 * looks up its widgets once and wires the dimmer and auto-close into a registry shared by every
 * row. It then sets text and visibility for the item, reads the shopping list repository to seed
 * the selector's quantity, and observes selector changes to report them to OnAmountListener.
 * Listeners and modes are set through the setters, and the built view goes through the base
 * class's getRowView before it is returned.
 */
package com.eldevex.jumboclient.modules.ui.adapter.products

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.eldevex.jumboclient.application.util.CurrencyHelper
import com.obdalio.legacy.ui.R
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.UnitOperations
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityOption
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import com.obdalio.uicomponent.views.quantityselector.compat.initializeQuantitySelector
import com.obdalio.uicomponent.views.quantityselector.compat.recycleView
import com.obdalio.uicomponent.views.quantityselector.compat.setupAutoClose
import com.obdalio.uicomponent.views.quantityselector.compat.setupDimmer
import com.obdalio.uicomponent.views.quantityselector.mixin.QuantitySelectorViewHolder
import com.obdalio.uicompose.images.AsyncImageBridgeView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class ProductsListAdapter(context: Context, rowResId: Int) :
    BasePromotionBadgeAdapter<ProductListItem?>(context, rowResId), KoinComponent {
    /**
     * Injected lazily through Koin and queried once per bound row to find whether the product is
     * already in the shopping list.
     */
    private val shoppingListRepository: ShoppingListRepository by inject()

    fun setAmountClickListener(amountListener: OnAmountListener?) {
        this.amountListener = amountListener
    }

    fun setSetButtonListener(setButtonListener: SetButtonListener?) {
        this.mSetButtonListener = setButtonListener
    }

    /**
     * Affects only rows bound after the call; nothing here refreshes rows already on screen. In
     * this mode the selector is hidden, the replace button can show, and the selector starts at
     * zero instead of the shopping-list amount.
     */
    fun setConvertToSKUMode(isConvertToSKUMode: Boolean) {
        this.isConvertToSKUMode = isConvertToSKUMode
    }

    fun setClickedListener(productClickedListener: ProductClickedListener?) {
        this.mClickedListener = productClickedListener
    }

    /**
     * When true, unavailable rows show a search button that hands the product's regulatedTitle, or
     * else its title, to ProductClickedListener.
     */
    fun setUnavailableSearchActive(unavailableSearchActive: Boolean) {
        this.isUnavailableSearchActive = unavailableSearchActive
    }

    override fun getRowView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = null
        val holder: ViewHolder
        // A row is reused only when it carries a tag, which is set to its holder at the end of the
        // inflation branch, so untagged views are inflated again. recycleView gets the new
        // position before any rebinding happens.
        if (convertView != null && convertView.tag != null) {
            view = convertView
            holder = view.tag as ViewHolder
            holder.recycleView(position)
        } else {
            holder = ViewHolder()
            // The row is inflated with a null root, so layout parameters on the layout's root
            // element are not applied against the parent.
            view = LayoutInflater.from(context).inflate(rowResId, null)
            // Each lookup cast with `as` throws if the id is missing, so every row layout must
            // contain these views. The lookups assigned without a cast may be absent and are
            // null-checked later.
            holder.txtTitle = view.findViewById<View>(R.id.txt_title) as TextView
            holder.image = view.findViewById<View>(R.id.img_product) as AsyncImageBridgeView
            holder.checkmark = view.findViewById<View>(R.id.img_checkmark) as ImageView
            holder.txtQuantity = view.findViewById<View>(R.id.txt_quantity) as TextView
            holder.txtPriceOld = view.findViewById<View>(R.id.txt_price_old) as TextView
            holder.txtPrice = view.findViewById<View>(R.id.txt_price) as TextView
            holder.txtQuantityDetails = view.findViewById<View>(R.id.txt_quantity_details) as TextView
            holder.replaceButtonView = view.findViewById<View>(R.id.replace_button_view) as ImageView
            holder.quantitiySelector = view.findViewById<View>(R.id.qsv_main) as QuantitySelectorView
            holder.content = view.findViewById(R.id.content_row)
            holder.priceQuantityWrapper = view.findViewById(R.id.product_list_row_price_quantity_wrapper)
            holder.productUnavailable = view.findViewById<View>(R.id.product_list_row_unavailable) as TextView
            holder.unavailableItemSearchButtonImageview = view.findViewById(R.id.iv_unavailable_item_search)
            holder.setButton = view.findViewById(R.id.set_button)

            holder.dimmerView = view.findViewById(R.id.qs_dimmer)
            // The holder is its own lifecycle owner, and it is moved to STARTED so that LiveData
            // observers registered with it below receive values.
            holder.lifeCycleOwner.currentState = Lifecycle.State.STARTED
            holder.setupDimmer()
            // Every newly created holder is handed the same adapter-wide qsRegistry.
            holder.setupAutoClose(qsRegistry)
            view.tag = holder
        }

        // Item
        val product = getItem(position)
        // The position is stored on the holder because reused holders are rebound to a different
        // row each time.
        holder.position = position
        run {
            // Title
            if (holder.txtTitle != null) {
                holder.txtTitle!!.text = product?.title
            }

            // Image
            if (holder.image != null) {
                holder.image!!.setImageInfoList(product?.imageInfo?.primaryImage)
            }
        }

        /**
         * Shows quantity and prices for available products, or the unavailability label otherwise
         */
        if (product != null && product.availability != null && product.availability!!.isAvailable) {
            if (holder.priceQuantityWrapper != null) {
                holder.priceQuantityWrapper!!.visibility = View.VISIBLE
            }
            if (holder.productUnavailable != null) {
                holder.productUnavailable!!.visibility = View.GONE
            }
            if (holder.unavailableItemSearchButtonImageview != null) {
                holder.unavailableItemSearchButtonImageview!!.visibility = View.GONE
            }
            // The selector is re-enabled because a reused row may have been bound to an
            // unavailable product before. Its visibility is decided later, after both branches.
            holder.quantitySelectorView?.setEnabled(true)
            if (holder.txtQuantity != null) {
                holder.txtQuantity!!.visibility = if (product.quantity != null) View.VISIBLE else View.GONE
            }
            if (product.quantity != null) {
                val resources = parent.context.resources
                if (holder.txtQuantity != null) {
                    holder.txtQuantity!!.text = resources.getString(
                        com.obdalio.libraries.l10n.R.string.products_label_packsize_format,
                        product.quantity
                    )
                }
            }
            // A promotional price becomes the main price, and the regular price shows as the old
            // price only when both exist. Example: promotional 1.99 and regular 2.49 give txtPrice
            // 1.99 and txtPriceOld 2.49. A regular price alone shows only in txtPrice.
            val price = if (product.prices?.price != null) product.prices?.price else null
            val promotionalPrice = if (product.prices?.promotionalPrice != null) product.prices?.promotionalPrice else null
            if (price == null && promotionalPrice == null) {
                holder.txtPriceOld?.visibility = View.GONE
                holder.txtPrice?.visibility = View.GONE
            } else {
                holder.txtPrice?.visibility = View.VISIBLE
                if (promotionalPrice != null) {
                    holder.txtPrice?.text = getDisplayPrice(promotionalPrice)
                    if (price != null) {
                        holder.txtPriceOld?.visibility = View.VISIBLE
                        holder.txtPriceOld?.text = price.formattedStringWithoutCurrencySymbol
                    } else {
                        holder.txtPriceOld?.visibility = View.GONE
                    }
                } else {
                    holder.txtPrice?.text = getDisplayPrice(price)
                    holder.txtPriceOld?.visibility = View.GONE
                }
            }
            // The unit-price line is shown only when a unit price with a price value exists. Its
            // format string is chosen by UnitOperations from the unit.
            if (product.prices?.unitPrice != null) {
                val unitPrice = product.prices?.unitPrice?.price
                if (unitPrice != null) {
                    val resources = parent.context.resources
                    holder.txtQuantityDetails?.setText(resources.getString(
                        UnitOperations.getStringResource(product.prices?.unitPrice?.unit),
                        if (product.prices?.unitPrice?.price == null) "" else product.prices?.unitPrice?.price?.formattedStringWithoutCurrencySymbol
                    ))
                    holder.txtQuantityDetails?.visibility = View.VISIBLE
                } else {
                    holder.txtQuantityDetails?.visibility = View.GONE
                }
            } else {
                holder.txtQuantityDetails?.visibility = View.GONE
            }
        } else {
            if (holder.priceQuantityWrapper != null) {
                holder.priceQuantityWrapper!!.visibility = View.GONE
            }
            if (holder.productUnavailable != null) {
                holder.productUnavailable!!.visibility = View.VISIBLE
            }
            // This hide is recomputed below, where the selector's visibility is set for every row.
            holder.quantitySelectorView?.setVisibility(View.GONE)
            if (holder.replaceButtonView != null) {
                holder.replaceButtonView!!.visibility = View.GONE
            }
            if (isUnavailableSearchActive) {
                if (holder.unavailableItemSearchButtonImageview != null) {
                    holder.unavailableItemSearchButtonImageview!!.visibility = View.VISIBLE
                    // The listener is set on every bind, so the closure always captures the
                    // product of the current position, not the product of an earlier recycled row.
                    holder.unavailableItemSearchButtonImageview!!.setOnClickListener {
                        if (mClickedListener != null) {
                            mClickedListener!!.onUnAvailableProductSearchButtonClickedListener(
                                if (product?.regulatedTitle != null) product.regulatedTitle else product?.title
                            )
                        }
                    }
                }
            }
            if (holder.productUnavailable != null) {
                holder.productUnavailable!!.text = product?.availability?.label
            }
        }
        // The selector is gone in SKU mode, and also when an availability is present but not
        // available. In every other case it is visible; the retail-set branch further down can
        // still hide it.
        holder.quantitySelectorView?.setVisibility(
            when {
                isConvertToSKUMode -> View.GONE
                else -> when (true) {
                    (product?.availability != null && !product.availability!!.isAvailable) -> View.GONE
                    else -> View.VISIBLE
                }
            })

        // Replace Button
        if (holder.replaceButtonView != null) {
            // In SKU mode the button is visible for every product type except "RetailSet". The
            // availability check just below can hide it again.
            holder.replaceButtonView!!.visibility =
                if (isConvertToSKUMode && product?.productType != "RetailSet")
                    View.VISIBLE
                else
                    View.GONE
        }
        // Unavailable rows clear the click listener, so a recycled row cannot fire onIncreaseClick
        // for the product it showed before.
        if (isConvertToSKUMode) {
            if (product != null && product.availability != null && product.availability!!.isAvailable) {
                holder.replaceButtonView?.alpha = 1f
                holder.replaceButtonView?.setOnClickListener {
                    if (amountListener != null) {
                        amountListener?.onIncreaseClick(product)
                    }
                }
            } else {
                holder.replaceButtonView?.visibility = View.GONE
                holder.replaceButtonView?.setOnClickListener(null)
                holder.replaceButtonView?.setClickable(false)

            }
        }

        // Adding items functionality
        // Look up the product in the shopping list
        val shoppingList = if (product != null && product.id != null) shoppingListRepository.findItem(
            product.id!!
        ) else null
        // A non-null shopping-list entry means the product is already in the list, which shows the
        // checkmark.
        holder.checkmark?.visibility = when (shoppingList) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        // Outside SKU mode, a listed product starts at its stored type and amount. Otherwise the
        // quantity is zero, typed from the product's quantityOption unit, or from an empty string
        // when there is none.
        val quantity =
            if (shoppingList != null && !isConvertToSKUMode) Quantity(
                QuantityType.forType(shoppingList.quantityType.toString()),
                shoppingList.quantityAmount
            ) else Quantity(
                QuantityType.forType(product?.quantityOption?.unit ?: ""),
                0
            )

        // The destructuring is positional: component 1 is the unit, 3 the maximum, 5 the stepSize
        // and 6 the minimum. Products without a quantityOption fall back to QuantityUnit.PIECES.
        holder.initializeQuantitySelector(
            (product?.quantityOption ?: QuantityUnit.PIECES).let { (unit, _, maximum, _, stepSize, minimum) ->
                QuantityOption(
                    QuantityType.forType(unit),
                    minimum,
                    maximum,
                    stepSize
                )
            },
            quantity
        )

        // Reports quantity changes made in the selector to the amount listener
        holder.quantitySelectorView.viewModel.currentQuantityChanged.observe(
            holder,
            Observer<Quantity?> { value ->
                if (value != null) {
                    // Only real changes are reported. The new value is compared with
                    // holder.quantity, and the direction comes from the sign of the difference.
                    // Example: holder.quantity 2 and a new value of 3 give onAmountChanged(amount
                    // = 3, isAdd = true). Going from 3 back to 2 gives isAdd = false.
                    if (value.value != holder.quantity.value) {
                        val up = value.value - holder.quantity.value > 0
                        val newValue = value.value

                        if (product != null) {
                            amountListener?.onAmountChanged(
                                product = product,
                                amount = newValue,
                                isAdd = up
                            )
                        }
                    }

                    // The value is stored even when it is unchanged, so the next emission is
                    // compared against the latest quantity.
                    holder.quantity = value
                }
            }
        )

        /**
         * This portion of code is responsible for displaying 'SET' button in the product row if it is a retail set
         */
        if (product != null && product.availability != null && product.availability!!.isAvailable) {
            // This runs after the generic visibility logic, so its settings win for available
            // products. The empty click listeners replace any listener captured from a retail-set
            // product that this row showed before.
            when (product.productType) {
                "Product", "" -> {
                    if (holder.setButton != null) {
                        holder.setButton!!.visibility = View.GONE
                    }
                    if (holder.setButton != null) {
                        holder.setButton!!.setOnClickListener { }
                    }
                }
                "RetailSet" -> {
                    // A retail set is never edited through the selector. Its quantity text is
                    // replaced with the number of items in retailSetProducts, overriding the
                    // pack-size text set earlier.
                    holder.quantitySelectorView.visibility = View.GONE
                    if (holder.setButton != null) {
                        holder.setButton!!.visibility = View.VISIBLE
                    }
                    if (holder.setButton != null) {
                        holder.setButton!!.setOnClickListener {
                            if (mSetButtonListener != null) {
                                mSetButtonListener!!.onSetButtonClicked(product)
                            }
                        }
                    }
                    if (holder.txtQuantity != null) {
                        holder.txtQuantity!!.visibility = View.VISIBLE
                    }
                    holder.txtQuantityDetails?.visibility = View.GONE
                    if (holder.txtQuantity != null) {
                        holder.txtQuantity!!.text = context.getString(
                            com.obdalio.libraries.l10n.R.string.set_items_row_amount_of_item_text,
                            product.retailSetProducts.size
                        )
                    }
                }
                else -> {
                    if (holder.setButton != null) {
                        holder.setButton!!.visibility = View.GONE
                    }
                    if (holder.setButton != null) {
                        holder.setButton!!.setOnClickListener { }
                    }
                }
            }
        } else {
            // Unavailable products never show the set button, whatever their product type.
            holder.setButton?.visibility = View.GONE
            holder.setButton?.setOnClickListener { }
        }

        // Finally return the view
        return super.getRowView(position, view, parent)
    }

    /**
     * This is initialised when the adapter is constructed, before any row is bound. It is shared
     * by every holder this adapter creates and is passed to each one in setupAutoClose.
     */
    private val qsRegistry: MutableSet<QuantitySelectorViewHolder> = HashSet()

    /**
     * The holder caches the row's views, and through LifecycleRegistry it serves as the lifecycle
     * owner for the selector's LiveData.
     */
    private class ViewHolder : BasePromotionBadgeAdapter.BasePromotionBadgeViewHolder(), QuantitySelectorViewHolder {
        val lifeCycleOwner = LifecycleRegistry(this)
        override val lifecycle: Lifecycle
            get() = lifeCycleOwner

        // This is the baseline the quantity observer compares new values against, and it is
        // overwritten with each observed value.
        override var quantity = Quantity.DEFAULT
        override var position: Int = 0

        // Both accessors throw IllegalArgumentException through requireNotNull when the row layout
        // lacked the view.
        override val dimmer: View
            get() = requireNotNull(dimmerView)

        override val quantitySelectorView: QuantitySelectorView
            get() = requireNotNull(quantitiySelector)

        var dimmerView: View? = null
        var txtTitle: TextView? = null
        var image: AsyncImageBridgeView? = null
        var checkmark: ImageView? = null
        var txtQuantity: TextView? = null
        var txtPrice: TextView? = null
        var txtPriceOld: TextView? = null
        var txtQuantityDetails: TextView? = null
        var replaceButtonView: ImageView? = null
        var quantitiySelector: QuantitySelectorView? = null
        var content: View? = null
        var productUnavailable: TextView? = null
        var priceQuantityWrapper: View? = null
        var unavailableItemSearchButtonImageview: ImageView? = null
        var setButton: View? = null
    }

    private var amountListener: OnAmountListener? = null
    private var mClickedListener: ProductClickedListener? = null
    private var mSetButtonListener: SetButtonListener? = null
    private var isUnavailableSearchActive: Boolean = false
    private var isConvertToSKUMode: Boolean = false

    companion object {
        /**
         * Returns null for a null price. Otherwise it passes the currency-less formatted string in
         * both text arguments, together with the currency type, to CurrencyHelper for a
         * superscript spannable.
         */
        fun getDisplayPrice(price: Price?): CharSequence? {
            return if (price == null) null else CurrencyHelper.getSuperScriptSpannablePrice(
                price.formattedStringWithoutCurrencySymbol,
                price.formattedStringWithoutCurrencySymbol,
                price.currencyType
            )
        }
    }

    /**
     * Here onAmountChanged comes from the selector observer and onIncreaseClick from the SKU-mode
     * replace button.
     */
    interface OnAmountListener {
        fun onAmountChanged(product: ProductListItem, amount: Int, isAdd: Boolean)
        fun onAmountOpen(position: Int)
        fun onIncreaseClick(product: ProductListItem)
    }

    /**
     * This is called with the regulated title when one exists, or else the plain title, which may
     * be null.
     */
    interface ProductClickedListener {
        fun onUnAvailableProductSearchButtonClickedListener(searchText: String?)
    }

    /**
     * This receives the retail-set product of the row whose set button was tapped.
     */
    interface SetButtonListener {
        fun onSetButtonClicked(retailSet: ProductListItem)
    }
}
