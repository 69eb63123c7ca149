package wood.keith.opentools.otnode;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Inserts a category of the user's own naming.
 */
class OTUserAction extends OTAction {
	/**
	 * Instantiate the user defined category action.
	 *
	 * @param  name      The display name of this action
	 * @param  mnemonic  The mnemonic character
	 */
	public OTUserAction(String name, char mnemonic) {
		super(name, null, mnemonic);
	}

	/**
	 * Ask for the category's name and insert it; an empty or cancelled answer inserts nothing.
	 *
	 * @param  event  the event that triggered this action
	 */
	public void actionPerformed(ActionEvent event) {
		String name = JOptionPane.showInputDialog(getEditorTarget(event),
			"Category name:", "User defined category", JOptionPane.QUESTION_MESSAGE);
		// A null answer means Cancel, and neither it nor an empty name inserts anything.
		if (name == null || name.length() == 0) return;
		// The prefix is added here, so the user types only the name. The category must be set
		// before the inherited insert runs.
		category = "OpenTools-" + name;
		super.actionPerformed(event);
	}

}
