/*
 * Glide target that finishes one step of the banner download chain. When the bitmap for a URL
 * arrives, it is stored as a PNG in the external Banner directory, named after the last path
 * segment of the URL, and the URL-to-path pair is added to the loader's shared banners map. Either
 * way it then calls PromoBannerLoader.downloadFrom with the next index, so banners are fetched one
 * after another and the map is saved only once the chain passes the end of the list.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarirel.beloteonline.activity.Dashboard;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerDownloadCallback extends CustomTarget<Bitmap> {

    public final PromoBannerLoader banners;
    public final ArrayList urls;
    public final int position;
    public final GameUtils settings;
    /**
     * Index the chain resumes from (plus one) and the key used in the map; downloadFrom passes the
     * same value here as for position.
     */
    public final int attempt;
    public final JSONObject promoJson;

    public BannerDownloadCallback(
            PromoBannerLoader banners,
            ArrayList urls,
            int position,
            GameUtils settings,
            int attempt,
            JSONObject promoJson
    ) {
        super();
        this.banners = banners;
        this.urls = urls;
        this.position = position;
        this.settings = settings;
        this.attempt = attempt;
        this.promoJson = promoJson;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        ArrayList urlList = this.urls;
        int index = this.position;

        String url = (String) urlList.get(index);
        Object urlObject = urlList.get(index);
        // The file name is the text after the last '/', so x/img/b1.png gives b1.png; a URL with
        // no '/' keeps its whole text, since lastIndexOf returns -1 and the substring starts at 0.
        String fileName = url.substring(((String) urlObject).lastIndexOf('/') + 1);
        Dashboard dashboard = Dashboard.instance;
        GameUtils gameUtils = this.settings;
        String dirPath = "";
        if (GameUtils.getExternalDir(dashboard, "Banner") != null) {
            File bannerDir = GameUtils.getExternalDir(dashboard, "Banner");

            dirPath = bannerDir.getAbsolutePath();
        }

        File fs = new File(dirPath, fileName);
        fs.getAbsolutePath();
        fs.exists();
        boolean exists = fs.exists();
        PromoBannerLoader loader = this.banners;
        ArrayList remaining = this.urls;
        JSONObject json = this.promoJson;
        int nextPosition = this.attempt;

        // A file of that name already exists, so nothing is written and no map entry is added for
        // this URL; the chain just moves on.
        if (exists) {
            nextPosition += 1;

            try {
                loader.downloadFrom(remaining, nextPosition, json, gameUtils);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try (FileOutputStream fos = new FileOutputStream(fs)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // The URL-to-path entry is added only after a successful write. This
                // map is what downloadFrom saves once the list is done.
                this.banners.banners.put(urls.get(attempt), fs.getAbsolutePath());
            } catch (Exception e) {
                SocketEvents.reportError(Dashboard.instance, e, ">>BannerDownload ", "StoreImageLocalDevice 1");
                e.printStackTrace();
            }

            Objects.toString(this.banners.banners);
            // Continues with the next URL whether or not the write above succeeded.
            int x = nextPosition + 1;
            try {
                loader.downloadFrom(this.urls, x, this.promoJson, this.settings);
            } catch (JSONException e) {
                SocketEvents.reportError(Dashboard.instance, e, ">>BannerDownload ", "StoreImageLocalDevice 2");
                e.printStackTrace();
            }

        }
    }
}
