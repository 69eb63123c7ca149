// Plain stand-in for the host IDE's API: the source model, on the JDK's own parser.
package com.borland.jbuilder.jot;

import com.sun.source.tree.ExpressionStatementTree;
import com.sun.source.tree.StatementTree;
import com.sun.source.tree.Tree;
import com.sun.source.util.TreeScanner;

import java.util.ArrayList;
import java.util.List;

public class JotStatement {
	/** The statement's tree. */
	protected final StatementTree tree;
	/** The file that holds it. */
	protected final JotFile file;

	/** The statement of that tree in the file. */
	JotStatement(StatementTree tree, JotFile file) {
		this.tree = tree;
		this.file = file;
	}

	/** The statements nested directly in this one: a block's, both branches of an if, each case, a loop's body, a try's blocks. */
	public JotStatement[] getStatements() {
		return nested(tree, file);
	}

	/** The statements nested directly in the tree (null gives none). */
	static JotStatement[] nested(final Tree root, final JotFile file) {
		final List statements = new ArrayList();
		new TreeScanner() {
			public Object scan(Tree tree, Object unused) {
				if (tree == root || !(tree instanceof StatementTree)) return super.scan(tree, unused);
				statements.add(tree instanceof ExpressionStatementTree ? new JotExpressionStatement((StatementTree) tree, file)
					: new JotStatement((StatementTree) tree, file));
				return null;
			}
		}.scan(root, null);
		return (JotStatement[]) statements.toArray(new JotStatement[statements.size()]);
	}
}
