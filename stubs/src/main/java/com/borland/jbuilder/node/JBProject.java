// Plain stand-in for the host IDE's API.
package com.borland.jbuilder.node;

import com.borland.jbuilder.jot.JotPackages;
import com.borland.jbuilder.paths.ProjectPathSet;
import com.borland.primetime.node.FileNode;
import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JBProject extends Project {
	static {
		FileNode.registerFileNodeClass("java", "Java source file", JavaFileNode.class, null);
	}

	/** The Java project kept in that file. */
	public JBProject(Url url) {
		super(url);
	}

	/** The project's paths, kept in its properties. */
	public ProjectPathSet getPaths() {
		return new ProjectPathSet(this);
	}

	/** The source model of the project's files. */
	public JotPackages getJotPackages() {
		return new JotPackages();
	}

	/** The project's own nodes, then a package node for each package folder with .java files under a source path. */
	public Node[] getChildren() {
		List nodes = new ArrayList(Arrays.asList(super.getChildren()));
		Url[] sourcePath = getPaths().getSourcePath();
		for (int i = 0; i < sourcePath.length; i++) addPackages(nodes, new File(sourcePath[i].getFile()), "");
		return (Node[]) nodes.toArray(new Node[nodes.size()]);
	}

	/** Adds the package of that folder, if it has .java files, and those below it. */
	private void addPackages(List nodes, File folder, String name) {
		File[] files = folder.listFiles();
		if (files == null) return;
		Arrays.sort(files);
		boolean java = false;
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) addPackages(nodes, files[i], (name.length() == 0 ? "" : name + ".") + files[i].getName());
			else java |= files[i].getName().endsWith(".java");
		}
		if (java) nodes.add(new PackageNode(this, name, folder));
	}
}
