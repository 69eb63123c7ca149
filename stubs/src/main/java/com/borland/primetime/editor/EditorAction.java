// Plain stand-in for the host IDE's API.
package com.borland.primetime.editor;

import java.awt.event.ActionEvent;

import javax.swing.text.TextAction;

public abstract class EditorAction extends TextAction {
	/** A named editor action. */
	public EditorAction(String name) {
		super(name);
	}

	/** The editor the event came from, else the last focused editor. */
	public EditorPane getEditorTarget(ActionEvent event) {
		return event.getSource() instanceof EditorPane ? (EditorPane) event.getSource() : EditorPane.lastFocused;
	}
}
