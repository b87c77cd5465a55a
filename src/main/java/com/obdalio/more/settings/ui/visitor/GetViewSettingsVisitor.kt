/*
 * Builds or recycles the row view for one settings list entry, picking the layout from the type of
 * item info provider visited. Each visit overload gives createViewAndHolder a layout id, a factory
 * that looks up child views into a holder, and a binder that copies provider data into it. A view
 * passed in is reused only when its tag already holds a holder of the needed type; otherwise a new
 * layout is inflated and tagged. Read the result with getView after a visit.
 */
package com.obdalio.more.settings.ui.visitor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView
import com.obdalio.more.R
import com.obdalio.more.settings.data.provider.ActionSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.BasicSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.BooleanSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.DoubleSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.HeaderSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.IntegerSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.ListStringSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.SettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.StaticStringSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.StringSettingsItemInfoProvider
import com.obdalio.more.settings.data.visitor.SettingsVisitor
import com.obdalio.more.settings.ui.viewholder.ActionSettingsItemViewHolder
import com.obdalio.more.settings.ui.viewholder.BasicSettingsItemViewHolder
import com.obdalio.more.settings.ui.viewholder.CheckboxSettingsItemViewHolder
import com.obdalio.more.settings.ui.viewholder.HeaderSettingsItemViewHolder
import com.obdalio.more.settings.ui.viewholder.SettingsItemViewHolder
import com.obdalio.more.settings.ui.viewholder.SpinnerSettingsItemViewHolder

/**
 * The click listeners cast parent to ListView when they fire, so parent must be a ListView for
 * those rows to work; position is fixed per instance, so a new visitor is needed for each row.
 */
class GetViewSettingsVisitor(private val position: Int, private val parent: ViewGroup, view: View?) : SettingsVisitor {

    /**
     * Starts as the view passed in and is replaced when createViewAndHolder inflates a new layout.
     */
    private var settingView: View? = view

    /**
     * The result of the visitor.
     * @throws IllegalArgumentException when no view has been given or built
     * @return the view
     */
    fun getView(): View {
        // After any visit this is non-null, so the exception can only come from calling getView
        // before visiting with no view passed in.
        return settingView ?: throw IllegalArgumentException("Setting view is null")
    }

    /**
     * Visits and updates the checkbox view.
     * @param settingsItemInfoProvider BooleanSettingsItemInfoProvider
     */
    override fun visit(settingsItemInfoProvider: BooleanSettingsItemInfoProvider) {
        createViewAndHolder<CheckboxSettingsItemViewHolder>(R.layout.settings_checkbox, { view ->
            CheckboxSettingsItemViewHolder().apply {
                prepareBasicItem(this, view)
                box = view.findViewById<CheckableImageView>(R.id.checkbox)!!
            }
        }, { holder, view ->
            updateBasicItem(holder, settingsItemInfoProvider)
            // The old listener is removed before isChecked is set, so a listener bound to an
            // earlier row of a recycled view cannot react to this programmatic change.
            holder.box.setOnCheckedChangeListener(null)
            holder.box.isChecked = settingsItemInfoProvider.value
            // A toggle is forwarded as an item click on this row, with position used as both
            // position and id; the new value is not stored here.
            holder.box.setOnCheckedChangeListener { _, _ -> (parent as ListView).performItemClick(view, position, position.toLong()) }
            // The box follows only isClickable, while isEnabled greys the texts in
            // updateBasicItem.
            holder.box.isEnabled = settingsItemInfoProvider.isClickable
        })
    }

    /**
     * String, static string, double and integer providers all share the plain title and subtitle
     * row.
     */
    override fun visit(settingsItemInfoProvider: StringSettingsItemInfoProvider) {
        buildBasicItem(settingsItemInfoProvider)
    }

    /**
     * Visits and updates the header view.
     * @param settingsItemInfoProvider HeaderSettingsItemInfoProvider
     */
    override fun visit(settingsItemInfoProvider: HeaderSettingsItemInfoProvider) {
        createViewAndHolder<HeaderSettingsItemViewHolder>(R.layout.settings_header, { view ->
            HeaderSettingsItemViewHolder().apply {
                // Header rows skip prepareItem, so their holder has only the header text and no
                // title or subtitle.
                text = view.findViewById<TextView>(R.id.textHeader)!!
            }
        }, { holder, _ ->
            holder.text.text = settingsItemInfoProvider.title
        })
    }

    override fun visit(settingsItemInfoProvider: StaticStringSettingsItemInfoProvider) {
        buildBasicItem(settingsItemInfoProvider)
    }

    /**
     * Visits and updates the action button view.
     * @param settingsItemInfoProvider ActionSettingsItemInfoProvider
     */
    override fun visit(settingsItemInfoProvider: ActionSettingsItemInfoProvider) {
        createViewAndHolder<ActionSettingsItemViewHolder>(R.layout.settings_action_button, { view ->
            ActionSettingsItemViewHolder().apply {
                prepareBasicItem(this, view)
                actionText = view.findViewById<TextView>(R.id.action_button)!!
                actionDivider = view.findViewById<View>(R.id.action_divider)!!
                iconChevron = view.findViewById<View>(R.id.chevron_icon)!!
            }
        }, { holder, view ->
            updateBasicItem(holder, settingsItemInfoProvider)
            holder.actionText.text = settingsItemInfoProvider.actionText
            holder.actionText.setOnClickListener { (parent as ListView).performItemClick(view, position, position.toLong()) }
            // The button is enabled only when the provider is both enabled and clickable.
            holder.actionText.isEnabled = (settingsItemInfoProvider.isEnabled && settingsItemInfoProvider.isClickable)
            // With actionText "Connect" the button and divider show and the chevron is hidden;
            // with null only the chevron shows. An empty string still counts as present.
            val (actionVisibility, chevronVisibility) = if (settingsItemInfoProvider.actionText != null) {
                Pair(View.VISIBLE, View.GONE)
            } else {
                Pair(View.GONE, View.VISIBLE)
            }
            holder.actionText.visibility = actionVisibility
            holder.actionDivider.visibility = actionVisibility
            holder.iconChevron.visibility = chevronVisibility
        })
    }

