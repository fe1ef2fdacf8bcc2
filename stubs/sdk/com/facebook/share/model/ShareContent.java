// Stand-in for the Facebook SDK's ShareContent (host service, not rebuilt).
package com.facebook.share.model;

public abstract class ShareContent {
}
