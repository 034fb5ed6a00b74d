/*
 * Builds a floating-window panel where the user turns the crosshair overlay on or off and picks
 * one of eleven skins, a colour and a size. Construction inflates the layout once, reads the saved
 * "fw_crosshair_skin_<skin>_<color>_<size>" string into skinIndex, colorValue and sizePercent, and
 * then pushes those three fields into the switch, skin icons, colour picker and seek bar through
 * refreshViews. Listener objects attached in initViews receive this view and can reach its state
 * through the static helpers, which set fields or forward to instance methods. Each skin highlight
 * or reset rebuilds the string from the current fields and hands it to CrossHairManager, so the
 * fields must hold their new values before resetSkinPath runs.
 */
package pubg.assistant.game.libs.floatview.pubg_gameboard;

import util.AppUtils2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import android.text.TextUtils;
import app.client.settings.FloatWindowSettings;
import app.gameboard.controls.BoardViewHandle;
import app.gameboard.controls.ColorPickerCallbackListener;
import app.gameboard.controls.CrossHairColorPickListener;
import app.gameboard.controls.CrossHairOption10Listener;
import app.gameboard.controls.CrossHairOption11Listener;
import app.gameboard.controls.CrossHairOption1Listener;
import app.gameboard.controls.CrossHairOption2Listener;
import app.gameboard.controls.CrossHairOption3Listener;
import app.gameboard.controls.CrossHairOption4Listener;
import app.gameboard.controls.CrossHairOption5Listener;
import app.gameboard.controls.CrossHairOption6Listener;
import app.gameboard.controls.CrossHairOption7Listener;
import app.gameboard.controls.CrossHairOption8Listener;
import app.gameboard.controls.CrossHairOption9Listener;
import app.gameboard.controls.CrossHairResetListener;
import app.gameboard.controls.CrossHairSizeSeekListener;
import app.gameboard.controls.CrossHairSwitchListener;
import app.gameboard.controls.CrossHairTouchListener;
import app.gameboard.controls.CrossHairTouchReleaseListener;
import app.gameboard.controls.PubgBoardViewHandle;
import pubg.assistant.floatview.util.FloatWindowUtils;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.crosshair.manager.CrossHairManager;
import pubg.assistant.game.libs.floatview.BaseLayout;
import pubg.assistant.game.libs.floatview.R;

/**
 * Holds the panel's widgets as public fields, along with the three values that make up the saved
 * crosshair string.
 */
public class GameBoardCrossHairView extends BaseLayout {
    private static final String TAG = GameBoardCrossHairView.class.getSimpleName();
    public Context context;
    public Switch crossHairSwitch;
    public ImageView selectDefaultView;
    public ImageView skinRadioBtn1;
    public ImageView skinRadioBtn2;
    public ImageView skinRadioBtn3;
    public ImageView skinRadioBtn4;
    public ImageView skinRadioBtn5;
    public ImageView skinRadioBtn6;
    public ImageView skinRadioBtn7;
    public ImageView skinRadioBtn8;
    public ImageView skinRadioBtn9;
    public ImageView skinRadioBtn10;
    public ImageView skinRadioBtn11;
    public ImageView skinRadioBtn1Bg;
    public ImageView skinRadioBtn2Bg;
    public ImageView skinRadioBtn3Bg;
    public ImageView skinRadioBtn4Bg;
    public ImageView skinRadioBtn5Bg;
    public ImageView skinRadioBtn6Bg;
    public ImageView skinRadioBtn7Bg;
    public ImageView skinRadioBtn8Bg;
    public ImageView skinRadioBtn9Bg;
    public ImageView skinRadioBtn10Bg;
    public ImageView skinRadioBtn11Bg;
    /**
     * One-based number of the highlighted skin. highlightSkin only changes backgrounds for 1 to
     * 11, and 2 is the default that updateSelectDefault compares against and resetToDefault
     * restores.
     */
    public int skinIndex = 2;
    /**
     * ARGB colour of the crosshair. As a Java int, 0xffff0000 is -65536, and that signed decimal
     * form is what appears in the saved string.
     */
    public int colorValue = 0xffff0000;
    /**
     * Size as a percentage, shown in sizeValueText. The seek bar stores sizePercent - 30 with a
     * max of 270, so the bar covers 30 to 300.
     */
    public int sizePercent = 100;

    public SeekBar sizeSeekBar;
    public TextView sizeValueText;

