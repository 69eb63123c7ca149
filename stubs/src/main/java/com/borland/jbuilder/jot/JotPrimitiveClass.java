// Plain stand-in for the host IDE's API: the source model, on the JDK's own parser.
package com.borland.jbuilder.jot;

public class JotPrimitiveClass extends JotClass {
	/** The byte type. */
	public static final JotPrimitiveClass byteType = new JotPrimitiveClass("byte");

	/** The primitive type of that name. */
	private JotPrimitiveClass(String name) {
		super(name, null, null);
	}
}
