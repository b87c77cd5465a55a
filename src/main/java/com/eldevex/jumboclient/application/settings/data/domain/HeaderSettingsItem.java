/*
 * A non-clickable heading row of the HEADER type. It carries only the title and priority it
 * inherits and has no value or listener.
 */
package com.eldevex.jumboclient.application.settings.data.domain;

import com.obdalio.settings.data.SettingsType;
import com.eldevex.jumboclient.application.settings.data.provider.HeaderSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

/**
 * Use to represent a Header in the Settings.
 */
public class HeaderSettingsItem extends AbstractSettingsItem implements HeaderSettingsItemInfoProvider {
	public HeaderSettingsItem() {
	}

	public HeaderSettingsItem(String title, int priority) {
		super(title, priority);
	}

	@Override
	public void accept(SettingsVisitor visitor) {
		visitor.visit(this);
	}

    @Override
    public boolean isClickable(){ return false; }

	@Override
	public SettingsType getType() {
		return SettingsType.HEADER;
	}

    /**
     * Two headers are equal when their titles are equal and their priorities match. For example,
     * ("General", 1) equals ("General", 1) but not ("General", 2). Any non-header, including null,
     * gives false.
     */
    @Override
    public boolean equals( Object o ){
        boolean result = false;

        if( o instanceof HeaderSettingsItem ){
            HeaderSettingsItem other = (HeaderSettingsItem)o;
            if( getTitle().equals( other.getTitle() ) && getPriority() == other.getPriority() ){
                result = true;
            }
        }

        return result;
    }

}
