/*
 * Uploads the profile picture as a multipart request. The URL and both listeners go to
 * MultipartRequest, and getParams encodes ProfileScreen's current bitmap as PNG bytes under the
 * "image" field, named after the given file.
 */
package com.drarirel.beloteonline.activity;

import android.graphics.Bitmap;

import app.state.MultipartRequest;
import app.state.NamedData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public final class ProfileImageUpload extends MultipartRequest {

    public final ProfileScreen screen;
    public final File file;

    public ProfileImageUpload(ProfileScreen screen, String url, ProfileUploadListener listener, ProfileUploadListener errorListener, File file) {
        super(url, listener, errorListener);
        this.screen = screen;
        this.file = file;
    }
    @Override
    public final HashMap getParams() {
        HashMap params = new HashMap();
        // The file's own extension is kept and .png is added, so "pic.jpg" is sent as
        // "pic.jpg.png".
        String imageName = file.getName()+".png";
        // screen.bitmap must be set before the params are built.
        Bitmap bmp = screen.bitmap;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 90 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 90, stream);
        byte[] imageBytes = stream.toByteArray();
        params.put("image", new NamedData(imageName, imageBytes));
        return params;
    }
}
