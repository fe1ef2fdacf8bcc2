/*
 * Builds a multipart/form-data POST body from the map that subclasses return from getParams. The
 * raw NetworkResponse is passed through with its cache headers and handed to the listener. For
 * example, {"n":"a"} with boundary B becomes "--B\r\nContent-Disposition: form-data;
 * name=\"n\"\r\n\r\na\r\n--B--\r\n".
 */
package app.state;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley POST sent as multipart/form-data: each value of getParams() becomes one part, a
 * NamedData as a file part (its name is the file name), anything else as a text field. The raw
 * network answer goes to the listener.
 */
public abstract class MultipartRequest extends Request<NetworkResponse> {
    /**
     * Fixed for each request at creation time, and used both in the content type and between the
     * parts.
     */
    public final String boundary = "BeloteUpload" + System.currentTimeMillis();
    public final Response.Listener listener;

    public MultipartRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            // Parts are written in the map's iteration order.
            for (Map.Entry entry : ((Map<?, ?>) getParams()).entrySet()) {
                Object value = entry.getValue();
                body.write(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
                if (value instanceof NamedData) {
                    NamedData data = (NamedData) value;
                    // A file part's header names the field and the NamedData's file name, then a
                    // blank line, then the raw bytes.
                    body.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + data.name + "\"\r\n"
                            + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    body.write(data.data);
                } else {
                    // A text value is written as its string form in UTF-8.
                    body.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n" + value).getBytes(StandardCharsets.UTF_8));
                }
                // This line break ends each part's content before the next delimiter.
                body.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // The closing delimiter has a trailing "--".
            body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return body.toByteArray();
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Any network answer counts as success here; it is not parsed.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
