/*
 * A settings row that carries action text and an ActionHandleListener. It builds on the static
 * string row's basic fields, reports the ACTION type and is always clickable.
 */
package com.eldevex.jumboclient.application.settings.data.domain;

import com.obdalio.settings.data.SettingsType;
import com.eldevex.jumboclient.application.settings.data.listener.ActionHandleListener;
import com.eldevex.jumboclient.application.settings.data.provider.ActionSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

public class ActionSettingsItem extends StaticStringSettingsItem implements ActionSettingsItemInfoProvider {
	/**
	 * Label for the action; it stays null until setActionText is called.
	 */
	private String actionText;
	private ActionHandleListener listener;

	/**
	 * Both constructors enable the item, so it starts usable without a separate setEnabled call.
	 */
	public ActionSettingsItem() {
        setEnabled( true );
	}

	public ActionSettingsItem(String title, int priority) {
		super(title, priority);
        setEnabled( true );
	}

	/**
	 * Overridden so that the static type of this is ActionSettingsItem, and the matching visit
	 * overload is chosen instead of the static string one.
	 */
	@Override
	public void accept(SettingsVisitor visitor) {
		visitor.visit(this);
	}

    @Override
    public boolean isClickable(){ return true; }

	@Override
	public String getActionText() {
		return actionText;
	}

	public void setActionText(String actionText) {
		this.actionText = actionText;
	}

	@Override
	public SettingsType getType() {
		return SettingsType.ACTION;
	}

	@Override
	public ActionHandleListener getListener() {
		return listener;
	}

	public void setListener(ActionHandleListener listener) {
		this.listener = listener;
	}
}
