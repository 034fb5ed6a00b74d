/*
 * Builds the minimap HUD panel of the game board: a radar switch, a lock icon shown in its place,
 * a preview video and a subscribe prompt, all driven by the billing manager's subscription state.
 * initView inflates the layout once and ends with refresh, which maps the state to the switch,
 * icon and prompt text. showView refreshes again before playing the video. toggleRadar stores a
 * new switch value and asks the board to refresh through the BoardRefreshHandler installed by
 * setMinimapHUDSwitchChangeListener. The subscribe row and button both open the billing screen.
 */
package pubg.assistant.game.libs.floatview.pubg_gameboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.billing3.BillingManager;
import app.client.settings.FloatWindowSettings;
import app.assistant.game.floatview.window.ball.PubgFloatBallController;
import app.assistant.game.floatview.window.ball.SubscribeClickListener;
import app.gameboard.controls.BoardRefreshHandler;
import app.gameboard.controls.BoardRefreshListener;
import app.gameboard.controls.MinimapToggleListener;
import app.gameboard.controls.MinimapVideoListener;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.common.view.video.VideoPlayer;
import pubg.assistant.game.libs.floatview.BaseLayout;
import pubg.assistant.game.libs.floatview.R;

public class GameBoardMinimapHUDView extends BaseLayout implements View.OnClickListener {
    public static final String TAG = "GameBoardMinimapHUDView";
    public Switch hudSwitch;
    /**
     * Cached radar flag, rewritten by isMinimapAvailable, refresh and toggleRadar, and forced to
     * false by refresh in subscription states 1 and 2.
     */
    public boolean radarOpen;
    public ImageView disableIcon;
    public VideoPlayer videoPlayer;
    public RelativeLayout subscribeLayout;
    public AppCompatTextView subscribeButton;
    public TextView subscribeTip;

    public BoardRefreshListener switchChangeListener;
    public SubscribeBtnListener subscribeBtnListener;

    /**
     * Guards initView so the layout is inflated and added only once, whichever constructor ran.
     */
    public boolean inflated;
    /**
     * Kept for the string lookups in refresh and for starting the billing screen in onClick.
     */
    public Context context;

    public GameBoardMinimapHUDView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public GameBoardMinimapHUDView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public GameBoardMinimapHUDView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public static VideoPlayer getVideoPlayer(GameBoardMinimapHUDView view) {
        return view.videoPlayer;
    }

    /**
     * Every view is looked up before refresh runs, because refresh dereferences hudSwitch,
     * disableIcon and the subscribe views; moving refresh earlier would throw a
     * NullPointerException.
     */
    public void initView() {
        if (inflated) return;
        inflated = true;
        // Inflated without a parent and attached later with addView, so the layout root's own
        // layout params are not applied.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_game_board_minimap_hud, null);

        hudSwitch = contentView.findViewById(R.id.game_board_minimap_hud_switch);
        disableIcon = contentView.findViewById(R.id.switch_disable);
        videoPlayer = contentView.findViewById(R.id.video_view);
        videoPlayer.setVideoPath("radar_video.mp4");
        videoPlayer.setPlayerCallBack(new MinimapVideoListener(this));
        ImageView vipIcon = contentView.findViewById(R.id.iv_vip_icon);
        subscribeLayout = contentView.findViewById(R.id.rl_subscribe);
        subscribeLayout.setOnClickListener(this);
        subscribeButton = contentView.findViewById(R.id.tv_subscribe_btn);
        subscribeButton.setOnClickListener(this);
        subscribeTip = contentView.findViewById(R.id.tv_subscribe_tip);

        refresh();

        addView(contentView);
    }

    /**
     * Reads the saved radar setting, passing true only when the state is 0 or 3, so state 1 passes
     * false. The result is cached in radarOpen, and the board's buildCards uses it for the minimap
     * card.
     */
    public boolean isMinimapAvailable() {
        int subState = BillingManager.getInstance().getSubState();
        radarOpen = FloatWindowSettings.getShowRadar(subState == 0 || subState == 3);
        return radarOpen;
    }

    public void pauseVideo() {
        if (videoPlayer != null) videoPlayer.resetPlayer();
    }

    public void resumeVideo() {
        if (videoPlayer != null) videoPlayer.pause();
    }

    /**
     * True for states 1, 2 and 3; state 0 and any unlisted value give false. The board's show()
     * opens straight onto this panel when this is true.
     */
    public boolean hasActiveSubscription() {
        return (BillingManager.getInstance().getSubState() == 1)
                || (BillingManager.getInstance().getSubState() == 3)
                || (BillingManager.getInstance().getSubState() == 2);
    }

