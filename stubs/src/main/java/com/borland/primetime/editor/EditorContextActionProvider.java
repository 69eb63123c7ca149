// Plain stand-in for the host IDE's API.
package com.borland.primetime.editor;

import javax.swing.Action;

public interface EditorContextActionProvider {
	/** The action to show in the editor's context menu, or null for none. */
	Action getContextAction(EditorPane editor);

	/** Providers are asked in ascending priority. */
	int getPriority();
}
