// Plain stand-in for the host IDE's API.
package com.borland.primetime.wizard;

import com.borland.primetime.util.VetoException;

import java.awt.Component;

public interface WizardPage {
	/** The component that shows the page in that host. */
	Component getPageComponent(WizardHost host);

	/** Checks the page before the wizard finishes; a veto keeps it open. */
	void checkPage() throws VetoException;
}
