/*
 * Shows one more row than MyConstant.backgroundNames has, shifted by one for the blank row, and
 * tracks a single selected row. Binding derives the image from the name through mipmap resources,
 * the member badge from vipIndexes and the user status, and the tick from selected. A tap moves
 * the selection, redraws the old and new rows, and passes the row and name to the listener.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.config.MyConstant;
import cn.torretia.newmymvpkotlin.databinding.ItemListLetterPagerBinding;
import cn.torretia.newmymvpkotlin.listener.IItemOnClickedListener;

/**
 * Letter paper choices: row 0 is no background (reported as type 0), then MyConstant.backgroundNames
 * (reported with the row as type and the mipmap name as object). Member papers carry a badge for
 * non-members.
 */
public class EditorBackgroundAdapter extends RecyclerView.Adapter<EditorBackgroundAdapter.ViewHolder> {
    private final Context context;
    private final IItemOnClickedListener listener;
    /**
     * -1 means nothing is chosen yet, so no row shows the tick until the first tap.
     */
    private int selected = -1;

    public EditorBackgroundAdapter(Context context, FragmentManager fragmentManager, IItemOnClickedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemListLetterPagerBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row 0 reports the text "null"; row n reports backgroundNames[n - 1], so row 1 gives the
        // first name.
        String name = position == 0 ? "null" : MyConstant.backgroundNames[position - 1];
        if (position == 0) {
            holder.binding.ivLetterPager.setImageBitmap(null);
        } else {
            // The name must match a mipmap resource, which getIdentifier looks up by name at run
            // time.
            holder.binding.ivLetterPager.setImageResource(context.getResources().getIdentifier(name, "mipmap", context.getPackageName()));
        }
        holder.binding.ivLetterVip.setVisibility(isVip(position) && !"2".equals(AppClient.userData.getStatus()) ? View.VISIBLE : View.GONE);
        holder.binding.ivLetterSelected.setVisibility(position == selected ? View.VISIBLE : View.GONE);
        holder.binding.getRoot().setOnClickListener(v -> {
            int last = selected;
            // The position is read from the holder at tap time rather than from the bound
            // position.
            selected = holder.getAdapterPosition();
            // The previous row is redrawn to drop its tick. With no earlier choice, only the new
            // row is redrawn.
            if (last >= 0) notifyItemChanged(last);
            notifyItemChanged(selected);
            if (listener != null) listener.onClick(selected, name);
        });
    }

    /**
     * vipIndexes count positions in backgroundNames, so a row maps back by subtracting one. Index
     * 2 badges row 3, and row 0 (index -1) never gets a badge.
     */
    private static boolean isVip(int position) {
        for (int i : MyConstant.vipIndexes) {
            if (i == position - 1) return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return MyConstant.backgroundNames.length + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemListLetterPagerBinding binding;

        ViewHolder(ItemListLetterPagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
