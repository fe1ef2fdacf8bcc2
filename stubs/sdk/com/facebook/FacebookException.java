// Stand-in for the Facebook SDK's FacebookException (host service, not rebuilt).
package com.facebook;

public class FacebookException extends RuntimeException {
}
