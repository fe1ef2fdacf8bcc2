package app.dialogs;

import android.content.Context;
import android.os.Handler;

import app.state.LoadingDialog;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file from url to destPath and passes it on together with
 * localPath and fileName; the temporary file is deleted when that succeeds.
 */
public final class FileDownloadTask implements Runnable {
    public final Handler handler;
    public final InteractionCallback callback;
    public final String localPath;
    public final String fileName;
    public final String destPath;
    public final String url;
    public final int bufferSize;
    public final LoadingDialog loader;
    public final Context context;
    public final File tempFile;

    public FileDownloadTask(
            String url,
            String destPath,
            String localPath,
            String fileName,
            Context context,
            LoadingDialog loader,
            InteractionCallback callback,
            Handler handler,
            File tempFile
    ) {
        this.url = url;
        this.destPath = destPath;
        // Each read copies at most 4096 bytes.
        this.bufferSize = 4096;
        this.localPath = localPath;
        this.fileName = fileName;
        this.context = context;
        this.loader = loader;
        this.callback = callback;
        this.handler = handler;
        this.tempFile = tempFile;
    }

    @Override
    public final void run() {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // A malformed URL throws MalformedURLException, an IOException, so it ends in the
            // catch below.
            URL zipUrl = new URL(url);
            // The cast holds only for http and https URLs. A ClassCastException is not an
            // IOException and leaves run uncaught.
            HttpURLConnection connection = (HttpURLConnection) zipUrl.openConnection();
            // configure the request
            connection.setRequestMethod("GET");
            connection.connect();

            // opens input and output streams
            inputStream = connection.getInputStream();
            // FileOutputStream creates destPath or truncates an existing file there.
            outputStream = new FileOutputStream(destPath);
            byte[] buffer = new byte[bufferSize];
            int read;
            // copies the file content
            while (true) {
                read = inputStream.read(buffer);
                // With a non-empty buffer, InputStream.read returns at least one byte or -1, so
                // the loop ends only at end of stream.
                if (read <= 0) {
                    break;

                }

                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();

            // only once the end of the stream was reached
            if (read == -1) {
                File localDir = new File(localPath);
                String cachePath = localDir.getAbsolutePath();
                // delete the temporary file once it was processed
                if (ZipInstaller.unzip(cachePath, fileName, context, loader, callback, handler)) {
                    // tempFile is deleted only when the call returns true; otherwise it stays.
                    tempFile.delete();
                }
            }
        } catch (IOException e) {
            // the download failed: the loader goes (the callback is told only of an unpacked
            // archive); the streams are closed below
            if (loader != null) {
                handler.post(loader::dismiss);
            }
        } finally {
            // Only the streams are closed here; the connection is not disconnected.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                // This return is the last statement of run, so it changes nothing except that the
                // close failure goes unreported.
                return;
            }
        }
    }
}
