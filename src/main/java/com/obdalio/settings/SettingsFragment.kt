/*
 * Inflates the settings list screen and wires its toolbar back arrow to the activity's back
 * dispatcher. It then fills the ListView from a SettingsAdapter built for the group passed as a
 * navigation argument.
 */
package com.obdalio.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.obdalio.settings.ui.visitor.ItemActionSettingsVisitor

/** Lists the settings the registry holds for the group it is opened with ("debug" from Navigator). */
class SettingsFragment : Fragment() {

    /**
     * Resolved lazily from the fragment arguments on first use; onCreateView is its first reader.
     */
    private val args by navArgs<SettingsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.settings_list_fragment, container, false)
        // The toolbar and the list must exist in settings_list_fragment; the !! assertions throw
        // if either id is absent.
        root.findViewById<Toolbar>(R.id.toolbar)!!.apply {
            setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        val adapter = SettingsAdapter(args.group)
        root.findViewById<ListView>(android.R.id.list)!!.apply {
            this.adapter = adapter
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val item = adapter.getItem(position)
                // Taps on non-clickable rows are ignored; a clicked row is handed a new
                // ItemActionSettingsVisitor for the current activity through accept.
                if (item.isClickable) item.accept(ItemActionSettingsVisitor(requireActivity()))
            }
        }
        return root
    }
}
