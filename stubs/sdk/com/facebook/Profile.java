// Stand-in for the Facebook SDK's Profile (host service, not rebuilt).
package com.facebook;

public final class Profile {
}
