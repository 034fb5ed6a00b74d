/*
 * Warms Glide's cache with every marker image for all stored maps. run gathers all groups whose
 * pkg starts with gamePackage, buckets them by pkg, loads each bucket's infos and collects the
 * distinct image names of both groups and infos. It then submits one downloadOnly request per
 * name, from the bundled assets when a matching file exists and from the remote server otherwise.
 */
package app.resource;

import android.content.Context;

import app.supply.dao.SupplyDao;
import app.map.supply.MapFileCacheListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pubg.assistant.pubg.resource.data.base.PubgDatabase;
import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

public class PreloadTask implements Runnable {
    public final MapOverlayController owner;

    public PreloadTask(MapOverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Context context = owner.context;
        SupplyDao supplyDao = PubgDatabase.getInstance().getSupplyDao();
        List<SupplyGroupEntity> groups =
                supplyDao.getGroupsByPkgLike(PrefKeys.gamePackage + "%");

        // A HashSet of package ids, so each map's infos are queried once.
        Set<String> pkgSet = new HashSet();
        for (SupplyGroupEntity entity : groups) {
            pkgSet.add(entity.pkg);
        }
        Map<String, List<SupplyGroupEntity>> groupMap = new HashMap<>();
        for (String key : pkgSet) {
            groupMap.put(key, new ArrayList<>());
        }
        for (SupplyGroupEntity group : groups) {
            // Every pkg was put into groupMap in the previous loop, so get never returns null
            // here.
            groupMap.get(group.pkg).add(group);
        }

        Map<String, List<SupplyInfoEntity>> infoMap = new HashMap<>();
        List<String> ids = new ArrayList<>();
        for (String key : pkgSet) {
            List<SupplyGroupEntity> groups2 = groupMap.get(key);
            // ids is reused for each package and cleared before it is filled; for example,
            // packages with groups a, b and c give queries for [a, b] and then [c].
            ids.clear();
            for (SupplyGroupEntity group : groups2) {
                ids.add(group.id);
            }
            List<SupplyInfoEntity> infos = PubgDatabase.getInstance().getSupplyDao().getInfosByGroupIds(ids);
            infoMap.put(key, infos);
        }

        // The set drops image names shared between groups, infos or maps, so each file is
        // requested only once.
        Set<String> imgSet = new HashSet<>();
        List<String> groupIds = new ArrayList<>();
        for (String key : groupMap.keySet()) {
            for (SupplyGroupEntity group : groupMap.get(key)) {
                imgSet.add(group.img);
                groupIds.add(group.getId());
            }
            for (SupplyInfoEntity info : infoMap.get(key)) {
                imgSet.add(info.img);
            }
        }

        RequestManager request = Glide.with(context);
        List<String> assetImgs = null;

        try {
            // If listing the assets fails, assetImgs stays null and every image takes the remote
            // branch.
            assetImgs = Arrays.asList(context.getResources().getAssets().list("img"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // prefer the image bundled in assets, otherwise fetch the remote copy
        for (String imgUrl : imgSet) {
            RequestBuilder<File> imageRequest;
            // Asset names are compared exactly, so an image uses the bundled copy only when its
            // name equals a file name under assets/img.
            if (assetImgs != null && assetImgs.size() > 0 && assetImgs.contains(imgUrl)) {
                imageRequest = request.downloadOnly();
                imageRequest = imageRequest.load(String.format("file:///android_asset/img/%s", imgUrl));
            } else {
                imageRequest = request.downloadOnly();
                // -Dassistant.assets.url points the download at another image server.
                imageRequest = imageRequest.load(String.format(System.getProperty("assistant.assets.url", "https://assets.example") + "/%s", imgUrl));
            }
            // Each listener is given the image name of the request it is attached to.
            MapFileCacheListener listener = new MapFileCacheListener(imgUrl);
            imageRequest = imageRequest.listener(listener);
            // full-size download, result delivered on the loading thread
            imageRequest.submit();
        }
    }
}
