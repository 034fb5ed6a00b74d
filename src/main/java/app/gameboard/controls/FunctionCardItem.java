package app.gameboard.controls;

/**
 * Mutable card model. The adapter reads selected on each getView, so a change here needs a
 * data-set refresh before it is drawn.
 */
public class FunctionCardItem {
    public String title;
    public int iconRes;
    public boolean selected;

    public FunctionCardItem(String title, int iconRes, boolean selected) {
        this.title = title;
        this.iconRes = iconRes;
        this.selected = selected;
    }
}
