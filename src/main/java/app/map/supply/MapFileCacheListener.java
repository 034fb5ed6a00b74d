package app.map.supply;

import androidx.annotation.Nullable;

import c.d.a.g.g_2;
import c.d.a.g.a.h_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;

/**
 * Glide request listener that records the local path of a loaded file under the url it was
 * requested with.
 */
public final class MapFileCacheListener implements g_2 {
    public final String url;

    public MapFileCacheListener(String url) {
        this.url = url;
    }

    @Override
    public boolean a(Object resource, Object model, h_2 target, DataSource dataSource, boolean isFirstResource) {
        File file = (File) resource;
        try {
            String path = file.getAbsolutePath();
            SupplyMapLoader.fileCache.put(this.url, path);
            // Returning false lets Glide go on delivering the resource to its target as usual.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean a(@Nullable GlideException e, Object model, h_2 target, boolean isFirstResource) {
        // A failed load leaves fileCache untouched and lets Glide handle the failure.
        return false;
    }
}
