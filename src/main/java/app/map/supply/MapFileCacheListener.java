/*
 * Glide listener that records the URL-to-local-path mapping in SupplyMapLoader.fileCache once a
 * file download is ready.
 */
package app.map.supply;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public final class MapFileCacheListener implements RequestListener<File> {
    public final String url;

    public MapFileCacheListener(String url) {
        this.url = url;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        File file = resource;
        try {
            String path = file.getAbsolutePath();
            SupplyMapLoader.fileCache.put(this.url, path);
            // Returning false lets Glide carry on with normal delivery to the target; a failed
            // load leaves fileCache untouched.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        return false;
    }
}
