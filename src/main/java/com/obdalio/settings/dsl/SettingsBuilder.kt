/*
 * Builds settings items of several kinds and registers each under one group in a SettingsRegistry,
 * shifting its priority by the builder's base priority. Each factory method constructs the item
 * and wires a value-change listener for the value-bearing kinds. It then runs the caller's
 * configuration block, registers the item unless it is detached, and returns the item either way.
 * A detached item can be registered later through add, and only then is the base offset applied.
 */
package com.obdalio.settings.dsl

import com.obdalio.settings.data.domain.AbstractSettingsItem
import com.obdalio.settings.data.domain.AbstractValueSettingsItem
import com.obdalio.settings.data.domain.ActionSettingsItem
import com.obdalio.settings.data.domain.BooleanSettingsItem
import com.obdalio.settings.data.domain.DoubleSettingsItem
import com.obdalio.settings.data.domain.HeaderSettingsItem
import com.obdalio.settings.data.domain.IntegerSettingsItem
import com.obdalio.settings.data.domain.ListStringSettingsItem
import com.obdalio.settings.data.domain.StaticStringSettingsItem
import com.obdalio.settings.data.domain.StringSettingsItem
import com.obdalio.settings.data.listener.ValueChangeListener
import com.obdalio.settings.registry.SettingsRegistry

/**
 * Builder class for creating a group of settings.
 */
@SettingsDSL
class SettingsBuilder(
    private val group: String,
    private val basePriority: Int,
    val registry: SettingsRegistry,
) {
    /**
     * Adds a setting item to the registry under this group, offsetting its priority by the base priority.
     */
    fun add(item: AbstractSettingsItem) {
        // Mutates the item's own priority, so each call shifts it again: with priority 5 and base
        // 100, one add gives 105 and a second add of the same item gives 205.
        item.priority += basePriority
        registry.addSetting(group, item)
    }

    /**
     * Adds a [HeaderSettingsItem] to this group.
     */
    fun header(
        title: String,
        priority: Int = 0,
        detached: Boolean = false,
        block: HeaderSettingsItem.() -> Unit = {},
    ): HeaderSettingsItem {
        val item = HeaderSettingsItem(title, priority)
        // The block runs before add, so a priority set inside it is offset too: setting 3 with
        // base 10 registers at 13.
        block(item)
        // A detached item stays out of the registry and keeps its unshifted priority until the
        // caller passes it to add.
        if (!detached) add(item)
        // The item is returned whether or not it was registered, so a detached one can be kept and
        // added later.
        return item
    }

    /**
     * Adds a [StaticStringSettingsItem] to this group.
     */
    fun static(
        title: String,
        subTitle: String?,
        priority: Int = 0,
        detached: Boolean = false,
        block: StaticStringSettingsItem.() -> Unit = {},
    ): StaticStringSettingsItem {
        val item = StaticStringSettingsItem(title, priority)
        // The subtitle is assigned before the block, so the block can still override it.
        item.subTitle = subTitle
        block(item)
        if (!detached) add(item)
        return item
    }

    /**
     * Adds a [BooleanSettingsItem] to this group.
     */
    fun boolean(
        title: String,
        value: Boolean,
        priority: Int = 0,
        detached: Boolean = false,
        block: BooleanSettingsItem.() -> Unit = {},
    ): BooleanSettingsItem {
        // The default listener is installed before the block runs, so a listener assigned inside
        // the block replaces it.
        val item = BooleanSettingsItem(title, value, priority).setupOnChange()
        block(item)
        if (!detached) add(item)
        return item
    }

    /**
     * Adds a [DoubleSettingsItem] to this group.
     */
    fun double(
        title: String,
        value: Double,
        priority: Int = 0,
        detached: Boolean = false,
        block: DoubleSettingsItem.() -> Unit = {},
    ): DoubleSettingsItem {
        val item = DoubleSettingsItem(title, value, priority).setupOnChange()
        block(item)
        if (!detached) add(item)
        return item
    }

    /**
     * Adds a [IntegerSettingsItem] to this group.
     */
    fun integer(
        title: String,
        value: Int,
        priority: Int = 0,
        detached: Boolean = false,
        block: IntegerSettingsItem.() -> Unit = {},
    ): IntegerSettingsItem {
        val item = IntegerSettingsItem(title, value, priority).setupOnChange()
        block(item)
        if (!detached) add(item)
        return item
    }

    /**
     * Adds a [StringSettingsItem] to this group.
     */
    fun string(
        title: String,
        value: String,
        priority: Int = 0,
        detached: Boolean = false,
        block: StringSettingsItem.() -> Unit = {},
    ): StringSettingsItem {
        val item = StringSettingsItem(title, value, priority).setupOnChange()
        block(item)
        if (!detached) add(item)
        return item
    }


    /**
     * Adds a [ListStringSettingsItem] to this group.
     */
    fun list(
        title: String,
        items: List<String>,
        selectedIndex: Int = 0,
        priority: Int = 0,
        detached: Boolean = false,
        block: ListStringSettingsItem.() -> Unit = {},
    ): ListStringSettingsItem {
        // selectedIndex becomes the item's value and is not checked against items here; an empty
        // list with the default index 0 passes through unchanged.
        val item = ListStringSettingsItem(title, selectedIndex, priority).setupOnChange()
        item.availableValues = items
        block(item)
        if (!detached) add(item)
        return item
    }

    /**
     * Adds a [ActionSettingsItem] to this group.
     */
    fun action(
        title: String,
        actionText: String? = null,
        priority: Int = 0,
        detached: Boolean = false,
        block: ActionSettingsItem.() -> Unit = {},
    ): ActionSettingsItem {
        val item = ActionSettingsItem(title, priority)
        item.actionText = actionText
        block(item)
        if (!detached) add(item)
        return item
    }

    /**
     * Adds a listener and calls setValue with received value.
     */
    fun <T, SI : AbstractValueSettingsItem<T>> SI.setupOnChange(): SI {
        // Assigning the listener overwrites any listener the item already had.
        listener = object : ValueChangeListener<T> {
            // A change request is applied by writing the value straight back to the item.
            override fun onValueChangeRequest(value: T) {
                @Suppress("UNCHECKED_CAST")
                this@setupOnChange.value = value as T
            }
        }
        // Returning the receiver with its concrete type lets the call chain directly on the
        // constructor.
        return this
    }
}
