// Plain stand-in for the host IDE's API.
package com.borland.primetime.wizard;

import com.borland.primetime.ide.Browser;
import com.borland.primetime.personality.Personality;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class WizardAction extends AbstractAction {
	/** The action that runs a wizard; the gallery arguments are not used here. */
	public WizardAction(String name, char mnemonic, String description, Icon smallIcon, Icon largeIcon,
			boolean inGallery, String galleryPage) {
		super(name, smallIcon);
		putValue(SHORT_DESCRIPTION, description);
		putValue(MNEMONIC_KEY, Integer.valueOf(Character.toUpperCase(mnemonic)));
	}

	/** Creates the wizard to run. */
	protected abstract Wizard createWizard();

	/** The personalities that must all be registered for the action to be shown. */
	public Personality[] getPersonalities() {
		return new Personality[0];
	}

	/** Updates the enabled state for that browser (or other source). */
	public void update(Object source) {
	}

	/** Runs the wizard in a modal dialog of the browser. */
	public void actionPerformed(ActionEvent event) {
		new WizardDialog(Browser.findBrowser(event.getSource()), createWizard()).setVisible(true);
	}
}
