// Plain stand-in for the host IDE's API.
package com.borland.primetime.wizard;

import java.util.ArrayList;
import java.util.List;

public class WizardManager {
	private static final List actions = new ArrayList();

	/** Registers a wizard's action. */
	public static void registerWizardAction(WizardAction action) {
		actions.add(action);
	}

	/** The registered wizard actions. */
	public static WizardAction[] getWizardActions() {
		return (WizardAction[]) actions.toArray(new WizardAction[actions.size()]);
	}
}
