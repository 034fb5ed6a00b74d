/*
 * Decodes the seventeen radar drawables once, when the lazily created singleton is built, and
 * keeps each as a shared `Bitmap` field. `getInstance` uses double-checked locking on a volatile
 * field, so concurrent first calls still build one instance. `getBitmap` then maps each
 * `BitmapType` value to its cached bitmap, with no further decoding.
 */
package com.tordabex.pubg.radar.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tordabex.pubg.radar.R;

public class BitmapUtil {
    /**
     * `volatile` is needed for the double-checked locking below, so another thread never sees a
     * half-built instance.
     */
    public static volatile BitmapUtil instance;

    public Bitmap ringNorBitmap;
    public Bitmap ringSpeBitmap;
    public Bitmap ringWarBitmap;

    public Bitmap bigCarBitmap;
    public Bitmap bigFootBitmap;
    public Bitmap bigGunBitmap;
    public Bitmap bigMufflerBitmap;

    public Bitmap bigCarMissBitmap;
    public Bitmap bigFootMissBitmap;
    public Bitmap bigGunMissBitmap;
    public Bitmap bigMufflerMissBitmap;

    public Bitmap footBitmap;
    public Bitmap gunBitmap;
    public Bitmap gunMissBitmap;
    public Bitmap mufflerBitmap;
    public Bitmap mufflerMissBitmap;

    public Bitmap carBitmap;

    /**
     * The lint suppression covers passing drawable IDs to `openRawResource`.
     */
    @SuppressLint("ResourceType")
    public BitmapUtil(Context context) {
        // All decoding runs eagerly on the constructing thread. `decodeStream` returns null for
        // data it cannot decode, and `getBitmap` would then return null for that type.
        ringNorBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.ring_normal));
        ringSpeBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.ring_special));
        ringWarBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.ring_warning));

        bigCarBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.big_car));
        bigFootBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.big_foot));
        bigGunBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.big_gun));
        bigMufflerBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.big_muffler));

        bigCarMissBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.big_car_miss));
        bigFootMissBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.big_foot_miss));
        bigGunMissBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.big_gun_miss));
        bigMufflerMissBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.big_muffler_miss));

        footBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.foot));
        gunBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.gun));
        gunMissBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.gun_miss));
        mufflerBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.muffler));
        mufflerMissBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.muffler_miss));

        carBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.car));
    }

    /**
     * The context is used only by the call that creates the instance, and every later call ignores
     * its argument.
     */
    public static BitmapUtil getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building an instance.
            synchronized (BitmapUtil.class) {
                if (instance == null) {
                    instance = new BitmapUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached object itself, not a copy, so every caller shares the same `Bitmap`. A
     * null type throws `NullPointerException` at the switch, and the default branch is not reached
     * by any current enum value.
     */
    public Bitmap getBitmap(BitmapType type) {
        Bitmap bitmap = null;
        switch (type) {
            case NORMAL_RING:
                bitmap = ringNorBitmap;
                break;
            case SPECIAL_RING:
                bitmap = ringSpeBitmap;
                break;
            case WARNING_RING:
                bitmap = ringWarBitmap;
                break;
            case BIG_CAR:
                bitmap = bigCarBitmap;
                break;
            case BIG_FOOT:
                bitmap = bigFootBitmap;
                break;
            case BIG_GUN:
                bitmap = bigGunBitmap;
                break;
            case BIG_MUFFLER:
                bitmap = bigMufflerBitmap;
                break;
            case BIG_CAR_MISS:
                bitmap = bigCarMissBitmap;
                break;
            case BIG_FOOT_MISS:
                bitmap = bigFootMissBitmap;
                break;
            case BIG_GUN_MISS:
                bitmap = bigGunMissBitmap;
                break;
            case BIG_MUFFLER_MISS:
                bitmap = bigMufflerMissBitmap;
                break;
            case FOOT:
                bitmap = footBitmap;
                break;
            case GUN:
                bitmap = gunBitmap;
                break;
            case GUN_MISS:
                bitmap = gunMissBitmap;
                break;
            case MUFFLER:
                bitmap = mufflerBitmap;
                break;
            case MUFFLER_MISS:
                bitmap = mufflerMissBitmap;
                break;
            case CAR:
                bitmap = carBitmap;
                break;
            default:
                break;
        }
        return bitmap;
    }

    /**
     * Each constant maps to exactly one field in `getBitmap`. Miss variants exist for all four big
     * icons but only for gun and muffler among the small ones.
     */
    public enum BitmapType{
        NORMAL_RING,
        SPECIAL_RING,
        WARNING_RING,
        BIG_CAR,
        BIG_FOOT,
        BIG_GUN,
        BIG_MUFFLER,
        BIG_CAR_MISS,
        BIG_FOOT_MISS,
        BIG_GUN_MISS,
        BIG_MUFFLER_MISS,
        FOOT,
        GUN,
        GUN_MISS,
        MUFFLER,
        MUFFLER_MISS,
        CAR
    }
}
