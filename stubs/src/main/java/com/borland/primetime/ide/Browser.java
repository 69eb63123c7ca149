// Plain stand-in for the host IDE's API: the main window with the editor and structure pane.
package com.borland.primetime.ide;

import com.borland.primetime.editor.EditorManager;
import com.borland.primetime.editor.EditorPane;
import com.borland.primetime.editor.TextEditorKit;
import com.borland.primetime.node.FileNode;
import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.node.TextFileNode;
import com.borland.primetime.node.TextStructure;
import com.borland.primetime.personality.PersonalityManager;
import com.borland.primetime.vfs.Url;
import com.borland.primetime.wizard.WizardAction;
import com.borland.primetime.wizard.WizardManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.Document;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class Browser extends JFrame {
	private static Browser activeBrowser;
	private final ProjectView projectView = new ProjectView(this);
	private final Set projects = new LinkedHashSet();
	private final JLabel nodeLabel = new JLabel(" ");
	private final JScrollPane editorScroll = new JScrollPane();
	private final JScrollPane structureScroll = new JScrollPane();
	private Project activeProject;
	private Node activeNode;

	/** The main window: the editor under the node's name, the structure pane beside it, and the menus. */
	public Browser() {
		super("Browser");
		activeBrowser = this;
		JPanel editorPanel = new JPanel(new BorderLayout());
		editorPanel.add(nodeLabel, BorderLayout.NORTH);
		editorPanel.add(editorScroll, BorderLayout.CENTER);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, structureScroll, editorPanel);
		split.setDividerLocation(200);
		getContentPane().add(split);
		JMenuBar bar = new JMenuBar();
		JMenu file = new JMenu("File");
		file.add(new AbstractAction("Open...") {
			public void actionPerformed(ActionEvent event) {
				JFileChooser chooser = new JFileChooser(new File(System.getProperty("user.dir")));
				if (chooser.showOpenDialog(Browser.this) == JFileChooser.APPROVE_OPTION) openFile(chooser.getSelectedFile());
			}
		});
		file.add(new AbstractAction("Save All") {
			public void actionPerformed(ActionEvent event) {
				saveAll();
			}
		});
		file.add(new AbstractAction("Exit") {
			public void actionPerformed(ActionEvent event) {
				System.exit(0);
			}
		});
		final JMenu wizards = new JMenu("Wizards");
		wizards.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent event) {
				wizards.removeAll();
				WizardAction[] actions = WizardManager.getWizardActions();
				for (int i = 0; i < actions.length; i++) {
					boolean shown = true;
					for (int j = 0; j < actions[i].getPersonalities().length; j++)
						shown &= PersonalityManager.isRegistered(actions[i].getPersonalities()[j]);
					if (!shown) continue;
					actions[i].update(Browser.this);
					wizards.add(new JMenuItem(actions[i]));
				}
			}

			public void menuDeselected(MenuEvent event) {
			}

			public void menuCanceled(MenuEvent event) {
			}
		});
		bar.add(file);
		bar.add(wizards);
		setJMenuBar(bar);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(900, 600);
	}

	/** The last browser made. */
	public static Browser getActiveBrowser() {
		return activeBrowser;
	}

	/** The browser that is the source, else the active one. */
	public static Browser findBrowser(Object source) {
		return source instanceof Browser ? (Browser) source : activeBrowser;
	}

	/** The view of the browser's projects. */
	public ProjectView getProjectView() {
		return projectView;
	}

	/** The active project, or null. */
	public Project getActiveProject() {
		return activeProject;
	}

	/** The node shown in the editor, or null. */
	public Node getActiveNode() {
		return activeNode;
	}

	/** Makes the project the active one. */
	private void setActiveProject(Project project) {
		activeProject = project;
		projects.add(project);
		setTitle("Browser - " + project.getUrl().getFile());
	}

	/** Opens a project file as the active project, any other file in the editor. */
	public void openFile(File file) {
		Url url = new Url(file);
		try {
			if (file.getName().endsWith(".jpx") || file.getName().endsWith(".jpr")) setActiveProject(Project.getProject(url));
			else setActiveNode(activeProject != null ? activeProject.getNode(url) : FileNode.createNode(null, url), true);
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Cannot open " + file + ": " + e.getMessage());
		}
	}

	/** Saves the open projects and the file in the editor. */
	private void saveAll() {
		try {
			for (Iterator i = projects.iterator(); i.hasNext(); ) ((Project) i.next()).save();
			if (activeNode instanceof FileNode) ((FileNode) activeNode).save();
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Cannot save: " + e.getMessage());
		}
	}

	/** Shows the node: a text file opens in the editor with its kit and structure; its project becomes active. */
	public void setActiveNode(Node node, boolean requestFocus) {
		if (activeNode instanceof FileNode) ((FileNode) activeNode).getBuffer().setEditor(null);
		activeNode = node;
		if (node.getProject() != null) setActiveProject(node.getProject());
		if (!(node instanceof TextFileNode)) return;
		TextFileNode fileNode = (TextFileNode) node;
		final EditorPane editor = new EditorPane();
		TextEditorKit kit = EditorManager.getEditorKit(fileNode.getEditorKitClass());
		editor.setEditorKit(kit == null ? new TextEditorKit() : (TextEditorKit) kit.clone());
		try {
			editor.setText(new String(fileNode.getBuffer().getContent()));
		}
		catch (Exception e) {
			editor.setText("");
		}
		fileNode.getBuffer().setEditor(editor);
		editor.setCaretPosition(0);
		nodeLabel.setText(node.getName());
		nodeLabel.setIcon(node.getDisplayIcon());
		editorScroll.setViewportView(editor);
		structureScroll.setViewportView(null);
		if (fileNode.getTextStructureClass() != null) {
			try {
				showStructure((TextStructure) fileNode.getTextStructureClass().getConstructor().newInstance(), fileNode, editor);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (requestFocus) editor.requestFocus();
	}

	/** Shows the structure of the file in the structure pane, updated after each edit. */
	private void showStructure(final TextStructure structure, FileNode fileNode, EditorPane editor) {
		structure.setFileNode(fileNode, editor);
		final Document document = editor.getDocument();
		structure.updateStructure(document);
		TextEditorKit.afterEachEdit(document, new Runnable() {
			public void run() {
				structure.updateStructure(document);
			}
		});
		final JTree tree = new JTree(structure.getTreeModel());
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(new DefaultTreeCellRenderer() {
			{
				setTextNonSelectionColor(Color.black);
			}

			public Component getTreeCellRendererComponent(JTree t, Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean focus) {
				super.getTreeCellRendererComponent(t, value, selected, expanded, leaf, row, focus);
				setIcon(structure.getStructureIcon(value));
				if (!selected) setForeground(structure.getStructureForegroundColor(value, getForeground(), getBackground()));
				return this;
			}
		});
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent event) {
				if (event.getNewLeadSelectionPath() != null) structure.nodeSelected((DefaultMutableTreeNode) event.getNewLeadSelectionPath().getLastPathComponent());
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				mouseReleased(event);
				if (event.getClickCount() == 2 && tree.getSelectionPath() != null) activate(structure, tree);
			}

			public void mouseReleased(MouseEvent event) {
				JPopupMenu popup = structure.getPopup();
				if (event.isPopupTrigger() && popup != null) popup.show(tree, event.getX(), event.getY());
			}
		});
		tree.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.VK_ENTER && tree.getSelectionPath() != null) activate(structure, tree);
			}
		});
		structureScroll.setViewportView(tree);
	}

	/** Calls nodeActivated on the tree's selected node. */
	private static void activate(TextStructure structure, JTree tree) {
		structure.nodeActivated((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent());
	}
}
