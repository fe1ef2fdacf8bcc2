package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drarirel.beloteonline.model.ThemeModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.state.LoadingDialog;

/**
 * Downloads an archive (a theme) and unpacks the downloaded archives (themes, sounds, star player
 * and museum art) into the folder they were saved in.
 */
public final class ZipInstaller {
    /**
     * The theme whose archive is being downloaded.
     */
    public static ThemeModel theme;

    /**
     * Downloads url to destPath (the file tempFile in folder localPath) off the UI thread, then
     * unpacks fileName there; callback is told on the UI thread.
     */
    public static void download(String url, String destPath, File tempFile, String localPath, Activity activity, LoadingDialog loadingDialog, String fileName, InteractionCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new FileDownloadTask(url, destPath, localPath, fileName, activity, loadingDialog, callback, new Handler(Looper.getMainLooper()), tempFile));
        executor.shutdown();
    }

    /**
     * Unpacks folder/zipName into folder. When done, the loader is hidden and callback (if any)
     * is told through handler. Returns false when the archive could not be read, so the caller
     * keeps it; the loader goes then too.
     */
    public static boolean unzip(String folder, String zipName, Context context, final LoadingDialog loadingDialog, final InteractionCallback callback, Handler handler) {
        byte[] buffer = new byte[4096];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(folder, zipName)))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(folder, entry.getName());
                String base = new File(folder).getCanonicalPath() + File.separator;
                if (!out.getCanonicalPath().startsWith(base)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (FileOutputStream output = new FileOutputStream(out)) {
                    int read;
                    while ((read = zip.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (loadingDialog != null) {
                handler.post(loadingDialog::dismiss);
            }
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        return true;
    }
}
