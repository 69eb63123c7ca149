// Plain stand-in for the host IDE's API.
package com.borland.primetime.vfs;

public class InvalidUrlException extends Exception {
}
