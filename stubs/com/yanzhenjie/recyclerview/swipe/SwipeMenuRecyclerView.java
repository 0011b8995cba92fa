// Stands in for yanzhenjie's SwipeMenuRecyclerView (1.1.4 is built on the old support library): an androidx
// RecyclerView whose rows get the right menu of a SwipeMenuCreator, revealed by a swipe to the left.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeMenuLayout openLayout;

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    /** The adapter's rows are wrapped so that each carries its menu; getAdapter() gives the wrapper. */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(new Wrapper(adapter));
    }

    void onMenuOpened(SwipeMenuLayout layout) {
        if (openLayout != null && openLayout != layout) openLayout.closeMenu();
        openLayout = layout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // a touch on another row closes the open menu
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && openLayout != null && openLayout.isMenuOpen()
                && findChildViewUnder(e.getX(), e.getY()) != openLayout) {
            openLayout.closeMenu();
        }
        return super.onInterceptTouchEvent(e);
    }

    private static class Holder extends ViewHolder {
        final ViewHolder inner;

        Holder(SwipeMenuLayout itemView, ViewHolder inner) {
            super(itemView);
            this.inner = inner;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter inner;

        Wrapper(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The wrapper does not override getItemViewType, so viewType is always 0 here: the
            // inner adapter's view types never reach createViewHolder or the menu creator, whereas
            // the library's wrapper passes them on.
            ViewHolder innerHolder = inner.createViewHolder(parent, viewType);
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            if (menuCreator != null) menuCreator.onCreateMenu(leftMenu, rightMenu, viewType);

            LinearLayout menuView = new LinearLayout(parent.getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            ViewGroup.LayoutParams contentParams = innerHolder.itemView.getLayoutParams();
            SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), innerHolder.itemView, menuView);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    contentParams == null ? ViewGroup.LayoutParams.WRAP_CONTENT : contentParams.height));
            Holder holder = new Holder(layout, innerHolder);

            List<SwipeMenuItem> items = rightMenu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                ImageView itemView = new ImageView(parent.getContext());
                itemView.setScaleType(ImageView.ScaleType.CENTER);
                itemView.setImageDrawable(item.getImage());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getBindingAdapterPosition();
                        if (menuItemClickListener != null && position != NO_POSITION) {
                            menuItemClickListener.onItemClick(new SwipeMenuBridge(layout, position));
                        }
                    }
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((SwipeMenuLayout) holder.itemView).closeMenu();
            inner.onBindViewHolder(((Holder) holder).inner, position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }
    }
}
