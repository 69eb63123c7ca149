// Plain stand-in for the host IDE's API.
package com.borland.primetime.wizard;

import com.borland.primetime.ide.Browser;

import java.awt.Component;

public interface WizardHost {
	/** The browser the wizard runs in. */
	Browser getBrowser();

	/** The parent of the wizard's own dialogs. */
	Component getDialogParent();
}
