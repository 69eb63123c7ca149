// Plain stand-in for the host IDE's API.
package com.borland.jbuilder.node;

import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageNode extends Node {
	private final File folder;

	/** The package of that name, kept in that folder, shown under the project. */
	PackageNode(Project project, String name, File folder) {
		super(project, null, name);
		this.folder = folder;
	}

	/** The project, which shows the package without holding it. */
	public Node getParent() {
		return project;
	}

	/** A Java file node for each .java file of the package. */
	public Node[] getDisplayChildren() {
		File[] files = folder.listFiles();
		Arrays.sort(files);
		List nodes = new ArrayList();
		for (int i = 0; i < files.length; i++)
			if (files[i].isFile() && files[i].getName().endsWith(".java")) nodes.add(project.getNode(new Url(files[i])));
		return (Node[]) nodes.toArray(new Node[nodes.size()]);
	}
}