    public ColorPickerView colorPicker;
    /**
     * Both listeners are created by field initializers, which run after super() and before the
     * rest of the constructor, so they are set by the time initViews attaches them.
     */
    public ColorPickerView.OnColorPickerChangeListener colorPickerListener = new CrossHairColorPickListener(this);
    public SeekBar.OnSeekBarChangeListener seekBarListener = new CrossHairSizeSeekListener(this);
    /**
     * Handle back to the game board. It stays null until setCrossHairSwitchChangeListener is
     * called, and saveVisibility skips the board refresh while it is null.
     */
    public BoardViewHandle switchListener;
    public View crossHairParentView;
    /**
     * Guards initViews so the layout is inflated and added only once per instance, even if
     * initViews is called again.
     */
    public boolean initialized;

    /**
     * Each of the three standard view constructors stores the context before calling initViews,
     * because loadSavedSkin and resetSkinPath pass that field to CrossHairManager.
     */
    public GameBoardCrossHairView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public GameBoardCrossHairView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public GameBoardCrossHairView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * The static helpers below let code that holds only a reference to this view read or change
     * its state. The setters return the value they store, so a caller can use the assignment
     * inline.
     */
    public static void refreshUi(GameBoardCrossHairView view) {
        view.refreshViews();
    }

    /**
     * Only changes the field. Nothing is persisted until resetSkinPath runs, either through
     * saveSkinSelection or through highlightSkin.
     */
    public static int setSizePercent(GameBoardCrossHairView view, int sizePercent) {
        view.sizePercent = sizePercent;
        return sizePercent;
    }

    /**
     * Persists the current skin, colour and size as one string. Call it after the setters so the
     * stored string reflects their values.
     */
    public static void saveSkinSelection(GameBoardCrossHairView view) {
        view.resetSkinPath();
    }

    public static int getSizePercent(GameBoardCrossHairView view) {
        return view.sizePercent;
    }

    /**
     * Forwards to saveVisibility, which writes the preference, refreshes the board and updates the
     * global flag.
     */
    public static void applyVisibility(GameBoardCrossHairView view, boolean visible) {
        view.saveVisibility(visible);
    }

    public static void applySkinHighlight(GameBoardCrossHairView view, int skinIndex, boolean click) {
        view.highlightSkin(skinIndex, click);
    }

    /**
     * Only stores the colour. The icons are re-tinted only by a separate applyColorTint or
     * refreshViews call, and the value is saved only by resetSkinPath.
     */
    public static int setColorValue(GameBoardCrossHairView view, int colorValue) {
        view.colorValue = colorValue;
        return colorValue;
    }

    public static void applyColorTint(GameBoardCrossHairView view, ColorStateList colorStateList) {
        view.tintSkinIcons(colorStateList);
    }

    /**
     * Persists whether the crosshair is shown, then refreshes the game board if a handle is set,
     * and finally publishes the state as the application-wide value "isCrossHairOpen".
     */
    public final void saveVisibility(boolean visible) {
        FloatWindowSettings.preferences.putBoolean("fw_show_crosshair", visible);
        BoardViewHandle handle = switchListener;
        if (handle != null) {
            // let the game board refresh its entries for the new crosshair state
            PubgBoardViewHandle boardHandle = (PubgBoardViewHandle) handle;
            PubgGameBoardView.refreshCards(boardHandle.boardView);
            PubgGameBoardView.getAdapter(boardHandle.boardView).notifyDataSetChanged();
        }
        // The flag is boxed to Boolean because setGlobalValue takes an object.
        BaseApplication.Companion.getInstance().setGlobalValue("isCrossHairOpen", Boolean.valueOf(visible));
    }

