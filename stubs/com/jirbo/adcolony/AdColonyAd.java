// Stand-in for AdColony's AdColonyAd.
package com.jirbo.adcolony;

public class AdColonyAd {
}
