// Plain stand-in for the host IDE's API.
package com.borland.primetime.actions;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ActionPopupMenu extends JPopupMenu {
	private final Component invoker;
	private final ActionGroup group;

	/** A popup menu of the group's actions, performed with the invoker as their source. */
	public ActionPopupMenu(Component invoker, ActionGroup group) {
		this.invoker = invoker;
		this.group = group;
	}

	/** Rebuilds the items from the group's actions, so enabled states are current, then shows. */
	public void show(Component component, int x, int y) {
		removeAll();
		addItems(this, group);
		super.show(component, x, y);
	}

	/** Adds an item for each action of the group: a sub-menu for a popup group. */
	private void addItems(JComponent menu, ActionGroup actions) {
		for (int i = 0; i < actions.getActionCount(); i++) {
			final Action action = actions.getAction(i);
			String name = (String) action.getValue(Action.NAME);
			Icon icon = (Icon) action.getValue(Action.SMALL_ICON);
			if (action instanceof ActionGroup && ((ActionGroup) action).isPopup()) {
				JMenu sub = new JMenu(name);
				sub.setIcon(icon);
				addItems(sub, (ActionGroup) action);
				menu.add(sub);
				continue;
			}
			JMenuItem item = new JMenuItem(name, icon);
			item.setEnabled(action.isEnabled());
			Object mnemonic = action.getValue("MnemonicKey");
			if (mnemonic instanceof Character) item.setMnemonic(((Character) mnemonic).charValue());
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					action.actionPerformed(new ActionEvent(invoker, ActionEvent.ACTION_PERFORMED, event.getActionCommand()));
				}
			});
			menu.add(item);
		}
	}
}
