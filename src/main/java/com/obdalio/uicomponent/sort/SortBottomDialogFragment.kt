/*
 * Shows a bottom sheet that lists the options of a SortViewModel, which it looks up in
 * SortViewModelRegistry by this fragment instance. The option whose key equals activeOption is
 * checked. Tapping an option sends its key to onSortClicked and closes the sheet. If the model has
 * no options, the sheet closes itself.
 */
package com.obdalio.uicomponent.sort

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.databinding.SortMenuItemBinding

internal class SortBottomDialogFragment(
    private val onDismissListener: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Each read runs the registry lookup again. It returns the model registered before show(), or
    // an empty model with no options if none is found.
    private val sortViewModel: SortViewModel by SortViewModelRegistry.resolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_sort,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs the dismiss callback only on cancel, such as back press or an outside tap. It does
        // not run on the dismiss() calls below.
        dialog?.setOnCancelListener {
            onDismissListener()
        }

        // Count and items are read from the model on every call. Each row is inflated fresh, and
        // convertView is ignored.
        val adapter = object : BaseAdapter() {
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup?
            ): View {
                val viewItem = DataBindingUtil.inflate<SortMenuItemBinding>(
                    layoutInflater,
                    R.layout.sort_menu_item,
                    parent,
                    false
                )
                val sort = getItem(position)
                viewItem.apply {
                    lifecycleOwner = this@SortBottomDialogFragment.viewLifecycleOwner
                    sortOption = sort
                    // Since keys are non-null, a null activeOption leaves every row unchecked.
                    sortRadioButton.isChecked = sort.sort == sortViewModel.activeOption
                    sortRadioButton.setOnClickListener {
                        sortViewModel.onSortClicked(sort.sort)
                        // Selecting an option dismisses the sheet rather than cancelling it, so
                        // onDismissListener is not invoked.
                        this@SortBottomDialogFragment.dismiss()
                    }
                }
                return viewItem.root
            }

            // Every row reports id 0, which the default BaseAdapter does not treat as a stable id.
            override fun getItemId(position: Int) = 0L

            override fun getItem(position: Int) = sortViewModel.sortOptions[position]

            override fun getCount() = sortViewModel.sortOptions.size
        }

        // The safe calls skip wiring silently if the layout lacks these views.
        view.findViewById<ListView>(R.id.sort_options_list)?.apply {
            this.adapter = adapter
            this.divider =
                ContextCompat.getDrawable(
                    requireContext(),
                    com.obdalio.libraries.resources.R.drawable.divider_listitem
                )
        }

        view.findViewById<ImageView>(R.id.iv_sort_close)?.setOnClickListener {
            dismiss()
        }

        // Nothing to choose from: close the sheet once the current frame is done.
        if (sortViewModel.sortOptions.isEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                dismiss()
            }, 0)
        }
    }

    override fun getTheme(): Int {
        return com.obdalio.libraries.resources.R.style.SortBottomSheetTheme
    }

    companion object {

        /**
         * Used by showSortDialog as the fragment-manager tag.
         */
        const val TAG = "SortBottomDialogFragment"

        fun newInstance(
            onDismissListener: () -> Unit = {}
        ) = SortBottomDialogFragment(onDismissListener)
    }
}
