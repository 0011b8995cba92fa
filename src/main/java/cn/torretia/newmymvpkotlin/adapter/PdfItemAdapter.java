/*
 * Shows a list of PdfInfo entries held by reference. addPdfInfo puts a new entry at the top and
 * deletePdfInfo removes one by position; both redraw the whole list. Each row shows the file name
 * and a line built from the entry's count and size, and a tap gives the listener the bound
 * position and the entry.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.bean.PdfInfo;
import cn.torretia.newmymvpkotlin.databinding.ItemListPdfBinding;
import cn.torretia.newmymvpkotlin.listener.IItemOnClickedListener;

import java.util.List;

/**
 * Exported PDFs, newest first. A tap hands the row's position and PdfInfo to the listener.
 */
public class PdfItemAdapter extends RecyclerView.Adapter<PdfItemAdapter.ViewHolder> {

    private Context context;
    /**
     * The list passed in is changed in place by add and delete, so it must be mutable.
     */
    private List<PdfInfo> pdfInfos;
    private IItemOnClickedListener itemOnClickedListener;

    public PdfItemAdapter(Context context, List<PdfInfo> pdfInfos, IItemOnClickedListener itemOnClickedListener) {
        this.context = context;
        this.pdfInfos = pdfInfos;
        this.itemOnClickedListener = itemOnClickedListener;
    }

    public void addPdfInfo(PdfInfo pdfInfo) {
        // Index 0 keeps the newest entry at the top.
        pdfInfos.add(0, pdfInfo);
        notifyDataSetChanged();
    }

    public void deletePdfInfo(int position) {
        pdfInfos.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ItemListPdfBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PdfInfo pdfInfo = pdfInfos.get(position);
        viewHolder.binding.tvPdfName.setText(pdfInfo.getFileName());
        // A count of 3 shows 共3篇, then two spaces, then the size text.
        viewHolder.binding.tvPdfCountSize.setText("共" + pdfInfo.getPdfCount() + "篇  " + pdfInfo.getSize());
        viewHolder.binding.llItemPdf.setOnClickListener(v -> itemOnClickedListener.onClick(position, pdfInfo));
    }

    @Override
    public int getItemCount() {
        return pdfInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemListPdfBinding binding;

        ViewHolder(ItemListPdfBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
