/*
 * Builds the structure pane tree for an OT file. Each line that does not start with a space and
 * contains a colon becomes a child of the root, named by the text before the colon. Selecting or
 * activating a child moves the caret to that line. updateStructure parses the buffer, records the
 * names in a list used by contains, and stores itself on the document so the popup provider can
 * find it. It then swaps the tree's children on the Swing event thread. Names of the form
 * "OpenTools-" plus a keyword keep the base color, and all others are highlighted.
 */
package wood.keith.opentools.otnode;

import com.borland.primetime.actions.ActionGroup;
import com.borland.primetime.node.TextStructure;
import com.borland.primetime.ui.MergeTreeNode;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.tree.DefaultMutableTreeNode;

public class OTStructure extends TextStructure
{
	protected static class OTStructureNode extends MergeTreeNode
	{
		public static final int CATEGORY = 0;

		private final OTStructure owner;
		private int type;

		public OTStructureNode(OTStructure owner, Object userObject, int type)
		{
			super(userObject);
			this.owner = owner;
			this.type = type;
		}

		public OTStructureNode(OTStructure owner, Object userObject)
		{
			this(owner, userObject, CATEGORY);
		}

		public int getType()
		{
			return type;
		}

		public void setType(int value)
		{
			type = value;
		}

		/**
		 * Orders children case-insensitively by their display name and rebuilds the children
		 * vector from the sorted array. A node with no children is left untouched.
		 */
		public void sortChildren()
		{
			MergeTreeNode[] array = getChildrenArray();
			if (array == null)
			{
				return;
			}
			Arrays.sort(
				array, new Comparator()
				{
					public int compare(Object obj1, Object obj2)
					{
						return obj1.toString().compareToIgnoreCase(obj2.toString());
					}
				});
			children = new Vector(Arrays.asList(array));

		}
	}

	protected class OTStructureNodeUserObject
	{
		public int column;
		public int lineNo;
		public String name;

		public OTStructureNodeUserObject(int lineNo, int column, String name)
		{
			this.column = column;
			this.lineNo = lineNo;
			this.name = name;
		}

		public String toString()
		{
			return name;
		}
	}

	/**
	 * Category names in file order, with duplicates kept. The list is cleared at the start of
	 * every updateStructure.
	 */
	private ArrayList categories;

	private JPopupMenu popup = null;

	public OTStructure()
	{
		categories = new ArrayList(OTScanner.KEYWORDS.length);
		// The root object persists for the model's life; updates only replace its children.
		OTStructureNodeUserObject uo = new OTStructureNodeUserObject(0, 0, "");
		treeModel.setRoot(new OTStructureNode(this, uo));
	}

	public boolean contains(String category)
	{
		return categories.contains(category);
	}

	public JPopupMenu getPopup()
	{
		if (popup == null)
		{
			popup = new OTPopupMenu(this);
		}
		return popup;
	}

	public ActionGroup getPopupActionGroup()
	{
		// Builds the popup on first use.
		getPopup();
		OTMenuGroup actions = OTPopupMenu.menuGroup;
		actions.updateActions(this);
		return actions;
	}

	/**
	 * The keyword test uses endsWith, so any "OpenTools-" name whose tail matches a keyword keeps
	 * the base color. Every other value turns blue on a black base and black on any other base.
	 */
	public Color getStructureForegroundColor(Object value, Color baseFGColor, Color baseBGColor)
	{
		String category = value.toString();
		if (category.startsWith("OpenTools-"))
		{
			for (int index = 0; index < OTScanner.KEYWORDS.length; ++index)
			{
				if (category.endsWith(OTScanner.KEYWORDS[index]))
				{
						return baseFGColor;
				}
			}
		}
		return baseFGColor.equals(Color.black) ? Color.blue : Color.black;
	}

	public Icon getStructureIcon(Object obj)
	{
		if (!(obj instanceof OTStructureNode))
		{
			return null;
		}
		OTStructureNode structureNode = (OTStructureNode)obj;

		switch (structureNode.getType())
		{
			// Every node built in this class has type CATEGORY, so all of them get the file icon.
			case OTStructureNode.CATEGORY:
				return OTFileNode.ICON;

			default:
				return null;
		}
	}

	private void nodeAction(DefaultMutableTreeNode node, boolean focus)
	{
		if (!(node instanceof OTStructureNode))
		{
			return;
		}

		OTStructureNodeUserObject uo = (OTStructureNodeUserObject)((OTStructureNode)node).getUserObject();
		// Only a non-negative line moves the caret, and focus is taken only on activation.
		if (uo.lineNo >= 0)
		{
			setCaretPosition(uo.lineNo, uo.column, focus);
		}
	}

	public void nodeActivated(DefaultMutableTreeNode node)
	{
		nodeAction(node, true);
	}

	public void nodeSelected(DefaultMutableTreeNode node)
	{
		nodeAction(node, false);
	}

	public void updateStructure(Document doc)
	{
		doc.putProperty(OTStructure.class, this);

		// The list is rebuilt from scratch so contains reflects only the current text.
		categories.clear();

		final OTStructureNode newRoot = new OTStructureNode(
			this, new OTStructureNodeUserObject(0, 0, "root"));

		try
		{
			int lineNo = 1;

			String text = new String(fileNode.getBuffer().getContent());
      StringTokenizer st = new StringTokenizer(text, "\n", true);
      String line;
      while (st.hasMoreTokens())
			{
        line = st.nextToken();
        if (line.equals("\n"))
				{
          lineNo += 1;
          continue;
        }

        int pos;
        // A category is a line not starting with a space that contains a colon; the column skips
        // the colon and one following space, for example "A: b" gives column 4 (columns count from 1).
        if (line.charAt(0) != ' ' && (pos = line.indexOf(':')) > -1)
				{
          String name = line.substring(0, pos);
          newRoot.add(new OTStructureNode(this, new OTStructureNodeUserObject(lineNo, pos + 3, name)));
					categories.add(name);
        }
      }
		}
		catch (IOException ex)
		{
			// no-op
		}

		// If reading the buffer failed, newRoot has no children and the update still empties the
		// tree.
		Runnable update = new Runnable()
		{
			public void run()
			{
				// Keeping the same root and merging children into it leaves the model's root
				// object unchanged.
				OTStructureNode root = (OTStructureNode)treeModel.getRoot();
				root.removeAllChildren();
				root.mergeChildren(newRoot);
				root.sortChildren();
				treeModel.nodeStructureChanged(root);
			}
		};

		// Runs at once on the event thread; otherwise it is queued so the tree is only touched
		// there.
		if (SwingUtilities.isEventDispatchThread())
		{
			update.run();
		}
		else
		{
			SwingUtilities.invokeLater(update);
		}
	}
}
