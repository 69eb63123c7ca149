package wood.keith.opentools.otnode;

import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Custom editor for category selection combo.
 */
class CategoryEditor extends BasicComboBoxEditor {
	/**
	 * Get the current category.
	 *
	 * @return  the category text or <tt>Integer</tt> for existing categories
	 */
	public Object getItem() {
		String value = editor.getText();
		// Text of the form "keyword (version)", the same label the menu builds, maps back to that
		// keyword's index; anything else is returned as typed.
		for (int i = 0; i < OTScanner.KEYWORDS.length; i++)
			if (value.equals(OTScanner.KEYWORDS[i] + " (" + OTScanner.KEYWORD_VERSIONS[i] + ")"))
				return new Integer(i);
		return value;
	}

	/**
	 * Select the current category.
	 *
	 * @param  anObject  the category text or <tt>Integer</tt> for existing categories
	 */
	public void setItem(Object anObject) {
		editor.setText((anObject == null ? "" : CategoryCellRenderer.getDisplayText(anObject)));
	}

}
