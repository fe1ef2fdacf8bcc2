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
 * Downloads one of the zip archives (audio, StarPlayer or Museum, chosen by kind)
 * to destPath and passes it on together with localPath; the temporary file is
 * deleted when that succeeds.
 */
public final class ZipDownloadTask implements Runnable {
    public final Handler handler;
    public final InteractionCallback callback;
    public final String localPath;
    public final String destPath;
    public final String url;
    public final int bufferSize;
    public final LoadingDialog loader;
    public final Context context;
    public final File tempFile;
    /**
     * kind 0 selects audio.zip, 1 selects StarPlayer.zip, and any other value selects Museum.zip.
     * Only the file name handed on changes between kinds.
     */
    public final int kind;

    public ZipDownloadTask(
            String url,
            String destPath,
            String localPath,
            Context context,
            LoadingDialog loader,
            InteractionCallback callback,
            Handler handler,
            File tempFile,
            int kind
    ) {
        this.kind = kind;
        this.url = url;
        this.destPath = destPath;
        // Each read copies at most 4096 bytes.
        this.bufferSize = 4096;
        this.localPath = localPath;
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
        // All three branches run the same steps: connect, copy to destPath, then hand the file
        // name on. Each ends in a break, so none falls through.
        switch (this.kind) {
            case 0:
                try {
                    // A malformed URL throws MalformedURLException, an IOException, so it ends
                    // in the catch of this branch.
                    URL musicUrl = new URL(this.url);
                    // The cast holds only for http and https URLs. A ClassCastException is not an
                    // IOException and leaves run uncaught.
                    HttpURLConnection connection = (HttpURLConnection) musicUrl.openConnection();
                    // configure the request
                    connection.setRequestMethod("GET");
                    connection.connect();

                    // opens input and output streams
                    inputStream = connection.getInputStream();
                    // FileOutputStream creates destPath or truncates an existing file there.
                    outputStream = new FileOutputStream(destPath);
                    byte[] buffer = new byte[this.bufferSize];
                    int read;
                    // copies the file content
                    while (true) {
                        read = inputStream.read(buffer);
                        // With a non-empty buffer, read returns at least one byte or -1, so this
                        // exits only at end of stream.
                        if (read <= 0) {
                            break;
                        }

                        outputStream.write(buffer, 0, read);
                    }

                    outputStream.flush();
                    // only once the end of the stream was reached
                    if (read == -1) {
                        File localDir = new File(this.localPath);
                        String cachePath = localDir.getAbsolutePath();
                        // delete the temporary file once it was processed
                        if (ZipInstaller.unzip(cachePath, "audio.zip", context, loader, callback, handler)) {
                            // tempFile is deleted only when the call for audio.zip returns true;
                            // otherwise it stays on disk.
                            tempFile.delete();
                        }
                    }
                } catch (IOException e) {
                    // the download failed: the loader goes (the callback is told only of an
                    // unpacked archive); the streams are closed below
                    if (loader != null) {
                        handler.post(loader::dismiss);
                    }
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        // Returning here ends run just as the break below would, but the close
                        // failure goes unreported.
                        return;
                    }
                }
                break;
            case 1:
                try {
                    URL starImageUrl = new URL(this.url);
                    // Same cast limit as kind 0: a non-HTTP URL throws ClassCastException past the
                    // catch.
                    HttpURLConnection connection = (HttpURLConnection) starImageUrl.openConnection();
                    // configure the request
                    connection.setRequestMethod("GET");
                    connection.connect();

                    // opens input and output streams
                    inputStream = connection.getInputStream();
                    // Any existing file at destPath is truncated before the copy.
                    outputStream = new FileOutputStream(destPath);
                    byte[] buffer = new byte[bufferSize];
                    int read;
                    // copies the file content
                    while (true) {
                        read = inputStream.read(buffer);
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
                        if (ZipInstaller.unzip(cachePath, "StarPlayer.zip", context, loader, callback, handler)) {
                            // tempFile is deleted only when the call for StarPlayer.zip returns
                            // true.
                            tempFile.delete();
                        }
                    }
                } catch (IOException e) {
                    // the download failed: the loader goes (the callback is told only of an
                    // unpacked archive); the streams are closed below
                    if (loader != null) {
                        handler.post(loader::dismiss);
                    }
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        // Returning here ends run just as the break below would.
                        return;
                    }
                }
                break;
            // Any kind other than 0 and 1 downloads the Museum archive.
            default:
                try {
                    URL museumUrl = new URL(this.url);
                    // Same cast limit as kind 0: a non-HTTP URL throws ClassCastException past the
                    // catch.
                    HttpURLConnection connection = (HttpURLConnection) museumUrl.openConnection();
                    // configure the request
                    connection.setRequestMethod("GET");
                    connection.connect();

                    // opens input and output streams
                    inputStream = connection.getInputStream();
                    // Any existing file at destPath is truncated before the copy.
                    outputStream = new FileOutputStream(destPath);
                    byte[] museum = new byte[this.bufferSize];
                    int read;
                    // copies the file content
                    while (true) {
                        read = inputStream.read(museum);
                        if (read <= 0) {
                            break;
                        }

                        outputStream.write(museum, 0, read);
                    }

                    outputStream.flush();

                    // only once the end of the stream was reached
                    if (read == -1) {
                        File localDir = new File(localPath);
                        String cachePath = localDir.getAbsolutePath();
                        // delete the temporary file once it was processed
                        if (ZipInstaller.unzip(cachePath, "Museum.zip", context, loader, callback, handler)) {
                            // tempFile is deleted only when the call for Museum.zip returns true.
                            tempFile.delete();
                        }
                    }
                } catch (IOException e) {
                    // the download failed: the loader goes (the callback is told only of an
                    // unpacked archive); the streams are closed below
                    if (loader != null) {
                        handler.post(loader::dismiss);
                    }
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        // This return is the last statement of run, so it only skips reporting the
                        // close failure.
                        return;
                    }
                }
        }
    }
}
