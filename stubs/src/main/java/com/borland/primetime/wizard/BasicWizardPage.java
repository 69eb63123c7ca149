// Plain stand-in for the host IDE's API.
package com.borland.primetime.wizard;

import com.borland.primetime.util.VetoException;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JPanel;

public class BasicWizardPage extends JPanel implements WizardPage {
	/** The host the page is shown in. */
	protected WizardHost wizardHost;
	private String pageTitle = "";
	private String instructions = "";
	private Icon largeIcon;

	/** Sets the title shown over the page. */
	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	/** The title shown over the page. */
	public String getPageTitle() {
		return pageTitle;
	}

	/** Sets the instructions shown over the page. */
	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	/** The instructions shown over the page. */
	public String getInstructions() {
		return instructions;
	}

	/** Sets the icon shown beside the title. */
	public void setLargeIcon(Icon largeIcon) {
		this.largeIcon = largeIcon;
	}

	/** The icon shown beside the title, or null. */
	public Icon getLargeIcon() {
		return largeIcon;
	}

	/** Accepts the page by default. */
	public void checkPage() throws VetoException {
	}

	/** Keeps the host and returns this panel. */
	public Component getPageComponent(WizardHost host) {
		wizardHost = host;
		return this;
	}
}
