/*
 * Stores a front sight colour as a raw int and maps it back to the FrontSightColor enum when read.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;

public class PubgFrontSight extends BaseTaskEvent {

    public enum FrontSightColor{
        /**白色*/
        WHITE(0),
        /**黄色*/
        YELLOW(1),
        INVALID(-1);

        FrontSightColor(int value){
            this.value=value;
        }
        public int value;

    }

    public int color=-1;

    /**
     * Scans the constants in declaration order and returns the first whose value equals color; an
     * unknown number such as 5 matches nothing and falls through to INVALID, and the default -1
     * matches INVALID directly.
     */
    public FrontSightColor getColor() {
        for (FrontSightColor c:FrontSightColor.values()){
            if(c.value==color){
                return c;
            }
        }
        return FrontSightColor.INVALID;
    }

    /**
     * Returns the raw int, which may hold numbers the enum does not define.
     */
    public int getColorValue(){
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "PubgFrontSight{" +
                "color=" + color +
                '}';
    }
}
