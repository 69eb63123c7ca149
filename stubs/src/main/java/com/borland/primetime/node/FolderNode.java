// Plain stand-in for the host IDE's API.
package com.borland.primetime.node;

public class FolderNode extends Node {
	/** A named folder of the project. */
	public FolderNode(Project project, Node parent, String name) {
		super(project, parent, name);
	}
}
