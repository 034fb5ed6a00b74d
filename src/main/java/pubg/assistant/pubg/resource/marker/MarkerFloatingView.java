/*
 * Draws supply markers on a transparent SurfaceView placed above its window with setZOrderOnTop.
 * setData stores the raw entities, rescaleEntities turns them into scaled copies once setScale
 * gives a nonzero scale, and those copies become the SupplyMarkerRenderer's supply list. redraw
 * clears the surface and has the renderer paint with the current flight state; it runs after each
 * rescale, on flight-state updates and when the surface is created.
 */
package pubg.assistant.pubg.resource.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.marker.map.SupplyMarkerRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

public class MarkerFloatingView extends SurfaceView implements SurfaceHolder.Callback {

    public static final String TAG = "MarkerFloatingView";

    public List<SupplyInfoEntity> entities;
    public List<SupplyInfoEntity> scaledEntities = new ArrayList<>();
    /**
     * Passed to the renderer on every redraw; setFlightState changes it without redrawing, unlike
     * updateFlightState and toggleFlightState.
     */
    public boolean flightState = true;
    /**
     * Zero means no scale has been set yet, and rescaleEntities does nothing until it changes.
     */
    public float scaleX = 0f;
    public float scaleY = 0f;
    public SupplyMarkerRenderer drawer = new SupplyMarkerRenderer();
    public SurfaceHolder holder;

    public MarkerFloatingView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
        this.setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
    }

    public void updateFlightState(boolean state, int timeout) {
        this.flightState = state;
        redraw();
    }

    public void toggleFlightState() {
        this.flightState = !this.flightState;
        redraw();
    }

    public void redraw() {
        // Nothing is drawn before setData supplies a list.
        if (entities == null) {
            return;
        }
        try {
            // lockCanvas returns null while the surface does not exist, so early calls draw
            // nothing and surfaceCreated repeats the draw.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    // CLEAR wipes the surface to transparent first so the previous frame does not
                    // show through.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    drawer.drawSupplies(getContext(), canvas, this.flightState);
                } finally {
                    // Unlocking in finally posts the canvas even if drawing throws, so the surface
                    // is not left locked.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<SupplyInfoEntity> getData() {
        return entities;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setData(List<SupplyInfoEntity> supplies) {
        this.entities = supplies;
        this.rescaleEntities();
    }

    public void setFlightState(boolean show) {
        flightState = show;
    }

    public void setPathMap(Map<String,String> map) {
        drawer.setImagePaths(map);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        redraw();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public final void rescaleEntities() {
        if (entities == null || this.scaleX == 0) {
            return;
        }
        scaledEntities.clear();
        for (int i = 0 ; i < entities.size(); ++ i) {
            // Each entity is copied through its content values, so the originals keep map
            // coordinates and repeated rescales do not compound; with scale 0.5, x 400 and w 31
            // become 200 and 15, as the int cast truncates.
            SupplyInfoEntity entity = SupplyInfoEntity.fromContentValues(entities.get(i).contentValues());
            entity.x = (int)(entity.x * this.scaleX);
            entity.y = (int)(entity.y * this.scaleY);
            entity.w = (int)(entity.w * this.scaleX);
            entity.h = (int)(entity.h * this.scaleY);
            scaledEntities.add(entity);
        }
        // The same list instance is cleared and refilled each time, and the renderer holds it
        // directly.
        drawer.supplies = scaledEntities;
        redraw();
    }

    public void setScale(float x, float y) {
        // An unchanged scale skips the copy and redraw.
        if (this.scaleX == x && this.scaleY == y) {
            return;
        }
        this.scaleX = x;
        this.scaleY = y;
        this.rescaleEntities();
    }
}
