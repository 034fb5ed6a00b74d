/*
 * Shows the resource map panel of the game board, with a single switch whose value is kept in the
 * "fw_show_resource" setting. initView reads the saved value once, passing true as the default,
 * checks the switch to match it, and then attaches a ResourceMapToggleListener. toggleResourceMap
 * updates the cached flag, persists it and rebuilds the board's cards through the
 * PubgBoardViewWrapper that the board installs.
 */
package pubg.assistant.game.libs.floatview.pubg_gameboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.client.settings.FloatWindowSettings;
import app.gameboard.controls.BoardViewWrapper;
import app.gameboard.controls.PubgBoardViewWrapper;
import app.gameboard.controls.ResourceMapToggleListener;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.game.libs.floatview.BaseLayout;
import pubg.assistant.game.libs.floatview.R;

public class GameBoardResourceMapView extends BaseLayout {
    public boolean resourceMapOpen;
    public Switch resourceSwitch;
    public BoardViewWrapper resourceMapListener;

    /**
     * Guards initView so the saved value is read and the layout is added only once.
     */
    public boolean initialized;

    public GameBoardResourceMapView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GameBoardResourceMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameBoardResourceMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        if (initialized) return;
        // The saved value is read before the switch exists, so the switch starts in that state.
        resourceMapOpen = FloatWindowSettings.preferences.getBoolean("fw_show_resource", true);
        initialized = true;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_game_board_resource_map, null);

        resourceSwitch = contentView.findViewById(R.id.game_board_resource_map_switch);
        // The switch is checked before its listener is attached, so restoring the saved value does
        // not count as a user toggle and is not written back.
        resourceSwitch.setChecked(resourceMapOpen);
        AlignTextView tv = contentView.findViewById(R.id.resource_map_message);

        resourceSwitch.setOnCheckedChangeListener(new ResourceMapToggleListener(this));

        addView(contentView);
    }

    /**
     * Returns the cached flag, not the stored setting; the board's buildCards uses it for the icon
     * and state of the resource map card.
     */
    public boolean isResourceMapOpen() {
        return resourceMapOpen;
    }

    /**
     * Installed by the board's initView; until then toggles are saved but the board's cards are
     * not rebuilt.
     */
    public void setResourceMapSwitchChangeListener(BoardViewWrapper listener) {
        this.resourceMapListener = listener;
    }

    /**
     * Sets the flag to the switch's value, persists it to both stores, then rebuilds the board's
     * cards. The listener must be a PubgBoardViewWrapper, or the casts throw ClassCastException.
     */
    public static void toggleResourceMap(GameBoardResourceMapView view, boolean open) {
        view.resourceMapOpen = open;
        BaseApplication.instance.getAppHelper().putState("isResourceMapOpen", Boolean.valueOf(view.resourceMapOpen));
        FloatWindowSettings.preferences.putBoolean("fw_show_resource", view.resourceMapOpen);
        if (view.resourceMapListener != null) {
            PubgGameBoardView.refreshCards(((PubgBoardViewWrapper) view.resourceMapListener).boardView);
            PubgGameBoardView.getAdapter(((PubgBoardViewWrapper) view.resourceMapListener).boardView).notifyDataSetChanged();
        }
    }
}