    /**
     * Visits and updates the spinner view.
     * @param settingsItemInfoProvider ListStringSettingsItemInfoProvider
     */
    override fun visit(settingsItemInfoProvider: ListStringSettingsItemInfoProvider) {
        createViewAndHolder<SpinnerSettingsItemViewHolder>(R.layout.settings_spinner, { view ->
            SpinnerSettingsItemViewHolder().apply {
                prepareBasicItem(this, view)
                spinner = view.findViewById<ImageView>(R.id.spinner)!!
                // Clickability is set once when the holder is built; only the enabled state
                // changes on each bind.
                spinner.isClickable = true
            }
        }, { holder, view ->
            updateBasicItem(holder, settingsItemInfoProvider)
            // The listener is set again on every bind so a recycled view reports the current
            // position.
            holder.spinner.setOnClickListener { (parent as ListView).performItemClick(view, position, position.toLong()) }
            holder.spinner.isEnabled = settingsItemInfoProvider.isClickable
        })
    }

    override fun visit(settingsItemInfoProvider: DoubleSettingsItemInfoProvider) {
        buildBasicItem(settingsItemInfoProvider)
    }

    override fun visit(settingsItemInfoProvider: IntegerSettingsItemInfoProvider) {
        buildBasicItem(settingsItemInfoProvider)
    }

    /** Simple (not action) element building stuff */

    private fun buildBasicItem(settingsItemInfoProvider: BasicSettingsItemInfoProvider) {
        createViewAndHolder<BasicSettingsItemViewHolder>(R.layout.settings_simple_item, { view ->
            BasicSettingsItemViewHolder().apply {
                prepareBasicItem(this, view)
            }
        }, { holder, _ ->
            updateBasicItem(holder, settingsItemInfoProvider)
        })
    }

    /**
     * Sets the initial set-up of a basic item.
     * @param holder BasicSettingsItemViewHolder
     * @param view View
     */
    private fun prepareBasicItem(holder: BasicSettingsItemViewHolder, view: View) {
        prepareItem(holder, view)
        // findViewById gives null when the id is missing, so every layout using this must contain
        // textSubTitle or building the holder throws.
        holder.textSubTitle = view.findViewById<TextView>(R.id.textSubTitle)!!
    }

    /**
     * Sets a basic item's data.
     * @param holder BasicSettingsItemViewHolder
     * @param settingsItemInfoProvider BasicSettingsItemInfoProvider
     */
    private fun updateBasicItem(holder: BasicSettingsItemViewHolder, settingsItemInfoProvider: BasicSettingsItemInfoProvider) {
        updateItem(holder, settingsItemInfoProvider)
        // One enabled flag greys both title and subtitle.
        val enabled = settingsItemInfoProvider.isEnabled
        holder.textTitle.isEnabled = enabled
        val subTitle = settingsItemInfoProvider.subTitle
        // Null or "" hides the subtitle with GONE so it takes no space; the else branch is needed
        // because a recycled view may still show an earlier subtitle.
        if (!subTitle.isNullOrEmpty()) {
            holder.textSubTitle.text = subTitle
            holder.textSubTitle.visibility = View.VISIBLE
            holder.textSubTitle.isEnabled = enabled
        } else {
            holder.textSubTitle.visibility = View.GONE
        }
    }

    /** Default element building stuff */

    /**
     * Sets the initial set-up of a item.
     * @param holder SettingsItemViewHolder
     * @param view View
     */
    private fun prepareItem(holder: SettingsItemViewHolder, view: View) {
        // Every layout built through prepareItem must contain textTitle, or the non-null assertion
        // throws.
        holder.textTitle = view.findViewById<TextView>(R.id.textTitle)!!
    }

    /**
     * Sets an item's data.
     * @param holder SettingsItemViewHolder
     * @param settingsItemInfoProvider SettingsItemInfoProvider
     */
    private fun updateItem(holder: SettingsItemViewHolder, settingsItemInfoProvider: SettingsItemInfoProvider) {
        // Only the title is bound here; subtitle and enabled state are handled by updateBasicItem.
        holder.textTitle.text = settingsItemInfoProvider.title
    }

    /* Inline for the setting view holder */

    /**
     * Inline method used to reuse a previous view and holder or create a new one
     * @param layoutId id of the layout to create the view
     * @param createHolder called if there's no previous view to create the holder
     * @param updateHolder called whether is a new view or a previous one.
     */
    private inline fun <reified T : SettingsItemViewHolder> createViewAndHolder(layoutId: Int, createHolder: (View) -> T, updateHolder: (T, View) -> Unit) {
        val view = settingView
        // Because T is reified the tag can be checked at run time; the check also passes for a
        // holder whose type is a subtype of T.
        if (view != null && view.tag is T) {
            updateHolder(view.tag as T, view)
        } else {
            // Inflating with a null root means the layout root's own layout_ attributes are not
            // applied.
            val newView: View = LayoutInflater.from(parent.context).inflate(layoutId, null)
            val holder = createHolder(newView)
            // Keeping the holder in the tag lets the next pass with this view skip the
            // findViewById lookups.
            newView.tag = holder
            updateHolder(holder, newView)
            // The new view becomes the result only after it is fully bound.
            settingView = newView
        }
    }
}
