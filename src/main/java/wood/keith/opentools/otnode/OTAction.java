package wood.keith.opentools.otnode;

import com.borland.primetime.editor.EditorAction;
import com.borland.primetime.editor.EditorPane;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Displays the category code insertion action to the user.
 */
class OTAction extends EditorAction {
	/** Category value. */
	protected String category;

	/**
	 * Instantiate a category code insertion action.
	 *
	 * @param  name      The display name of this action
	 * @param  category  The category code to insert
	 * @param  mnemonic  The mnemonic character
	 */
	public OTAction(String name, String category, char mnemonic) {
		super(name);
		this.category = category;
		putValue(AbstractAction.MNEMONIC_KEY, new Character(mnemonic));
	}

	/**
	 * Insert the code.
	 *
	 * @param  event  the event that triggered this action
	 */
	public void actionPerformed(ActionEvent event) {
		EditorPane pane = getEditorTarget(event);
		// The code, a colon and a space are appended at the end of the document with a trailing
		// newline.
		pane.insertAt(pane.getDocument().getLength(), category + ": \n");
		pane.setCaretPosition(pane.getDocument().getLength() - 1);
		pane.requestFocus();
	}

	/**
	 * Return the category code for this action.
	 *
	 * @return  the code string
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * Return the action name.
	 *
	 * @return  the name of the action
	 */
	public String toString() {
		// The name passed to the constructor.
		return (String) getValue(AbstractAction.NAME);
	}

}
