package com.torlanix.data.model.sidebar;

/**
 * The side bar position whose children are expanded; -1 when none is.
 */
public class SideBarChooseItem {
    /**
     * -1 means no position is expanded; list positions start at 0, so -1 never clashes with one.
     */
    private int choosePosition = -1;

    public int getChoosePosition() {
        return choosePosition;
    }

    public void saveChoose(int position) {
        this.choosePosition = position;
    }

    public void removeChoose() {
        this.choosePosition = -1;
    }
}