    /**
     * Inflates the panel, looks up every widget, loads and applies the saved values, attaches
     * listeners, and finally adds the inflated tree as this layout's child.
     */
    public void initViews() {
        if (initialized) return;
        initialized = true;
        // Inflating with a null parent means the root's layout_* attributes are not applied, and
        // the tree gets default layout params when addView runs at the end.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_game_board_crosshair, null);
        crossHairParentView = view.findViewById(R.id.crosshair_parent_view);
        crossHairSwitch = view.findViewById(R.id.game_board_crosshair_switch);
        selectDefaultView = view.findViewById(R.id.crosshair_select_default);
        skinRadioBtn1 = view.findViewById(R.id.crosshair_skin_radio_btn1);
        skinRadioBtn2 = view.findViewById(R.id.crosshair_skin_radio_btn2);
        skinRadioBtn3 = view.findViewById(R.id.crosshair_skin_radio_btn3);
        skinRadioBtn4 = view.findViewById(R.id.crosshair_skin_radio_btn4);
        skinRadioBtn5 = view.findViewById(R.id.crosshair_skin_radio_btn5);
        skinRadioBtn6 = view.findViewById(R.id.crosshair_skin_radio_btn6);
        skinRadioBtn7 = view.findViewById(R.id.crosshair_skin_radio_btn7);
        skinRadioBtn8 = view.findViewById(R.id.crosshair_skin_radio_btn8);
        skinRadioBtn9 = view.findViewById(R.id.crosshair_skin_radio_btn9);
        skinRadioBtn10 = view.findViewById(R.id.crosshair_skin_radio_btn10);
        skinRadioBtn11 = view.findViewById(R.id.crosshair_skin_radio_btn11);

        skinRadioBtn1Bg = view.findViewById(R.id.crosshair_skin_radio_btn1_bg);
        skinRadioBtn2Bg = view.findViewById(R.id.crosshair_skin_radio_btn2_bg);
        skinRadioBtn3Bg = view.findViewById(R.id.crosshair_skin_radio_btn3_bg);
        skinRadioBtn4Bg = view.findViewById(R.id.crosshair_skin_radio_btn4_bg);
        skinRadioBtn5Bg = view.findViewById(R.id.crosshair_skin_radio_btn5_bg);
        skinRadioBtn6Bg = view.findViewById(R.id.crosshair_skin_radio_btn6_bg);
        skinRadioBtn7Bg = view.findViewById(R.id.crosshair_skin_radio_btn7_bg);
        skinRadioBtn8Bg = view.findViewById(R.id.crosshair_skin_radio_btn8_bg);
        skinRadioBtn9Bg = view.findViewById(R.id.crosshair_skin_radio_btn9_bg);
        skinRadioBtn10Bg = view.findViewById(R.id.crosshair_skin_radio_btn10_bg);
        skinRadioBtn11Bg = view.findViewById(R.id.crosshair_skin_radio_btn11_bg);

        sizeSeekBar = view.findViewById(R.id.sizeSeekBar);
        // Progress 0 to 270 plus the 30 offset used in refreshViews gives 30% to 300%. For
        // example, progress 70 shows 100%.
        sizeSeekBar.setMax(270);
        // This listener is attached before refreshViews, so the setProgress call there can already
        // reach it, with fromUser false.
        sizeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        sizeValueText = view.findViewById(R.id.size_value);

        colorPicker = view.findViewById(R.id.colorPickerView);
        colorPicker.setOnColorPickerChangeListener(colorPickerListener);
        colorPicker.setOnLayoutFinishListener(new ColorPickerCallbackListener(this));

        // The saved values must be parsed before refreshViews, otherwise the widgets would show
        // the field defaults instead of the saved choice.
        loadSavedSkin();
        refreshViews();
        // highlightSkin with click false never shows the reset button, so the panel always opens
        // with it hidden. updateSelectDefault decides later whether it should appear.
        selectDefaultView.setVisibility(GONE);
        // The switch listener is attached only after refreshViews, so the setChecked call in
        // syncSwitch during setup does not reach it.
        crossHairSwitch.setOnCheckedChangeListener(new CrossHairSwitchListener(this));

        selectDefaultView.setOnClickListener(new CrossHairResetListener(this));
        skinRadioBtn1.setOnClickListener(new CrossHairOption1Listener(this));
        skinRadioBtn2.setOnClickListener(new CrossHairOption2Listener(this));
        skinRadioBtn3.setOnClickListener(new CrossHairOption3Listener(this));
        skinRadioBtn4.setOnClickListener(new CrossHairOption4Listener(this));
        skinRadioBtn5.setOnClickListener(new CrossHairOption5Listener(this));
        skinRadioBtn6.setOnClickListener(new CrossHairOption6Listener(this));
        skinRadioBtn7.setOnClickListener(new CrossHairOption7Listener(this));
        skinRadioBtn8.setOnClickListener(new CrossHairOption8Listener(this));
        skinRadioBtn9.setOnClickListener(new CrossHairOption9Listener(this));
        skinRadioBtn10.setOnClickListener(new CrossHairOption10Listener(this));
        skinRadioBtn11.setOnClickListener(new CrossHairOption11Listener(this));
        // The touch listener on the parent view and the one on the colour picker both receive this
        // view, so they share its fields.
        crossHairParentView.setOnTouchListener(new CrossHairTouchReleaseListener(this));
        colorPicker.setOnTouchListener(new CrossHairTouchListener(this));

        addView(view);
    }

