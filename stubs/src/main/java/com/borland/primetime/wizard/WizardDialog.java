// Plain stand-in for the host IDE's API: the modal dialog that runs a wizard.
package com.borland.primetime.wizard;

import com.borland.primetime.ide.Browser;
import com.borland.primetime.util.VetoException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Runs the wizard in a modal dialog that shows only the page returned by invokeWizard and casts
 * the wizard to BasicWizard. Finish closes the dialog and calls wizardCompleted unless checkPage
 * or finish vetoes. Cancel closes without telling the wizard.
 */
class WizardDialog extends JDialog implements WizardHost {
	private final Browser browser;

	/** Starts the wizard and shows its first page with Finish, Cancel and Help. */
	WizardDialog(Browser browser, Wizard wizard) {
		super(browser, true);
		this.browser = browser;
		final BasicWizard basic = (BasicWizard) wizard;
		final WizardPage page = wizard.invokeWizard(this);
		setTitle(basic.getWizardTitle());
		JPanel head = new JPanel(new BorderLayout(8, 8));
		head.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		if (page instanceof BasicWizardPage) {
			BasicWizardPage basicPage = (BasicWizardPage) page;
			head.add(new JLabel("<html><b>" + basicPage.getPageTitle() + "</b></html>"), BorderLayout.NORTH);
			JTextArea instructions = new JTextArea(basicPage.getInstructions());
			instructions.setEditable(false);
			instructions.setOpaque(false);
			instructions.setLineWrap(true);
			instructions.setWrapStyleWord(true);
			head.add(instructions, BorderLayout.CENTER);
			head.add(new JLabel(basicPage.getLargeIcon()), BorderLayout.EAST);
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(button("Finish", new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				try {
					page.checkPage();
					basic.finish();
				}
				catch (VetoException e) {
					return;
				}
				dispose();
				basic.wizardCompleted();
			}
		}));
		buttons.add(button("Cancel", new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				dispose();
			}
		}));
		buttons.add(button("Help", new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				basic.help(page, WizardDialog.this);
			}
		}));
		getContentPane().add(head, BorderLayout.NORTH);
		getContentPane().add(page.getPageComponent(this), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(560, 440);
		setLocationRelativeTo(browser);
	}

	/** A button that performs the listener. */
	private static JButton button(String text, ActionListener listener) {
		JButton button = new JButton(text);
		button.addActionListener(listener);
		return button;
	}

	/** The browser the wizard runs in. */
	public Browser getBrowser() {
		return browser;
	}

	/** The dialog itself. */
	public Component getDialogParent() {
		return this;
	}
}
