// Stands in for the SwipeMenuBridge of yanzhenjie's SwipeRecyclerView: the clicked menu's row.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuLayout layout;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int adapterPosition) {
        this.layout = layout;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
        layout.closeMenu();
    }

    /** The row's position in the adapter given to setAdapter. */
    public int getAdapterPosition() {
        return adapterPosition;
    }
}
