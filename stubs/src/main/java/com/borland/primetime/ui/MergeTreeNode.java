// Plain stand-in for the host IDE's API.
package com.borland.primetime.ui;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class MergeTreeNode extends DefaultMutableTreeNode {
	/** A tree node holding that object. */
	public MergeTreeNode(Object userObject) {
		super(userObject);
	}

	/** The children, or null when there are none. */
	public MergeTreeNode[] getChildrenArray() {
		return getChildCount() == 0 ? null : (MergeTreeNode[]) children.toArray(new MergeTreeNode[getChildCount()]);
	}

	/** Takes over the other node's children. */
	public void mergeChildren(MergeTreeNode other) {
		while (other.getChildCount() > 0) add((MutableTreeNode) other.getChildAt(0));
	}
}
