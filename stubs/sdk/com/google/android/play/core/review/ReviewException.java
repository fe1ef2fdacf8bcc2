// Stand-in for Play In-App Review's ReviewException (host service, not rebuilt): never raised by the stand-in.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewException extends ApiException {

    public ReviewException(int errorCode) {
        super(new Status(errorCode, "Review error " + errorCode));
    }
}
