/*
 * Holds a two-column table of class name and category for assigning OpenTool classes to
 * categories. setTools loads rows from a map, turning null values into the "<exclude>" marker. The
 * category cell is edited with a shared, editable combo box offering that marker and one Integer
 * index per keyword. getTools turns the rows back into a map, sorted by class, of class to
 * "OpenTools-" plus category, leaving out excluded rows. setTableLayout must be called on the
 * table to attach the renderers and the editor.
 */
package wood.keith.opentools.otnode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

class ToolsTableModel extends AbstractTableModel
{
    /**
     * Static, so one combo box and one renderer serve every instance of this model.
     */
    private static final JComboBox CATEGORY_EDITOR;
    private static final CategoryCellRenderer CATEGORY_RENDERER;

    private static final Class[] COLUMN_CLASSES;
    private static final String[] COLUMN_NAMES = { "Class", "Category" };
    private static final String EXCLUDE = "<exclude>";

    static
    {
        COLUMN_CLASSES = new Class[]
        {
            String.class,
            Object.class
        };

        CATEGORY_EDITOR = new JComboBox();
        CATEGORY_RENDERER = new CategoryCellRenderer();
        CATEGORY_EDITOR.addItem(EXCLUDE);
        for (int index = 0; index < OTScanner.KEYWORDS.length; ++index)
        {
            // Items are indexes into OTScanner.KEYWORDS, not the keyword strings themselves.
            CATEGORY_EDITOR.addItem(new Integer(index));
        }
        CATEGORY_EDITOR.setRenderer(CATEGORY_RENDERER);
        CATEGORY_EDITOR.setEditor(new CategoryEditor());
        CATEGORY_EDITOR.setEditable(true);
    }

    private ArrayList _data;

    public ToolsTableModel()
    {
        super();
        _data = new ArrayList();
    }

    public Class getColumnClass(int columnIndex)
    {
        return COLUMN_CLASSES[columnIndex];
    }

    public int getColumnCount()
    {
        return COLUMN_NAMES.length;
    }

    public String getColumnName(int column)
    {
        return COLUMN_NAMES[column];
    }

    public int getRowCount()
    {
        return _data.size();
    }

    public Map getTools()
    {
        // Keys come from the rows, which were loaded from a map, so each class appears once.
        Map tools = new TreeMap();

        for (int index = 0; index < _data.size(); ++index)
        {
            Object[] values = (Object[])_data.get(index);
            if (!values[1].equals(EXCLUDE))
            {
                // An Integer maps through KEYWORDS, e.g. 0 gives "OpenTools-" + KEYWORDS[0]. Any
                // other value is treated as typed text, e.g. "Foo" gives "OpenTools-Foo".
                String category = values[1] instanceof Integer ? OTScanner.KEYWORDS[((Integer)values[1]).intValue()] : (String)values[1];
                tools.put(values[0], "OpenTools-" + category);
            }
        }

        return tools;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object[] values = (Object[])_data.get(rowIndex);

        switch (columnIndex)
        {
            case 0:
            case 1:
                return values[columnIndex];

            default:
                return null;
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Only the category column can be edited; class names stay fixed.
        return columnIndex == 1;
    }

    public void setTableLayout(JTable table)
    {
        TableColumn column = table.getColumnModel().getColumn(0);
        column.setCellRenderer(new ClassCellRenderer());
        column.setPreferredWidth(300);
        column = table.getColumnModel().getColumn(1);
        column.setCellRenderer(CATEGORY_RENDERER);
        column.setCellEditor(new DefaultCellEditor(CATEGORY_EDITOR));
        column.setPreferredWidth(100);
    }

    public void setTools(Map tools)
    {
        _data.clear();
        for (Iterator iter = tools.keySet().iterator(); iter.hasNext(); )
        {
            Object[] values = new Object[2];
            values[0] = iter.next();
            // Non-null values are stored as given, so a row can hold a String category as well as
            // an Integer index.
            values[1] = tools.get(values[0]);
            if (values[1] == null)
            {
                values[1] = EXCLUDE;
            }
            _data.add(values);
        }

        fireTableDataChanged();
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        Object[] values = (Object[])_data.get(rowIndex);

        switch (columnIndex)
        {
            case 1:
                values[columnIndex] = aValue;
                break;

            default:
                // no-op
                break;
        }

        // Fires an update even when the column was not changed.
        fireTableRowsUpdated(rowIndex, rowIndex);
    }
}
