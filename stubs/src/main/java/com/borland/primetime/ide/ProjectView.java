// Plain stand-in for the host IDE's API.
package com.borland.primetime.ide;

import com.borland.primetime.node.Project;

public class ProjectView {
	private final Browser browser;

	/** The project view of that browser. */
	ProjectView(Browser browser) {
		this.browser = browser;
	}

	/** The browser's active project, or null. */
	public Project getActiveProject() {
		return browser.getActiveProject();
	}
}
