// Plain stand-in for the host IDE's API.
package com.borland.jbuilder.node;

import com.borland.primetime.node.DuplicateNodeException;
import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.node.TextFileNode;
import com.borland.primetime.vfs.Url;

public class JavaFileNode extends TextFileNode {
	/** A Java source file of the project. */
	public JavaFileNode(Project project, Node parent, Url url) throws DuplicateNodeException {
		super(project, parent, url);
	}
}
