// Plain stand-in for the host IDE's API.
package com.borland.primetime.editor;

import com.borland.primetime.actions.ActionGroup;
import com.borland.primetime.actions.ActionPopupMenu;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;

public class EditorPane extends JEditorPane {
	/** The editor that last had the focus. */
	static EditorPane lastFocused;

	/** An editor whose popup trigger shows the registered providers' context actions. */
	public EditorPane() {
		addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				lastFocused = EditorPane.this;
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				showContextMenu(event);
			}

			public void mouseReleased(MouseEvent event) {
				showContextMenu(event);
			}
		});
	}

	/** Inserts the text into the document at that offset. */
	public void insertAt(int offset, String text) {
		try {
			getDocument().insertString(offset, text, null);
		}
		catch (BadLocationException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/** Shows the context actions on a popup trigger, if any provider gives one. */
	private void showContextMenu(MouseEvent event) {
		if (!event.isPopupTrigger()) return;
		ActionGroup group = new ActionGroup("Context");
		EditorContextActionProvider[] providers = EditorManager.getContextActionProviders();
		for (int i = 0; i < providers.length; i++) {
			Action action = providers[i].getContextAction(this);
			if (action != null) group.add(action);
		}
		if (group.getActionCount() > 0) new ActionPopupMenu(this, group).show(this, event.getX(), event.getY());
	}
}