    /**
     * Maps the subscription state to the status string sent with the radar-view analytics event: 0
     * gives "1", 1 gives "2", 3 gives "3", 2 gives "4", and any other state gives an empty string.
     */
    public String getStatus() {
        int subState = BillingManager.getInstance().getSubState();
        if (subState == 0) {
            return "1";
        } else if (subState == 1) {
            return "2";
        } else if (subState == 3) {
            return "3";
        } else if (subState == 2) {
            return "4";
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The subscribe row and its button share this branch, so a tap on either has the same
        // effect.
        if (i == R.id.rl_subscribe || i == R.id.tv_subscribe_btn) {
            if (subscribeBtnListener != null) {
                // The float ball controller is told first, and only when a listener was set. The
                // billing screen opens either way.
                PubgFloatBallController.onSubscribeClick(((SubscribeClickListener) subscribeBtnListener).controller);
            }
            BillingManager.getInstance().startBillingActivity(context);

        }
    }

    public void setMinimapHUDSwitchChangeListener(BoardRefreshListener listener) {
        this.switchChangeListener = listener;
    }

    public void setSubscribeBtnListener(SubscribeBtnListener listener) {
        this.subscribeBtnListener = listener;
    }


    /**
     * Refreshing first makes the switch and the prompt match the current state before the panel
     * becomes visible. A failure in play is caught and printed, so the panel still shows.
     */
    public void showView() {
        refresh();
        setVisibility(VISIBLE);
        try {
            if (videoPlayer != null) {
                videoPlayer.play();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Rebuilds the panel from the current state. For example, state 3 shows the switch, checks it
     * from the saved setting and shows the renew prompt. State 1 hides the switch, shows the lock
     * icon, rebuilds the board's cards and shows the free-trial prompt. State 0 shows the switch
     * and hides the prompt.
     */
    public void refresh() {

        int subState = BillingManager.getInstance().getSubState();
        boolean showRadar = false;
        if (subState == 0 || subState == 3) {
            showRadar = true;
        } else {
            showRadar = false;
        }
        if (showRadar) {
            hudSwitch.setVisibility(View.VISIBLE);
            disableIcon.setVisibility(View.GONE);
        }

        radarOpen = FloatWindowSettings.getShowRadar(showRadar);
        // The listener is detached before setChecked, so setting the switch in code does not fire
        // a toggle that writes the value back. It is attached again afterwards.
        hudSwitch.setOnCheckedChangeListener(null);
        hudSwitch.setChecked(radarOpen);
        hudSwitch.setOnCheckedChangeListener(new MinimapToggleListener(this));

        // States 1 and 2 lock the radar switch off
        if (subState == 1 || subState == 2) {
            radarOpen = false;
            hudSwitch.setOnCheckedChangeListener(null);
            hudSwitch.setChecked(false);
            hudSwitch.setVisibility(View.GONE);
            disableIcon.setVisibility(View.VISIBLE);
            // Rebuilding the board's cards here turns the minimap card off as well. The listener
            // has to be a BoardRefreshHandler for these casts to work.
            if (this.switchChangeListener != null) {
                PubgGameBoardView.refreshCards(((BoardRefreshHandler) this.switchChangeListener).boardView);
                PubgGameBoardView.getAdapter(((BoardRefreshHandler) this.switchChangeListener).boardView).notifyDataSetChanged();
            }
        }
        if (subState == 1) {
            subscribeButton.setText(context.getString(R.string.free_7day_trial));
            subscribeTip.setText(BillingManager.getInstance().getSubSelect());
            subscribeLayout.setVisibility(View.VISIBLE);
            subscribeTip.setVisibility(View.VISIBLE);
        } else if (subState == 3) {
            subscribeButton.setText(context.getString(R.string.renew));
            subscribeTip.setText(BillingManager.getInstance().getSubSelect());
            subscribeLayout.setVisibility(View.VISIBLE);
            subscribeTip.setVisibility(View.VISIBLE);

        } else if (subState == 2) {
            subscribeButton.setText(context.getString(R.string.renew));
            subscribeTip.setText(BillingManager.getInstance().getSubSelect());
            subscribeLayout.setVisibility(View.VISIBLE);
            subscribeTip.setVisibility(View.VISIBLE);

        } else if (subState == 0) {
            subscribeLayout.setVisibility(View.GONE);
            subscribeTip.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the cached flag to the switch's value, then writes it to both the app state and the
     * "fw_show_radar" preference, and finally lets the board refresh.
     */
    public static void toggleRadar(GameBoardMinimapHUDView view, boolean open) {
        view.radarOpen = open;
        BaseApplication.instance.getAppHelper().putState("isRadarOpen", Boolean.valueOf(view.radarOpen));
        FloatWindowSettings.preferences.putBoolean("fw_show_radar", view.radarOpen);
        // Before the board has installed its handler, the value is still saved, but no refresh
        // happens.
        if (view.switchChangeListener != null) {
            ((BoardRefreshHandler) view.switchChangeListener).refresh();
        }
    }

    /**
     * Declares no methods; onClick casts an instance to SubscribeClickListener to reach its
     * controller.
     */
    public interface SubscribeBtnListener {
    }
}
