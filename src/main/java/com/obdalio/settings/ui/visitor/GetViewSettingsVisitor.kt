/*
 * Builds or reuses the row view for one settings list entry by visiting the entry's settings item
 * provider. Each visit overload picks a layout and a view-holder type. createViewAndHolder then
 * either rebinds the recycled view it was given, when that view's tag holds a holder of the
 * matching type, or inflates a new view and stores it. Most value-based providers first ask their
 * refresh listener for an update. Row controls send their clicks to the parent ListView's
 * performItemClick at this position, so item-click handling stays in one place. A visit method
 * must run before getView unless a recycled view was passed in.
 */
package com.obdalio.settings.ui.visitor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView
import com.obdalio.settings.R
import com.obdalio.settings.data.provider.ActionSettingsItemInfoProvider
import com.obdalio.settings.data.provider.BasicSettingsItemInfoProvider
import com.obdalio.settings.data.provider.BooleanSettingsItemInfoProvider
import com.obdalio.settings.data.provider.DoubleSettingsItemInfoProvider
import com.obdalio.settings.data.provider.HeaderSettingsItemInfoProvider
import com.obdalio.settings.data.provider.IntegerSettingsItemInfoProvider
import com.obdalio.settings.data.provider.ListStringSettingsItemInfoProvider
import com.obdalio.settings.data.provider.SettingsItemInfoProvider
import com.obdalio.settings.data.provider.StaticStringSettingsItemInfoProvider
import com.obdalio.settings.data.provider.StringSettingsItemInfoProvider
import com.obdalio.settings.data.provider.ValueSettingsItemInfoProvider
import com.obdalio.settings.data.visitor.SettingsVisitor
import com.obdalio.settings.ui.viewholder.ActionSettingsItemViewHolder
import com.obdalio.settings.ui.viewholder.BasicSettingsItemViewHolder
import com.obdalio.settings.ui.viewholder.CheckboxSettingsItemViewHolder
import com.obdalio.settings.ui.viewholder.HeaderSettingsItemViewHolder
import com.obdalio.settings.ui.viewholder.SettingsItemViewHolder
import com.obdalio.settings.ui.viewholder.SpinnerSettingsItemViewHolder

/**
 * One instance serves one row. The position and parent are fixed at construction, and parent must
 * really be a ListView, because every click forwarder casts it.
 */
class GetViewSettingsVisitor(private val position: Int, private val parent: ViewGroup, view: View?) : SettingsVisitor {

    /**
     * Starts as the recycled view, which may be null, and is replaced only when
     * createViewAndHolder has to inflate a new view.
     */
    private var settingView: View? = view;


    /**
     * Returns the rebound or newly inflated view. It throws IllegalArgumentException only if no
     * view was passed in and no visit has inflated one.
     */
    fun getView() = settingView ?: throw IllegalArgumentException("Setting view is null")


    override fun visit(settingsItemInfoProvider: BooleanSettingsItemInfoProvider) {
        refresh(settingsItemInfoProvider)

        // On each bind the checked-change listener is removed before isChecked is set, so writing
        // the stored value never reaches the click forwarder. The new listener then reports later
        // toggles as a click on this row's position. The box is enabled only while the provider is
        // clickable.
        createViewAndHolder<CheckboxSettingsItemViewHolder>(
                layoutId = R.layout.settings_checkbox,
                createHolder = {
                    val holder = CheckboxSettingsItemViewHolder()
                    prepareBasicItem(holder, it)
                    holder.box = it.findViewById<CheckableImageView>(R.id.checkbox)!!
                    return@createViewAndHolder holder
                },
                updateHolder = { holder, view ->
                    updateBasicItem(holder, settingsItemInfoProvider)
                    holder.box.setOnCheckedChangeListener(null)
                    holder.box.isChecked = settingsItemInfoProvider.value
                    holder.box.setOnCheckedChangeListener { _, _ -> (parent as ListView).performItemClick(view, position, position.toLong()) }
                    holder.box.isEnabled = settingsItemInfoProvider.isClickable
                }
        )
    }

