// Plain stand-in for the host IDE's API.
package com.borland.primetime.actions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class ActionGroup extends AbstractAction {
	private final List actions = new ArrayList();
	private boolean popup;

	/** A named group of actions. */
	public ActionGroup(String name) {
		super(name);
	}

	/** Adds an action at the end of the group. */
	public void add(Action action) {
		actions.add(action);
	}

	/** The number of actions in the group. */
	public int getActionCount() {
		return actions.size();
	}

	/** The action at that index. */
	public Action getAction(int index) {
		return (Action) actions.get(index);
	}

	/** Whether a menu shows the group as a sub-menu. */
	public void setPopup(boolean popup) {
		this.popup = popup;
	}

	/** Whether a menu shows the group as a sub-menu. */
	public boolean isPopup() {
		return popup;
	}

	/** A group does nothing by itself. */
	public void actionPerformed(ActionEvent event) {
	}
}
