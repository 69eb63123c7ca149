// Plain stand-in for the host IDE's API: archives are described, not built, here.
package com.borland.jbuilder.wizard.archive;

import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;

public class ArchiveNode extends Node {
	/** A named archive of the project. */
	public ArchiveNode(Project project, Node parent, String name) {
		super(project, parent, name);
	}
}
