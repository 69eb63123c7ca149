// Plain stand-in for the host IDE's API: the source model, on the JDK's own parser.
package com.borland.jbuilder.jot;

import com.sun.source.tree.MethodTree;

import java.lang.reflect.Modifier;
import java.util.Iterator;

public class JotMethod {
	/** The method's declaration. */
	protected final MethodTree tree;
	/** The file that declares it. */
	protected final JotFile file;

	/** The method declared by the tree in the file. */
	JotMethod(MethodTree tree, JotFile file) {
		this.tree = tree;
		this.file = file;
	}

	/** The return type as written; "void" for a constructor too. */
	public JotClass getReturnType() {
		return new JotClass(tree.getReturnType() == null ? "void" : tree.getReturnType().toString(), null, file);
	}

	/** The method's modifiers as java.lang.reflect.Modifier bits. */
	public int getModifiers() {
		int modifiers = 0;
		for (Iterator i = tree.getModifiers().getFlags().iterator(); i.hasNext(); ) {
			try {
				modifiers |= Modifier.class.getField(((Enum) i.next()).name()).getInt(null);
			}
			catch (Exception e) {
				// A modifier without a reflection bit, such as default.
			}
		}
		return modifiers;
	}
}
