package wood.keith.opentools.otnode;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the fully qualified class name in the Class column.
 */
class ClassCellRenderer extends DefaultTableCellRenderer {
	/**
	 * Show the class name, also as the tool tip for a name too long for the column.
	 *
	 * @param  value  the fully qualified class name
	 */
	protected void setValue(Object value) {
		setText(value == null ? "" : value.toString());
		// The tool tip is always the whole name, so a name clipped by the column can still be
		// read.
		setToolTipText(getText());
	}

}
