// Stands in for the SwipeMenuCreator of yanzhenjie's SwipeRecyclerView: fills a row's menus when its view is made.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    /** Only the right menu is shown (revealed by a swipe to the left); viewType is the adapter's item view type. */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
