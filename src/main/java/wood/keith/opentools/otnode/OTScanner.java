package wood.keith.opentools.otnode;

import com.borland.primetime.editor.Scanner;

import java.util.Arrays;

/**
 * Tokenizes an OpenTools manifest for colouring.
 * A category at a line's start is a keyword when it is "OpenTools-" plus a known category,
 * an identifier otherwise; its colon is a symbol; the rest is plain.
 */
public class OTScanner extends Scanner {
	/** The OpenTools categories, in ascending order for binary searches. */
	public static final String[] KEYWORDS = { "Archiver", "Build", "Core", "Designer", "Doclet",
		"Editor", "Node", "Servers", "TestRunner", "UI", "UrlChooser", "VFS", "Wizard" };

	/** The host version label shown beside each keyword. */
	public static final String[] KEYWORD_VERSIONS = { "4.0", "4.0", "4.0", "4.0", "4.0",
		"4.0", "4.0", "4.0", "4.0", "4.0", "4.0", "4.0", "4.0" };

	/** The mnemonic of each keyword: a letter of its name, no two alike. */
	public static final char[] KEYWORD_CHARS = { 'A', 'B', 'C', 'D', 'O',
		'E', 'N', 'S', 'T', 'U', 'H', 'V', 'W' };

	/** The prefix of every OpenTools category. */
	private static final String PREFIX = "OpenTools-";

	/** Whether the last token was a category, so a colon follows. */
	private boolean afterCategory;

	/**
	 * Starts scanning this text from its beginning.
	 *
	 * @param  text  the manifest text
	 */
	public void setText(String text) {
		super.setText(text);
		// A new text must not begin with a colon token left over from the previous one.
		afterCategory = false;
	}

	/**
	 * Move to the next token.
	 *
	 * @return  the kind of the token, or <tt>EOF</tt> at the end of the text
	 */
	public int nextToken() {
		start = end;
		if (start >= text.length()) return EOF;
		if (afterCategory) {
			afterCategory = false;
			// The previous token stopped at the colon, so this one-character token is the colon
			// itself.
			end = start + 1;
			return SYMBOL;
		}
		// This is just past this line's newline, or the text's end for a last line without one.
		int next = text.indexOf('\n', start) + 1;
		if (next == 0) next = text.length();
		// This search may find a colon on a later line; the colon < next test keeps only one on
		// this line.
		int colon = text.indexOf(':', start);
		// A category starts a line that does not start with a space and runs up to its colon.
		if ((start == 0 || text.charAt(start - 1) == '\n') && text.charAt(start) != ' ' &&
				colon > start && colon < next) {
			String category = text.substring(start, colon);
			end = colon;
			afterCategory = true;
			// The name must match exactly and by case, so a space before the colon makes an
			// identifier.
			return category.startsWith(PREFIX) &&
				Arrays.binarySearch(KEYWORDS, category.substring(PREFIX.length())) >= 0 ? KEYWORD : IDENTIFIER;
		}
		// The rest of the line, newline included, is one plain token; so is each continuation line
		// or line without a colon.
		end = next;
		return PLAIN;
	}

}
