// Plain stand-in for the host IDE's API.
package com.borland.primetime.util;

public class VetoException extends Exception {
}
