// Plain stand-in for the host IDE's API.
package com.borland.primetime.wizard;

import com.borland.primetime.util.VetoException;

import java.util.ArrayList;
import java.util.List;

public class BasicWizard implements Wizard {
	/** The host the wizard runs in. */
	protected WizardHost wizardHost;
	private final List pages = new ArrayList();
	private String title;

	/** Sets the wizard's title. */
	public void setWizardTitle(String title) {
		this.title = title;
	}

	/** The wizard's title. */
	public String getWizardTitle() {
		return title;
	}

	/** Adds a page. */
	public void addWizardPage(WizardPage page) {
		pages.add(page);
	}

	/** Keeps the host and returns the first page. */
	public WizardPage invokeWizard(WizardHost host) {
		wizardHost = host;
		return (WizardPage) pages.get(0);
	}

	/** Does the wizard's work; a veto keeps it open. */
	protected void finish() throws VetoException {
	}

	/** No help by default. */
	public void help(WizardPage page, WizardHost host) {
	}

	/** Called once the wizard has finished. */
	public void wizardCompleted() {
	}
}
