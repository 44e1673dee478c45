// Stand-in for Millennial Media's MMAd.
package com.millennialmedia.android;

public interface MMAd {
}
