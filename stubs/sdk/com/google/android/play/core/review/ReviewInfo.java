// Stand-in for Play In-App Review's ReviewInfo (host service, not rebuilt).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
