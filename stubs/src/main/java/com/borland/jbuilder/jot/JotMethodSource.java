// Plain stand-in for the host IDE's API: the source model, on the JDK's own parser.
package com.borland.jbuilder.jot;

import com.sun.source.tree.MethodTree;

public class JotMethodSource extends JotMethod {
	/** The source of the method declared by the tree in the file. */
	JotMethodSource(MethodTree tree, JotFile file) {
		super(tree, file);
	}

	/** The statements of the method's body. */
	public JotStatement[] getStatements() {
		return JotStatement.nested(tree.getBody(), file);
	}
}
