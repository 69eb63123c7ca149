/*
 * Supplies the editor context menu for OT files. One static OTMenuGroup is shared by every popup
 * and by the context action provider, so its actions are refreshed from the relevant OTStructure
 * just before each use. initOpenTool registers the provider only for major version 4.
 */
package wood.keith.opentools.otnode;

import com.borland.primetime.actions.ActionPopupMenu;
import com.borland.primetime.editor.EditorContextActionProvider;
import com.borland.primetime.editor.EditorManager;
import com.borland.primetime.editor.EditorPane;
import com.borland.primetime.ide.Browser;

import java.awt.Component;

import javax.swing.Action;

public class OTPopupMenu extends ActionPopupMenu
{
	public static final OTMenuGroup menuGroup = new OTMenuGroup();

  private static class ActionProvider implements EditorContextActionProvider
  {
    public Action getContextAction(EditorPane editor)
    {
			// Only contributes actions when the browser's active node is an OTFileNode, and null
			// otherwise. The structure is read from the document property that
			// OTStructure.updateStructure stores.
			if (Browser.getActiveBrowser().getActiveNode() instanceof OTFileNode)
			{
				OTPopupMenu.menuGroup.updateActions(
					(OTStructure)editor.getDocument().getProperty(OTStructure.class));
      	return OTPopupMenu.menuGroup;
			}
			return null;
    }

    public int getPriority()
    {
      return 4;
    }
  }

	public static void initOpenTool(byte majorVersion, byte minorVersion)
	{
		switch (majorVersion)
		{
			case 4:
				EditorManager.registerContextActionProvider(new ActionProvider());
				break;

			default:
				// no-op
				break;

		}
	}

	private OTStructure structure;

	public OTPopupMenu(OTStructure structure)
	{
		super(structure.getEditorPane(), menuGroup);
		this.structure = structure;
	}

	public void show(Component invoker, int x, int y)
	{
		// The group is shared by all structures, so it is pointed at this one before showing.
		menuGroup.updateActions(structure);
		super.show(invoker, x, y);
	}
}
