package wood.keith.opentools.otnode;

import com.borland.primetime.actions.ActionGroup;

import javax.swing.AbstractAction;

/**
 * Provides the sub-menu listing available categories from which to insert a code.
 */
class OTMenuGroup extends ActionGroup {
	/**
	 * Instantiate a category code insertion menu.
	 */
	public OTMenuGroup() {
		super("Add category");
		putValue(AbstractAction.NAME, "Add category");
		putValue(AbstractAction.SMALL_ICON, OTFileNode.ICON);
		setPopup(true);
		// Labels use the "keyword (version)" form that CategoryEditor parses back. Each inserts
		// "OpenTools-" plus the keyword.
		for (int i = 0; i < OTScanner.KEYWORDS.length; i++) {
			add(new OTAction(OTScanner.KEYWORDS[i] + " (" + OTScanner.KEYWORD_VERSIONS[i] + ")",
				"OpenTools-" + OTScanner.KEYWORDS[i], OTScanner.KEYWORD_CHARS[i]));
		}
		// The free-form entry comes last, after every keyword.
		add(new OTUserAction("User defined...", '\0'));
	}

	/**
	 * Prepare the sub-menu for display.
	 * Ensure that only appropriate options are available.
	 *
	 * @param  struct  the outline structure representation
	 */
	public void updateActions(OTStructure struct) {
		for (int i = 0; i < getActionCount(); i++) {
			// Every action in this group must be an OTAction, OTUserAction included, for this
			// cast.
			OTAction action = (OTAction) getAction(i);
			action.setEnabled(action instanceof OTUserAction ||
				struct == null || !struct.contains(action.getCategory()));
		}
	}

}
