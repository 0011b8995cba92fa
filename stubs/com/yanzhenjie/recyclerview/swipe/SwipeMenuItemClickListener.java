// Stands in for the SwipeMenuItemClickListener of yanzhenjie's SwipeRecyclerView.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
