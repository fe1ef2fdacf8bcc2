// Stand-in for the Facebook SDK's Sharer (host service, not rebuilt).
package com.facebook.share;

public interface Sharer {

    final class Result {
    }
}
