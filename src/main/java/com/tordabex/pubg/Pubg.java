/*
 * Declares the JNI entry points of the "pubg" native library. Scenes are queued and released by
 * ID. Most other calls analyse a frame named by frameID and return a typed result object. The ones
 * that take an AssetManager, a model path and a labels path also load a model and its labels from
 * the app's assets. The Rect arguments confine the analysis to one region.
 */
package com.tordabex.pubg;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.tordabex.pubg.events.PubgBigMapCV;
import com.tordabex.pubg.events.PubgBigMapTF;
import com.tordabex.pubg.events.PubgBigMapZoomPoint;
import com.tordabex.pubg.events.PubgFrontSight;
import com.tordabex.pubg.events.PubgGameHall;
import com.tordabex.pubg.events.PubgGameLobby;
import com.tordabex.pubg.events.PubgGameOver;
import com.tordabex.pubg.events.PubgGameOverReport;
import com.tordabex.pubg.events.PubgGamerAngleCV;
import com.tordabex.pubg.events.PubgInGameBlood;
import com.tordabex.pubg.events.PubgInGameIcon;
import com.tordabex.pubg.events.PubgInGameWatchWar;
import com.tordabex.pubg.events.PubgRadarCV;
import com.tordabex.pubg.events.PubgRadarTF;
import com.tordabex.pubg.events.PubgSmallMapCV;
import com.tordabex.titan.events.BlackFrameEvent;
import com.tordabex.titan.task.TitanScene;

public class Pubg {

  /**
   * Returns an int from the native side for the queued scene; releaseScene takes the scene's ID.
   */
  public static native int enqueueScene(TitanScene btd);
  public static native void releaseScene(String sceneID);
  /**
   * Sets five bitmaps as templates on the native side.
   */
  public static native void setTemplate(Bitmap mask, Bitmap good, Bitmap amb1, Bitmap amb2, Bitmap amb3);
  public static native PubgGameOver inferGameOver(String frameID, AssetManager assets, String modelPath, String labelsPath);
  public static native PubgRadarCV inferRadarCV(String frameID, Rect rect);

  /**
   * Takes a PubgRadarCV, so the result of inferRadarCV for the same frame can be passed in.
   */
  public static native PubgRadarTF inferRadarTF(String frameID, Rect rect, PubgRadarCV el, AssetManager assets, String modelPath, String labelsPath);
  public static native PubgGameHall inferGameHall(String frameID);
  public static native PubgInGameWatchWar inferWatchWar(String frameID, AssetManager assets, String modelPath, String labelsPath);
  public static native PubgGameLobby inferGameLobby(String frameID, AssetManager assets, String modelPath, String labelsPath);
  public static native PubgInGameIcon inferGameIcon(String frameID, AssetManager assets, String modelPath, String labelsPath);
  public static native PubgInGameBlood inferGameBlood(String frameID, AssetManager assets, String modelPath, String labelsPath);
  public static native PubgFrontSight inferGameFrontSight(String frameID);
  public static native PubgGameOverReport inferGameOverReport(String frameID);
  public static native PubgSmallMapCV inferSmallMapCV(String frameID, Rect rect, AssetManager assets, String modelPath, String labelsPath);
  public static native PubgBigMapZoomPoint inferBigMapZoom(String frameID);
  public static native PubgBigMapCV inferBigMapCV(String frameID, Rect rect);
  public static native PubgBigMapTF inferBigMapTF(String frameID, Rect rect, AssetManager assets, String modelPath, String labelsPath);
  /**
   * Takes an int angle together with the region.
   */
  public static native PubgGamerAngleCV inferGamerAngle(String frameID, Rect rect, int gamerAngle);
  /**
   * removeBlackFrame takes the same frameID, so an entry can be dropped after it is inferred.
   */
  public static native BlackFrameEvent inferBlackFrame(String frameID);
  public static native void removeBlackFrame(String frameID);


  static {
    // Loads the library when the class is first used; if it can't be found, loading throws
    // UnsatisfiedLinkError and none of these methods can run.
    System.loadLibrary("pubg");
  }

}
