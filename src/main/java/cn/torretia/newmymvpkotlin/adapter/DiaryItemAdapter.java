/*
 * Lists NoteModel to-do entries, each row showing the note text, optional notify text and a style
 * that depends on whether the entry is finished. Unfinished rows cycle through four color palettes
 * by position mod 4. Finished rows get grey text, strikethrough and a checked icon. Every mutation
 * method changes the backing list and then tells the RecyclerView what to redraw. Tapping a row
 * opens a confirm dialog through DialogManager, and confirming marks the note finished, saves it
 * by id and redraws the list.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.bean.NoteModel;
import cn.torretia.newmymvpkotlin.custom.DialogManager;
import cn.torretia.newmymvpkotlin.listener.IItemOnClickedListener;

import java.util.ArrayList;
import java.util.List;

public class DiaryItemAdapter extends RecyclerView.Adapter<DiaryItemAdapter.ViewHolder> {

    private Context context;
    private List<NoteModel> noteModels;

    String searchKey = "";
    boolean isCalendar = false;

    boolean isRecycle = false;
    IItemOnClickedListener itemOnClickedListener;

    /**
     * Starts with its own empty list, so the add methods work before any data arrives.
     */
    public DiaryItemAdapter(Context context) {
        this.context = context;
        noteModels = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference instead of copying it, so changes made here also show in
     * that list and the reverse.
     */
    public DiaryItemAdapter(Context context, List<NoteModel> noteModels) {
        this.context = context;
        this.noteModels = noteModels;
    }

    /**
     * Stores the listener and sets isRecycle to true; no call here sets it back to false.
     */
    public void setRecycleListener(IItemOnClickedListener itemOnClickedListener) {
        this.isRecycle = true;
        this.itemOnClickedListener = itemOnClickedListener;
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<NoteModel> getNoteModels() {
        return noteModels;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Replaces the whole contents and redraws every row.
     */
    public void clearAndAddNoteModels(List<NoteModel> noteModels) {
        this.noteModels.clear();
        this.noteModels.addAll(noteModels);
        notifyDataSetChanged();
    }

    public void addNoteModels(List<NoteModel> noteModels) {
        this.noteModels.addAll(noteModels);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0, shifting every other entry down by one, so a full refresh is used to
     * rebind every row with its new position.
     */
    public void addNoteModel(NoteModel noteModel) {
        this.noteModels.add(0, noteModel);
        notifyDataSetChanged();
    }

    public void deleteNoteModel(int position) {
        // Guards only a null list; an out-of-range position still throws IndexOutOfBoundsException
        // from List.remove.
        if (noteModels == null) {
            return;
        }
        this.noteModels.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry by index and redraws only that row.
     */
    public void updateNoteModel(NoteModel noteModel, int position) {
        this.noteModels.set(position, noteModel);
        notifyItemChanged(position);
    }

    /**
     * Finds the entry by comparing ids with ==, replaces it and stops at the first match. If no id
     * matches, the list is left as it was and nothing is redrawn.
     */
    public void updateNoteModel(NoteModel noteModel) {
        for (int i = 0; i < noteModels.size(); i++) {
            if (noteModels.get(i).getId() == noteModel.getId()) {
                this.noteModels.set(i, noteModel);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Does the same as clearAndAddNoteModels.
     */
    public void updateData(List<NoteModel> noteModels) {
        this.noteModels.clear();
        this.noteModels.addAll(noteModels);
        notifyDataSetChanged();
    }

    public NoteModel getNoteModel(int position) {
        return noteModels.get(position);
    }

    public void setCalendar(boolean isCalendar) {
        this.isCalendar = isCalendar;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_diary, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        NoteModel todoModel = noteModels.get(position);

        viewHolder.tv_name.setText(todoModel.getNote());
        // getNotify() must not be null, since isEmpty is called on it. An empty notify text hides
        // the second line entirely.
        if (todoModel.getNotify().isEmpty()) {
            viewHolder.tv_content.setVisibility(View.GONE);
        } else {
            viewHolder.tv_content.setVisibility(View.VISIBLE);
            viewHolder.tv_content.setText(todoModel.getNotify());
        }

        // Only 0 counts as unfinished; any other value takes the finished branch.
        if (todoModel.getIsfinish() == 0) {
            // Clears only the strikethrough bit, because a recycled view may still carry it from a
            // finished row.
            viewHolder.tv_name.setPaintFlags(viewHolder.tv_name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // The palette repeats every four rows. E.g. position 6 gives 6 % 4 = 2, so it uses the
            // third case with the item_back_shape3 and *_green resources.
            switch (position % 4) {
                case 0: {
                    viewHolder.tv_name.setTextColor(Color.parseColor("#DC8872"));
                    viewHolder.tv_content.setTextColor(Color.parseColor("#DC8872"));

                    viewHolder.root_line.setBackgroundResource(R.drawable.item_back_shape1);
                    viewHolder.left_view.setBackgroundResource(R.mipmap.img_red);
                    viewHolder.choose_icon.setImageResource(R.mipmap.todo_icon_uncheck_red);
                }
                break;
                case 1: {
                    viewHolder.tv_name.setTextColor(Color.parseColor("#EAB45C"));
                    viewHolder.tv_content.setTextColor(Color.parseColor("#EAB45C"));

                    viewHolder.root_line.setBackgroundResource(R.drawable.item_back_shape2);
                    viewHolder.left_view.setBackgroundResource(R.mipmap.img_yellow);

                    viewHolder.choose_icon.setImageResource(R.mipmap.todo_icon_uncheck_yellow);
                }
                break;
                case 2: {
                    viewHolder.tv_name.setTextColor(Color.parseColor("#95BD63"));
                    viewHolder.tv_content.setTextColor(Color.parseColor("#95BD63"));

                    viewHolder.root_line.setBackgroundResource(R.drawable.item_back_shape3);
                    viewHolder.left_view.setBackgroundResource(R.mipmap.img_green);

                    viewHolder.choose_icon.setImageResource(R.mipmap.todo_icon_uncheck_green);
                }
                break;
                case 3: {
                    viewHolder.tv_name.setTextColor(Color.parseColor("#75B5D2"));
                    viewHolder.tv_content.setTextColor(Color.parseColor("#75B5D2"));

                    viewHolder.root_line.setBackgroundResource(R.drawable.item_back_shape4);
                    viewHolder.left_view.setBackgroundResource(R.mipmap.img_blue);
                    viewHolder.choose_icon.setImageResource(R.mipmap.todo_icon_uncheck_blue);
                }
                break;

            }
        } else {
            viewHolder.tv_name.setTextColor(Color.parseColor("#AAAAAA"));
            // Adds the strikethrough and anti-alias bits with OR and keeps the other paint flags.
            viewHolder.tv_name.setPaintFlags(viewHolder.tv_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            viewHolder.tv_content.setTextColor(Color.parseColor("#AAAAAA"));

            viewHolder.root_line.setBackgroundResource(R.drawable.item_back_shape_finish);
            viewHolder.left_view.setBackgroundResource(R.mipmap.img_hui);
            viewHolder.choose_icon.setImageResource(R.mipmap.todo_icon_checked);
        }


        // Passes the model object itself, so confirming in the dialog changes the same instance
        // that the list holds.
        handlItemOnClick(viewHolder, position, noteModels.get(position));
    }


    /**
     * Sets a new listener on every bind, which replaces the one left on a recycled view, so a tap
     * always refers to the note bound there now.
     */
    private void handlItemOnClick(@NonNull ViewHolder viewHolder, int position, NoteModel noteModel) {
        viewHolder.root_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户确定点击完成
                DialogManager.showFinishDialog(context, noteModel.getNote(), new DialogManager.OnConfirmManualListener() {
                    @Override
                    public void confirm() {
                        //标记已完成
                        noteModel.setIsfinish(1);
                        // The in-memory object is already set to finished before it is saved by
                        // id, so the full refresh that follows rebinds the row through the
                        // finished branch.
                        noteModel.update(noteModel.getId());

                        notifyDataSetChanged();
                    }

                    @Override
                    public void tryOut() {

                    }
                });
            }
        });
    }


    @Override
    public int getItemCount() {
        return noteModels.size();
    }

    /**
     * Looks up the row's child views once when the holder is created, so binding does not search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_content;// 内容
        private LinearLayout root_line;
        private View left_view;
        private ImageView choose_icon;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);

            root_line = itemView.findViewById(R.id.root_line);

            left_view = itemView.findViewById(R.id.left_icon);
            choose_icon = itemView.findViewById(R.id.choose_icon);

        }
    }


}
