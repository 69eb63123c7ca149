// Plain stand-in for the host IDE's API.
package com.borland.jbuilder.personality;

import com.borland.primetime.personality.DefaultPersonality;

public class JBuilderPersonality extends DefaultPersonality {
	/** The host's own Java personality. */
	public JBuilderPersonality() {
		super("JBuilder");
	}
}
