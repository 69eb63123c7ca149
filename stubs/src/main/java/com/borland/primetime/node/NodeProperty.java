// Plain stand-in for the host IDE's API: the key of a node's (or a map's) string property.
package com.borland.primetime.node;

import java.util.Map;

public class NodeProperty {
	private final String key;

	/** The property of that key. */
	public NodeProperty(String key) {
		this.key = key;
	}

	/** Sets the property of the node; null removes it. */
	public void setValue(Node node, String value) {
		node.setProperty(key, value);
	}

	/** Sets the property of the node to true or false. */
	public void setBoolean(Node node, boolean value) {
		node.setProperty(key, String.valueOf(value));
	}

	/** Sets the property in the map. */
	public void setValue(Map map, String value) {
		map.put(key, value);
	}
}
