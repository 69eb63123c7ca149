// Plain stand-in for the host IDE's API: the project file is a java.util.Properties text.
package com.borland.primetime.node;

import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Project extends Node {
	private static final Map projects = new HashMap();
	/** The properties of the project and of its nodes. */
	final Properties properties = new Properties();
	private final Map files = new HashMap();
	private final Url url;

	/** The project kept in that file. */
	public Project(Url url) {
		super(null, null, new File(url.getFile()).getName());
		project = this;
		this.url = url;
	}

	/** The open project of that file, else the one loaded from it, else a new one. */
	public static Project getProject(Url url) throws IOException {
		Project project = (Project) projects.get(url);
		if (project != null) return project;
		String name = url.getFile();
		project = name.endsWith(".jpx") || name.endsWith(".jpr") ? new JBProject(url) : new Project(url);
		File file = new File(name);
		if (file.exists()) {
			InputStream in = new FileInputStream(file);
			project.properties.load(in);
			in.close();
		}
		projects.put(url, project);
		return project;
	}

	/** The project file. */
	public Url getUrl() {
		return url;
	}

	/** Keeps the node of a file, refusing a second one. */
	void addFile(FileNode node) throws DuplicateNodeException {
		if (files.containsKey(node.getUrl())) throw new DuplicateNodeException(node.getUrl().getFile());
		files.put(node.getUrl(), node);
	}

	/** The project's node for that file, else a new one with no parent. */
	public FileNode getNode(Url url) {
		FileNode node = (FileNode) files.get(url);
		return node != null ? node : FileNode.createNode(this, url);
	}

	/** The project's and its nodes' properties. */
	public Properties getProperties() {
		return properties;
	}

	/** Writes the properties, and the class of each of its nodes, to the project file. */
	public void save() throws IOException {
		Properties saved = new Properties();
		saved.putAll(properties);
		Node[] nodes = getChildren();
		for (int i = 0; i < nodes.length; i++) saved.setProperty("node." + nodes[i].getName(), nodes[i].getClass().getName());
		File file = new File(url.getFile());
		file.getAbsoluteFile().getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		saved.store(out, "Project " + getName());
		out.close();
	}
}
