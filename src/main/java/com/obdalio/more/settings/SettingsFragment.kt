/*
 * Shows one settings group as a list under a toolbar whose navigation icon goes back. The group
 * comes from the arg_group argument, read through SettingsFragmentArgs, and drives a
 * SettingsAdapter. Clicking a clickable row runs an ItemActionSettingsVisitor on that row's item.
 */
package com.obdalio.more.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.obdalio.more.R
import com.obdalio.more.settings.ui.visitor.ItemActionSettingsVisitor

class SettingsFragment : Fragment() {

  private val args by navArgs<SettingsFragmentArgs>()
  /**
   * Read on first use and cached for the fragment's lifetime.
   */
  private val settingsGroup: String by lazy {args.argGroup}


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val root = inflater.inflate(R.layout.settings_list_fragment, container,false)

    val toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!

    toolbar.apply {
      setNavigationIcon(com.obdalio.uicomponent.R.drawable.ic_back_button)
      setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    // A new adapter is built each time the view is created.
    val settingsAdapter = SettingsAdapter(settingsGroup)
    val settingsListView = root.findViewById<ListView>(android.R.id.list)!!
    settingsListView.adapter = settingsAdapter
    settingsListView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
      val item = settingsAdapter.getItem(position)
      // Repeats the adapter's isEnabled rule before acting.
      if (item.isClickable) {
        item.accept(
          ItemActionSettingsVisitor(requireActivity())
        )
      }
    }

    return root
  }

  companion object {

    private const val ARG_GROUP = "arg_group"

    @JvmStatic
    fun newInstance(settingsGroup: String) = SettingsFragment().apply {
      arguments = createArguments(settingsGroup)
    }

    /**
     * Uses the same arg_group key that the navigation directions write.
     */
    fun createArguments(settingsGroup: String) =
      Bundle().apply { putString(ARG_GROUP, settingsGroup) }
  }
}
