// Plain stand-in for the host IDE's API.
package com.borland.primetime.wizard;

public interface Wizard {
	/** Starts the wizard in that host and returns its first page. */
	WizardPage invokeWizard(WizardHost host);

	/** Shows help for the page. */
	void help(WizardPage page, WizardHost host);

	/** Called once the wizard has finished. */
	void wizardCompleted();
}
