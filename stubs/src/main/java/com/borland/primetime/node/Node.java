// Plain stand-in for the host IDE's API.
package com.borland.primetime.node;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class Node {
	/** The project the node belongs to, or null. */
	protected Project project;
	private final List children = new ArrayList();
	private Node parent;
	private final String name;

	/** A node of that project under that parent (or none). */
	public Node(Project project, Node parent, String name) {
		this.project = project;
		this.name = name;
		setParent(parent);
	}

	/** The node's project, or null. */
	public Project getProject() {
		return project;
	}

	/** The node's name. */
	public String getName() {
		return name;
	}

	/** The node's parent, or null. */
	public Node getParent() {
		return parent;
	}

	/** Moves the node under that parent (or none). */
	public void setParent(Node parent) {
		if (this.parent != null) this.parent.children.remove(this);
		this.parent = parent;
		if (parent != null) parent.children.add(this);
	}

	/** The nodes under this one. */
	public Node[] getChildren() {
		return (Node[]) children.toArray(new Node[children.size()]);
	}

	/** The nodes shown under this one. */
	public Node[] getDisplayChildren() {
		return getChildren();
	}

	/** The icon shown for the node, or null. */
	public Icon getDisplayIcon() {
		return null;
	}

	/** The key under which the project keeps a property of this node. */
	private String key(String property) {
		return project == this ? property : getName() + "/" + property;
	}

	/** A property of this node, kept in its project, or null. */
	public String getProperty(String property) {
		return project.properties.getProperty(key(property));
	}

	/** Sets a property of this node in its project; null removes it. */
	public void setProperty(String property, String value) {
		if (value == null) project.properties.remove(key(property));
		else project.properties.setProperty(key(property), value);
	}
}
