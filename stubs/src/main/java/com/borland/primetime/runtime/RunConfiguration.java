// Plain stand-in for the host IDE's API.
package com.borland.primetime.runtime;

import com.borland.primetime.node.NodeProperty;
import com.borland.primetime.node.Project;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RunConfiguration {
	/** The class that runs the configuration. */
	public static final NodeProperty RUNNABLE_TYPE = new NodeProperty("runnableType");

	private final Project project;
	private final String prefix;
	private final Map map = new HashMap();

	/** The run configuration of that index in the project. */
	public RunConfiguration(Project project, int index) {
		this.project = project;
		prefix = "runtime." + index + ".";
	}

	/** Reads the configuration's properties from the project. */
	public void readProperties() {
		for (Iterator i = project.getProperties().stringPropertyNames().iterator(); i.hasNext(); ) {
			String key = (String) i.next();
			if (key.startsWith(prefix)) map.put(key.substring(prefix.length()), project.getProperty(key));
		}
	}

	/** The configuration's properties. */
	public Map getMap() {
		return map;
	}

	/** Names the configuration. */
	public void setName(String name) {
		map.put("name", name);
	}

	/** Writes the configuration's properties to the project. */
	public void writeProperties() {
		for (Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
			Map.Entry entry = (Map.Entry) i.next();
			project.setProperty(prefix + entry.getKey(), (String) entry.getValue());
		}
	}
}
