package pubg.assistant.common.app;

import android.util.DisplayMetrics;

/**
 * The running game as the reports describe it: game id, game session id, the game's version and
 * its screen direction, and the screen it is shown on.
 */
public class GameState {
    private volatile String gameId = "";
    private volatile String gameSessionId = "";
    private volatile String pkgVersion = "";
    private volatile String oritation = "";

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameSessionId() {
        return gameSessionId;
    }

    public void setGameSessionId(String gameSessionId) {
        this.gameSessionId = gameSessionId;
    }

    public String getPkgVersion() {
        return pkgVersion;
    }

    public void setPkgVersion(String pkgVersion) {
        this.pkgVersion = pkgVersion;
    }

    public String getOritation() {
        return oritation;
    }

    public void setOritation(String oritation) {
        this.oritation = oritation;
    }

    public int getWidth() {
        return metrics().widthPixels;
    }

    public int getHeight() {
        return metrics().heightPixels;
    }

    public String getDensity() {
        return String.valueOf(metrics().density);
    }

    private static DisplayMetrics metrics() {
        return BaseApplication.instance.getResources().getDisplayMetrics();
    }
}