    /**
     * String values get the simple layout, which binds only the title and the subtitle.
     */
    override fun visit(settingsItemInfoProvider: StringSettingsItemInfoProvider) {
        refresh(settingsItemInfoProvider)
        buildBasicItem(settingsItemInfoProvider)
    }

    /**
     * Headers make no refresh request and bind only the title into the header TextView.
     */
    override fun visit(settingsItemInfoProvider: HeaderSettingsItemInfoProvider) {
        createViewAndHolder<HeaderSettingsItemViewHolder>(
                layoutId = R.layout.settings_header,
                createHolder = {
                    val holder = HeaderSettingsItemViewHolder()
                    holder.text = it.findViewById<TextView>(R.id.textHeader)!!
                    return@createViewAndHolder holder
                },
                updateHolder = { holder, view ->
                    holder.text.text = settingsItemInfoProvider.title
                }
        )
    }

    /**
     * No refresh request is made for static strings; the title and subtitle are bound as they are.
     */
    override fun visit(settingsItemInfoProvider: StaticStringSettingsItemInfoProvider) {
        buildBasicItem(settingsItemInfoProvider)
    }

    /**
     * The action text's click listener is set again on every bind, so it always carries this
     * visitor's position and view, not those of the row that used the recycled view before. The
     * action text is enabled only when the provider is both enabled and clickable.
     */
    override fun visit(settingsItemInfoProvider: ActionSettingsItemInfoProvider) {
        createViewAndHolder<ActionSettingsItemViewHolder>(
                layoutId = R.layout.settings_action_button,
                createHolder = {
                    val holder = ActionSettingsItemViewHolder()
                    prepareBasicItem(holder, it)
                    holder.actionText = it.findViewById<TextView>(R.id.action_button)!!
                    holder.actionDivider = it.findViewById<View>(R.id.action_divider)!!
                    holder.iconChevron = it.findViewById<View>(R.id.chevron_icon)!!
                    return@createViewAndHolder holder
                },
                updateHolder = { holder, view ->
                    updateBasicItem(holder, settingsItemInfoProvider)
                    holder.actionText.text = settingsItemInfoProvider.actionText
                    holder.actionText.setOnClickListener({
                        (parent as ListView).performItemClick(view, position, position.toLong())
                    });
                    holder.actionText.isEnabled = settingsItemInfoProvider.isEnabled && settingsItemInfoProvider.isClickable
                    if (settingsItemInfoProvider.actionText != null) {
                        // Any non-null actionText, even an empty one, shows the button and the
                        // divider and hides the chevron.
                        holder.actionText.visibility = View.VISIBLE
                        holder.actionDivider.visibility = View.VISIBLE
                        holder.iconChevron.visibility = View.GONE
                    } else {
                        // With a null actionText, the row shows only the chevron.
                        holder.actionText.visibility = View.GONE
                        holder.actionDivider.visibility = View.GONE
                        holder.iconChevron.visibility = View.VISIBLE
                    }
                }
        )
    }

    /**
     * The spinner image is made clickable once, when the holder is created. Its click listener and
     * enabled state are set again on every bind, for the same reason as in action rows.
     */
    override fun visit(settingsItemInfoProvider: ListStringSettingsItemInfoProvider) {
        refresh(settingsItemInfoProvider)

        createViewAndHolder<SpinnerSettingsItemViewHolder>(
                layoutId = R.layout.settings_spinner,
                createHolder = {
                    val holder = SpinnerSettingsItemViewHolder()
                    prepareBasicItem(holder, it)
                    holder.spinner = it.findViewById<ImageView>(R.id.spinner)!!
                    holder.spinner.isClickable = true
                    return@createViewAndHolder holder
                },
                updateHolder = { holder, view ->
                    updateBasicItem(holder, settingsItemInfoProvider)
                    holder.spinner.setOnClickListener { (parent as ListView).performItemClick(view, position, position.toLong()) }
                    holder.spinner.isEnabled = settingsItemInfoProvider.isClickable
                }
        )
    }

    /**
     * Double and integer providers refresh and then share the simple layout, so anything they show
     * comes only through the title and subtitle.
     */
    override fun visit(settingsItemInfoProvider: DoubleSettingsItemInfoProvider) {
        refresh(settingsItemInfoProvider)
        buildBasicItem(settingsItemInfoProvider)
    }

