/*
 * Enum singleton holding the shared GameProcessor; the field is volatile, so other threads see the
 * latest value set.
 */
package com.valrono.assistant;

import app.game.GameProcessor;

public enum GameFacade {
    INSTANCE;
    //game data processor
    public volatile GameProcessor mGameProcessor = null;

    public void setGameProcessor(GameProcessor gameProcessor) {
        this.mGameProcessor = gameProcessor;
    }
}
