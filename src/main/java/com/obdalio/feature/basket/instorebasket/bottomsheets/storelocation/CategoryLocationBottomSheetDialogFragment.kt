/*
 * Shows a bottom sheet with a zoomable floorplan image for one product category and a text saying
 * where that category is. On view creation it reads the floorplan and category from its navigation
 * arguments. It asks FloorplanHelper for a bitmap of that category on the floorplan, and passes
 * the title to the view model, which builds the description the layout binds to through
 * BR.viewModel.
 */
package com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.NavigatorBottomSheetDialogFragment
import com.obdalio.feature.basket.BR
import com.obdalio.feature.basket.R
import com.obdalio.feature.basket.databinding.BottomSheetCategoryLocationBinding
import com.obdalio.services.instorebakset.data.StoreFloorplan
import com.obdalio.storage.instorebasket.PlanoCategoryItem
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryLocationBottomSheetDialogFragment :
    NavigatorBottomSheetDialogFragment<CategoryLocationBottomSheetViewModel, BottomSheetCategoryLocationBinding>() {

    override val layoutId get() = R.layout.bottom_sheet_category_location
    override val viewModel: CategoryLocationBottomSheetViewModel by viewModel()
    override val bindingVariable: Int = BR.viewModel

    /**
     * Built lazily from the fragment arguments, so a missing or null category or floorplan throws
     * on first access here.
     */
    private val args: CategoryLocationBottomSheetDialogFragmentArgs by navArgs()

    private val floorplanHelper = FloorplanHelper()

    /**
     * Set only in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var floorplan: StoreFloorplan
    private lateinit var category: PlanoCategoryItem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        floorplan = args.floorplan
        category = args.planoCategory

        binding.zoomableImageview.setImageBitmap(
            floorplanHelper.getBitmap(resources, floorplan, category)
        )

        // A null title falls back to a fixed label, so the view model always gets a non-null
        // string.
        viewModel.updateLocationDescription(category.categoryTitle ?: "Geen categorie")

        // Don't allow canceling the dialog by tapping outside or pressing back
        this.isCancelable = false
    }
}
