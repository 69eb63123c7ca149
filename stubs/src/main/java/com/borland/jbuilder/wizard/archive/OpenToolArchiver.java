// Plain stand-in for the host IDE's API: named by archive nodes; building archives is the host's.
package com.borland.jbuilder.wizard.archive;

public class OpenToolArchiver {
}
