/*
 * A SPINNER-type row that pairs the inherited Integer value with a list of string choices. It
 * holds two separate listeners, each set on its own: the inherited value-change one and a
 * confirmed one that is given a position and a string.
 */
package com.eldevex.jumboclient.application.settings.data.domain;

import com.obdalio.settings.data.SettingsType;
import com.eldevex.jumboclient.application.settings.data.listener.ListStringConfirmedListener;
import com.eldevex.jumboclient.application.settings.data.provider.ListStringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

import java.util.List;

public class ListStringSettingsItem extends IntegerSettingsItem implements ListStringSettingsItemInfoProvider {
	/**
	 * Keeps the caller's list reference as given, so later changes to that list show here; it is
	 * null until set.
	 */
	private List<String> availableValues;
    private ListStringConfirmedListener listStringConfirmedListener;

	public ListStringSettingsItem() {
	}

	public ListStringSettingsItem(String title, int priority) {
		super(title, priority);
	}
	
	/**
	 * Overrides the Integer version so that visitors get the overload for the list row.
	 */
	@Override
	public void accept(SettingsVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public List<String> getAvailableValues() {
		return availableValues;
	}

    /**
     * This setter is part of the provider interface, so code that holds only the provider can
     * attach the confirmed listener.
     */
    @Override
    public void setListConfirmedListener(ListStringConfirmedListener listener){
        this.listStringConfirmedListener = listener;
    }

	public void setAvailableValues(List<String> availableValues) {
		this.availableValues = availableValues;
	}

	@Override
	public SettingsType getType() {
		return SettingsType.SPINNER;
	}

    @Override
    public ListStringConfirmedListener getListStringConfirmedListener(){
        return listStringConfirmedListener;
    }
}
