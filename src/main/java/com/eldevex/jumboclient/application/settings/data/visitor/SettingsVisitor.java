package com.eldevex.jumboclient.application.settings.data.visitor;

import com.eldevex.jumboclient.application.settings.data.provider.ActionSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.BooleanSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.DoubleSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.HeaderSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.IntegerSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.ListStringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.StaticStringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.StringSettingsItemInfoProvider;

/**
 *
 * With multiple types of settings needing to be supported it will be necessary to have
 * help telling which type a particular settings data item is so it can be processed
 * correctly.  This class acts as a visitor for the various settings data item
 * types.
 *
 * This setup will allow for a general purpose settings data item manager that
 * handles things like retrieving data from a persistent source and setting data.
 * The visitor would handle the specific actions required by the specific
 * settings item types, such as setting a checkbox item or a short text item.
 *
 */
public interface SettingsVisitor {

    /**
     * One overload per settings item type. Java picks the overload from the static type of the
     * argument, and there is no overload for the base SettingsItemInfoProvider type, so a visit
     * has to start from the item's accept method, as SettingsAdapter and SettingsFragment do.
     */
    public abstract void visit(BooleanSettingsItemInfoProvider booleanSettingsDataItem);

    public abstract void visit(StringSettingsItemInfoProvider stringSettingsDataItem);

    public abstract void visit(IntegerSettingsItemInfoProvider integerSettingsDataItem);

    public abstract void visit(DoubleSettingsItemInfoProvider doubleSettingsDataItem);

    public abstract void visit(HeaderSettingsItemInfoProvider headerSettingsDataItem);

    /**
     * A new item type needs its own overload here, and every implementing visitor must then handle
     * it before the code compiles.
     */
    public abstract void visit(ActionSettingsItemInfoProvider actionSettingsItemInfoProvider);

    public abstract void visit(StaticStringSettingsItemInfoProvider staticStringSettingsDataItem);

    public abstract void visit(ListStringSettingsItemInfoProvider listStringSettingsItemInfoProvider);

}
