/*
 * Wraps one frame in a TitanScene, setting both identity and name to sceneIdentity and the format
 * to 1. The image mode is 0 for a Bitmap and 1 for a raw buffer; BaseScene.getBitmap reads that
 * mode to choose its decoding path.
 */
package com.tordabex.pubg.scene;

import android.graphics.Bitmap;

import com.tordabex.titan.task.TitanScene;

import java.nio.ByteBuffer;

/**
 * PubgScene.
 */

public class PubgScene {

    public static TitanScene create(String sceneIdentity, Bitmap bitmap) {
        TitanScene titanScene = new TitanScene();
        titanScene.setIdentity(sceneIdentity);
        titanScene.setName(sceneIdentity);
        titanScene.setWidth(bitmap.getWidth());
        titanScene.setHeight(bitmap.getHeight());
        titanScene.setFormat(1);
        // image mode 0: bitmap
        titanScene.setImageMode(0);
        titanScene.setBitmap(bitmap);
        return titanScene;
    }

    /**
     * For getBitmap to decode it, the buffer must hold at least width*height*4 bytes of ARGB_8888
     * pixels.
     */
    public static TitanScene create(String sceneIdentity, ByteBuffer byteBuffer, int width, int height) {
        TitanScene titanScene = new TitanScene();
        titanScene.setIdentity(sceneIdentity);
        titanScene.setName(sceneIdentity);
        titanScene.setWidth(width);
        titanScene.setHeight(height);
        titanScene.setFormat(1);
        // image mode 1: byte buffer
        titanScene.setImageMode(1);
        titanScene.setByteBuffer(byteBuffer);
        return titanScene;
    }
}
