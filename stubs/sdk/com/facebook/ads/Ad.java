// Stand-in for Facebook Audience Network's Ad (host service, not rebuilt).
package com.facebook.ads;

public interface Ad {
}
