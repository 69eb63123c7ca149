// Plain stand-in for the host IDE's API: the tokenizer contract that a kit colours by.
package com.borland.primetime.editor;

public abstract class Scanner {
	/** Token kinds; EOF ends the text. */
	public static final int EOF = -1, PLAIN = 0, KEYWORD = 1, IDENTIFIER = 2, SYMBOL = 3;

	/** The text being scanned. */
	protected String text = "";
	/** The current token's start and end offsets. */
	protected int start, end;

	/** Starts scanning this text from its beginning. */
	public void setText(String text) {
		this.text = text;
		start = end = 0;
	}

	/** The current token's start offset. */
	public int getStart() {
		return start;
	}

	/** The current token's end offset (exclusive). */
	public int getEnd() {
		return end;
	}

	/** Moves to the next token and returns its kind, or EOF at the end of the text. */
	public abstract int nextToken();
}
