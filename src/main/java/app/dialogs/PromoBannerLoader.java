/*
 * Keeps a local copy of the promo banner images in step with a list of URLs. On a background
 * thread it reads the saved URL-to-file map from preferences and drops the entries and files whose
 * URL has left the list. It then walks the list by index and downloads with Glide only the banners
 * that have no saved file. Each download's BannerDownloadCallback adds its entry to the shared
 * banners map and calls downloadFrom with the next index; once the index passes the end, the map
 * is written back to preferences.
 */
package app.dialogs;

import android.graphics.Bitmap;

import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class PromoBannerLoader {
    public HashMap banners;

    public PromoBannerLoader(String banner, GameUtils settings) {
        // Submit the task to the executor
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadBanners(PromoBannerLoader.this, banner, settings));
        executor.shutdown();
    }

    public static void loadBanners(PromoBannerLoader banners, String promoBanner, GameUtils settings) {
        // The map is set first, so a parse failure below still leaves it empty rather than null.
        banners.banners = new HashMap();
        JSONObject savedBannerJson = new JSONObject();
        String appJsonBannerString = PrefrenceManager.preferences.getString("PromoBanner", "");
        try {
            if (!appJsonBannerString.equals("")) {
                savedBannerJson = new JSONObject(appJsonBannerString);
            }
            // promoBanner must be a JSON array of strings; null and empty entries are then
            // removed.
            ArrayList<String> promoBanners = new Gson().fromJson(promoBanner, new StringListTypeToken().getType());
            if (promoBanners.contains(null)) {
                promoBanners.removeAll(Collections.singleton(null));
            }
            if (promoBanners.contains("")) {
                promoBanners.removeAll(Collections.singleton(""));
            }
            savedBannerJson.toString();
            promoBanners.toString();
            // drop saved banners that are no longer promoted, together with their files
            for (Iterator<String> it = savedBannerJson.keys(); it.hasNext(); ) {
                String key = it.next();
                if (!promoBanners.contains(key)) {
                    File bannerToDelete = new File(savedBannerJson.getString(key));
                    if (bannerToDelete.exists()) {
                        bannerToDelete.delete();
                    }
                    it.remove();
                    savedBannerJson.remove(key);
                }
            }
            banners.banners = new Gson().fromJson(savedBannerJson.toString(), HashMap.class);
            // With no URLs left, the stored preference is not rewritten; the deletions above
            // change only the in-memory copy and the files.
            if (promoBanners.size() == 0) {
                return;
            }
            banners.downloadFrom(promoBanners, 0, savedBannerJson, settings);
        } catch (JSONException e) {
            SocketEvents.reportError(Dashboard.instance, e, ">>BannerDownload ", "BannerDownload");
            e.printStackTrace();
        }
    }

    public final void downloadFrom(
            ArrayList urls,
            int position,
            JSONObject promoJson,
            GameUtils settings
    ) throws JSONException {
        urls.size();
        if (position < urls.size()) {
            boolean contains = false;
            // A URL is skipped only when it has a saved path and that file still exists. For [A,
            // B] with A saved and present, index 0 recurses to 1 and only B is fetched.
            if (promoJson.has((String) urls.get(position))) {
                String img = promoJson.getString((String) urls.get(position));
                if (new File(img).exists()) {
                    contains = true;
                }
            }
            boolean bool2 = contains;
            if (!bool2) {
                Dashboard instance = Dashboard.instance;
                RequestManager glide = Glide.with(instance);
                RequestBuilder<Bitmap> builder = glide.asBitmap()
                        .load((String) urls.get(position));
                // The chain continues only from the target's onResourceReady, which calls back
                // with the next index.
                builder.into(new BannerDownloadCallback(this, urls, position, settings, position, promoJson));
            } else {
                downloadFrom(urls, position + 1, promoJson, settings);
            }
        } else {
            JSONObject o = new JSONObject(this.banners);
            o.toString();
            new JSONObject(this.banners).length();
            String bannerString = new JSONObject(this.banners).toString();
            // commit writes the preferences synchronously on this thread.
            PrefrenceManager.editor.putString("PromoBanner", bannerString).commit();
        }
    }
}
