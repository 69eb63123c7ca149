package wood.keith.opentools.otnode;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a category in the category combo's list and in the Category column.
 */
class CategoryCellRenderer extends DefaultListCellRenderer implements TableCellRenderer {
	/** Renders the Category column's cells. */
	private DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();

	/**
	 * Provide the text shown for a category.
	 *
	 * @param  value  an <tt>Integer</tt> index into the keywords, or a category as text
	 *
	 * @return  "keyword (version)" for an index, the text as it is, or "" for none
	 */
	static String getDisplayText(Object value) {
		// An Integer indexes both KEYWORDS and KEYWORD_VERSIONS, so the two arrays must stay the
		// same length and order. The index of "Editor" gives "Editor (4.0)".
		if (value instanceof Integer) {
			int index = ((Integer) value).intValue();
			return OTScanner.KEYWORDS[index] + " (" + OTScanner.KEYWORD_VERSIONS[index] + ")";
		}
		// No category shows as an empty cell, not as "null".
		return (value == null ? "" : value.toString());
	}

	/**
	 * Render a category in the combo's list.
	 *
	 * @return  the rendering component
	 */
	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// The label is passed on instead of the raw value, so the list and the table show the same
		// text.
		return super.getListCellRendererComponent(list, getDisplayText(value), index,
			isSelected, cellHasFocus);
	}

	/**
	 * Render a category in the table.
	 *
	 * @return  the rendering component
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		return tableRenderer.getTableCellRendererComponent(table, getDisplayText(value),
			isSelected, hasFocus, row, column);
	}

}
