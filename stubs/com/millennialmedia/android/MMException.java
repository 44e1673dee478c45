// Stand-in for Millennial Media's MMException.
package com.millennialmedia.android;

public class MMException extends Exception {
}