    override fun visit(settingsItemInfoProvider: IntegerSettingsItemInfoProvider) {
        refresh(settingsItemInfoProvider)
        buildBasicItem(settingsItemInfoProvider)
    }

    /**
     * Shared by the string, static string, double and integer visits. A recycled view is reused
     * only if its tag passes the type check against BasicSettingsItemViewHolder.
     */
    private fun buildBasicItem(settingsItemInfoProvider: BasicSettingsItemInfoProvider) {
        createViewAndHolder<BasicSettingsItemViewHolder>(
                layoutId = R.layout.settings_simple_item,
                createHolder = {
                    val holder = BasicSettingsItemViewHolder()
                    prepareBasicItem(holder, it)
                    return@createViewAndHolder holder
                },
                updateHolder = { holder, view ->
                    updateBasicItem(holder, settingsItemInfoProvider)
                }
        )
    }
    /**
     * Both ids must exist in every layout passed here, because the !! throws NullPointerException
     * while the holder is being built.
     */
    private fun prepareBasicItem(holder: BasicSettingsItemViewHolder, view: View) {
        prepareItem(holder, view)
        holder.textSubTitle = view.findViewById<TextView>(R.id.textSubTitle)!!
    }

    /**
     * A null or empty subtitle hides its TextView. For example, a subTitle of "" gives GONE, and a
     * subTitle of "Auto" gives VISIBLE with its enabled state matching the title's. The subtitle's
     * enabled state is updated only while it is visible.
     */
    private fun updateBasicItem(holder: BasicSettingsItemViewHolder, settingsItemInfoProvider: BasicSettingsItemInfoProvider) {
        updateItem(holder, settingsItemInfoProvider)
        val isEnabled = settingsItemInfoProvider.isEnabled
        holder.textTitle.isEnabled = isEnabled
        if (settingsItemInfoProvider.subTitle == null || settingsItemInfoProvider.subTitle!!.isEmpty()) {
            holder.textSubTitle.visibility = View.GONE
        } else {
            holder.textSubTitle.text = settingsItemInfoProvider.subTitle
            holder.textSubTitle.visibility = View.VISIBLE
            holder.textSubTitle.isEnabled = isEnabled
        }
    }

    /**
     * Every holder's title comes from R.id.textTitle, so each layout that uses this must contain
     * that id.
     */
    private fun prepareItem(holder: SettingsItemViewHolder, view: View) {
        holder.textTitle = view.findViewById<TextView>(R.id.textTitle)!!
    }

    /**
     * Only the title text is bound here; enabled state is handled by the callers that need it.
     */
    private fun updateItem(holder: SettingsItemViewHolder, settingsItemInfoProvider: SettingsItemInfoProvider) {
        holder.textTitle.text = settingsItemInfoProvider.title
    }

    // Reuses the current view when its tag holds a holder of type T, otherwise inflates a new view and holder.
    private inline fun <reified T : SettingsItemViewHolder> createViewAndHolder(layoutId: Int, createHolder: (View) -> T, updateHolder: (T, View) -> Unit) {
        // The reified T allows a runtime check on the tag. For example, a recycled view tagged
        // with a checkbox holder, visited for a header, fails "is HeaderSettingsItemViewHolder"
        // and causes a new view to be inflated.
        val view = settingView;
        if (view != null && view.tag is T) {
            updateHolder(view.tag as T, view)
        } else {
            // The view is inflated with a null root, so it is not attached to the parent here.
            val view = LayoutInflater.from(parent.context).inflate(layoutId, null);
            val holder = createHolder(view)
            // Storing the holder in the tag is what lets a later call match this view by holder
            // type and skip inflation.
            view.tag = holder
            updateHolder(holder, view)
            settingView = view
        }
    }

    /**
     * Nothing happens when the provider has no refresh listener.
     */
    private fun refresh(provider: ValueSettingsItemInfoProvider<*>) {
        provider.refreshListener?.onValueRefreshRequest()
    }
}