    // The saved skin has the form "fw_crosshair_skin_<skin>_<color>_<size>"
    public final void loadSavedSkin() {
        // The returned instance is discarded; the call only ensures the manager is set up before
        // its static getter is used.
        CrossHairManager.getInstance(context);
        String crosshairSkin = CrossHairManager.getFwCrosshairSkin();
        String[] split = null;
        try {
            // A null or empty string skips parsing altogether, leaving the field defaults 2,
            // 0xffff0000 and 100.
            if (!TextUtils.isEmpty(crosshairSkin)) {
                // For example, "fw_crosshair_skin_5_-16711936_150" splits on the prefix into ""
                // and "5_-16711936_150", and the second part splits on "_" into 5, -16711936 and
                // 150. If the prefix is missing, index 1 does not exist; the exception is
                // swallowed, split stays null, and the fields keep their current values.
                split = crosshairSkin.split("fw_crosshair_skin_")[1].split("_");
            }
        } catch (Exception e) {
            //ignore
        }
        if (split != null) {
            try {
                // The three fields are parsed in order inside one try block. If a later part is
                // missing or not numeric, the earlier fields are already updated while the rest
                // keep their previous values.
                skinIndex = Integer.valueOf(split[0]);
                colorValue = Integer.valueOf(split[1]);
                sizePercent = Integer.valueOf(split[2]);
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * Pushes the three fields and the stored colour-point position into the widgets. Nothing here
     * is persisted; only the highlightSkin call writes the string back through resetSkinPath.
     */
    public final void refreshViews() {
        syncSwitch();
        highlightSkin(skinIndex, false);
        // Rebuilding the colour from its four channels gives the same int back. It is wrapped in a
        // single-colour ColorStateList so every icon state gets the same tint.
        tintSkinIcons(ColorStateList.valueOf(Color.argb(Color.alpha(colorValue), Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue))));

        int defaultX = colorPicker.getDefaultPointX();
        // The picker's own default point is used when no position has been saved. resetToDefault
        // writes that same default back through FloatWindowSettings.
        int colorPointX = FloatWindowSettings.preferences.getInt("fw_crosshair_color_point_x", defaultX);
        int defaultY = colorPicker.getDefaultPointY();
        int colorPointY = FloatWindowSettings.preferences.getInt("fw_crosshair_color_point_y", defaultY);
        colorPicker.setPoint(colorPointX,colorPointY);
        colorPicker.setIndicatorColor(colorValue);

        // The stored percentage is mapped back to bar progress by subtracting 30. For example,
        // 100% becomes 70 and 300% becomes 270. A value under 30 gives a negative progress, which
        // SeekBar clamps to 0, while the text still shows the raw percentage.
        sizeSeekBar.setProgress(sizePercent - 30);
        sizeValueText.setText(sizePercent + "%");
    }

    /**
     * Sets the switch to match the show-crosshair setting. Because the switch listener is attached
     * after setup, the call made during initViews does not reach it.
     */
    public void syncSwitch() {
        if (FloatWindowSettings.getShowCrosshair(true)) {
            crossHairSwitch.setChecked(true);
        } else {
            crossHairSwitch.setChecked(false);
        }
    }

    /**
     * Stores the board handle that saveVisibility uses to refresh the board's cards and adapter.
     */
    public void setCrossHairSwitchChangeListener(BoardViewHandle handle) {
        this.switchListener = handle;
    }

    /**
     * Re-reads the saved string first, so any in-memory values set through the static setters but
     * not yet saved are replaced by the persisted ones. The reset button is shown when any of the
     * three values differs from 2, 0xffff0000 or 100.
     */
    public void updateSelectDefault() {
        loadSavedSkin();
        if (skinIndex == 2 && colorValue == 0xffff0000 && sizePercent == 100) {
            selectDefaultView.setVisibility(GONE);
        } else {
            selectDefaultView.setVisibility(VISIBLE);
        }
    }

    /**
     * Restores skin 2, the default colour, the picker's default point and 100% size, updating the
     * widgets and the saved settings to match.
     */
    public static void resetToDefault(GameBoardCrossHairView view) {
        view.selectDefaultView.setVisibility(GONE);
        // The colour is reset before highlightSkin runs, because highlightSkin already saves the
        // string. At that moment sizePercent still holds the old size; the final resetSkinPath
        // call saves the complete default string.
        view.colorValue = 0xffff0000;
        view.highlightSkin(2, false);
        view.tintSkinIcons(ColorStateList.valueOf(Color.argb(Color.alpha(view.colorValue), Color.red(view.colorValue), Color.green(view.colorValue), Color.blue(view.colorValue))));

        int defaultX = view.colorPicker.getDefaultPointX();
        int defaultY = view.colorPicker.getDefaultPointY();
        view.colorPicker.setPoint(defaultX, defaultY);
        // Saving the default point means a later refreshViews reads it back instead of an older
        // picker position.
        FloatWindowSettings.setCrosshairColorX(defaultX);
        FloatWindowSettings.setCrosshairColorY(defaultY);
        view.colorPicker.setIndicatorColor(view.colorValue);
        view.tintSkinIcons(FloatWindowUtils.colorStateFromArgb(view.colorValue));

        // 70 is the bar progress for 100%: 100 minus the 30 offset.
        view.sizeSeekBar.setProgress(70);
        view.sizeValueText.setText("100%");
        view.sizePercent = 100;
        view.resetSkinPath();
    }

    /**
     * Shows the pressed background on the chosen skin and the normal background on the other ten,
     * then records the index and saves the string. With click true, the reset button is shown
     * because the user has moved away from the defaults.
     */
    public final void highlightSkin(int skinIndex, boolean click) {
        if (click){
            selectDefaultView.setVisibility(VISIBLE);
        }
        // An index outside 1 to 11 matches no case, so no background changes, but that index is
        // still stored and saved below.
        switch (skinIndex) {
            case 1:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                break;
            case 2:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                break;
            case 3:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                break;
            case 4:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                break;
            case 5:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                break;
            case 6:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                break;
            case 7:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                break;
            case 8:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                break;
            case 9:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                break;
            case 10:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                break;
            case 11:
                skinRadioBtn1Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn2Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn3Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn4Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn5Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn6Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn7Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn8Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn9Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn10Bg.setBackgroundResource(R.drawable.gameboard_crosshair_bg);
                skinRadioBtn11Bg.setBackgroundResource(R.drawable.gameboard_skin_pressed_bg);
                break;
        }
        // The field is updated before resetSkinPath because that method builds the string from
        // this.skinIndex, not from the parameter.
        this.skinIndex = skinIndex;
        resetSkinPath();
    }

    /**
     * Writes the current fields in the format loadSavedSkin parses, so the two must change
     * together. For example, skin 2, colour 0xffff0000 and size 100 give
     * "fw_crosshair_skin_2_-65536_100". The minus sign causes no trouble, because parsing splits
     * only on "_".
     */
    public final void resetSkinPath() {
        String value = "fw_crosshair_skin_" + skinIndex + "_" + colorValue + "_" + sizePercent;
        // The string is stored before the manager's setter is called, and that setter takes no
        // argument.
        AppUtils2.putString("crosshair_skin_path", value);
        CrossHairManager.getInstance(context);
        CrossHairManager.setFwCrosshairSkin();
    }

    /**
     * Loads each of the eleven normal skin icons from resources and replaces the button image with
     * a copy tinted by the given colour list. The background views are not touched, so the
     * highlight set by highlightSkin is kept.
     */
    public final void tintSkinIcons(ColorStateList colorStateList) {
        skinRadioBtn1.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_1_normal), colorStateList));
        skinRadioBtn2.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_2_normal), colorStateList));
        skinRadioBtn3.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_3_normal), colorStateList));
        skinRadioBtn4.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_4_normal), colorStateList));
        skinRadioBtn5.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_5_normal), colorStateList));
        skinRadioBtn6.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_6_normal), colorStateList));
        skinRadioBtn7.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_7_normal), colorStateList));
        skinRadioBtn8.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_8_normal), colorStateList));
        skinRadioBtn9.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_9_normal), colorStateList));
        skinRadioBtn10.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_10_normal), colorStateList));
        skinRadioBtn11.setImageDrawable(FloatWindowUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gameboard_ic_skin_11_normal), colorStateList));
    }

}
