// Stand-in for Google's User Messaging Platform FormError (host service, not rebuilt): never made by the stand-in.
package com.google.android.ump;

public class FormError {

    private FormError() {
    }
}
