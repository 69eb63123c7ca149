// Plain stand-in for the host IDE's API.
package com.borland.primetime.node;

import com.borland.primetime.vfs.Url;

public class TextFileNode extends FileNode {
	/** A text file of the project. */
	public TextFileNode(Project project, Node parent, Url url) throws DuplicateNodeException {
		super(project, parent, url);
	}

	/** The class of the editor kit registered for this kind of file, or null for a plain kit. */
	public Class getEditorKitClass() {
		return null;
	}

	/** The class of the structure shown beside the editor, or null for none. */
	public Class getTextStructureClass() {
		return null;
	}
}
