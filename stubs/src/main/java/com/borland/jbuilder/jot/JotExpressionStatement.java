// Plain stand-in for the host IDE's API: the source model, on the JDK's own parser.
package com.borland.jbuilder.jot;

import com.sun.source.tree.ExpressionStatementTree;
import com.sun.source.tree.ExpressionTree;
import com.sun.source.tree.MethodInvocationTree;
import com.sun.source.tree.StatementTree;

public class JotExpressionStatement extends JotStatement {
	/** The expression statement of that tree in the file. */
	JotExpressionStatement(StatementTree tree, JotFile file) {
		super(tree, file);
	}

	/** The statement's expression. */
	public JotExpression getExpression() {
		ExpressionTree expression = ((ExpressionStatementTree) tree).getExpression();
		return new JotExpression(expression instanceof MethodInvocationTree
			? file.expand(((MethodInvocationTree) expression).getMethodSelect().toString()) : null);
	}
}
