/*
 * Lists DiaryBean entries as cards showing the day of the month, the weekday, the cover title, the
 * date, the title text and an optional first image. The adapter holds the list and updates it
 * through the same clear, add, replace and remove methods as the note list, each followed by a
 * redraw. A tap either goes to a recycle listener, if one was set, or packs the entry, its
 * position, the search key and the create date into a Bundle and opens DiaryEditActivity through
 * MyUtils.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.activity.DiaryEditActivity;
import cn.torretia.newmymvpkotlin.bean.DiaryBean;
import cn.torretia.newmymvpkotlin.config.RoundedCornersTransformation;
import cn.torretia.newmymvpkotlin.listener.IItemOnClickedListener;
import cn.torretia.newmymvpkotlin.tool.DateUtils;
import cn.torretia.newmymvpkotlin.tool.GraphicUtils;
import cn.torretia.newmymvpkotlin.tool.MyUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DiaryListItemAdapter extends RecyclerView.Adapter<DiaryListItemAdapter.ViewHolder> {

    private Context context;
    private List<DiaryBean> diaryBeans;

    String searchKey = "";
    boolean isCalendar = false;

    boolean isRecycle = false;
    IItemOnClickedListener itemOnClickedListener;

    public DiaryListItemAdapter(Context context) {
        this.context = context;
        diaryBeans = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference without copying, so both sides see the same changes.
     */
    public DiaryListItemAdapter(Context context, List<DiaryBean> diaryBeans) {
        this.context = context;
        this.diaryBeans = diaryBeans;
    }

    /**
     * Switches tap handling from opening the editor to calling this listener, and nothing here
     * switches it back.
     */
    public void setRecycleListener(IItemOnClickedListener itemOnClickedListener) {
        this.isRecycle = true;
        this.itemOnClickedListener = itemOnClickedListener;
    }

    public List<DiaryBean> getDiaryBeans() {
        return diaryBeans;
    }

    /**
     * The key is only stored, then passed to the editor under "diary_search_key" when a row is
     * tapped.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void clearAndAddDiaryBeans(List<DiaryBean> diaryBeans) {
        this.diaryBeans.clear();
        this.diaryBeans.addAll(diaryBeans);
        notifyDataSetChanged();
    }

    public void addDiaryBeans(List<DiaryBean> diaryBeans) {
        this.diaryBeans.addAll(diaryBeans);
        notifyDataSetChanged();
    }

    /**
     * Behaves the same as clearAndAddDiaryBeans.
     */
    public void reSetDiaryBeans(List<DiaryBean> diaryBeans) {
        this.diaryBeans.clear();
        this.diaryBeans.addAll(diaryBeans);
        notifyDataSetChanged();
    }

    public void removeDiaryBeans() {
        this.diaryBeans.clear();
        notifyDataSetChanged();
    }

    public void addDiaryBean(DiaryBean diaryBean) {
        this.diaryBeans.add(0, diaryBean);
        notifyDataSetChanged();
    }

    public void deleteDiaryBean(int position) {
        // Guards only a null list; a bad position still throws from List.remove.
        if (diaryBeans == null) {
            return;
        }
        this.diaryBeans.remove(position);
        notifyDataSetChanged();
    }

    public void updateDiaryBean(DiaryBean diaryBean, int position) {
        this.diaryBeans.set(position, diaryBean);
        notifyItemChanged(position);
    }

    /**
     * Matches by id with ==, replaces only the first match and redraws that row. If nothing
     * matches, nothing changes.
     */
    public void updateDiaryBean(DiaryBean diaryBean) {
        for (int i = 0; i < diaryBeans.size(); i++) {
            if (diaryBeans.get(i).getId() == diaryBean.getId()) {
                this.diaryBeans.set(i, diaryBean);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public DiaryBean getDiaryBean(int position) {
        return diaryBeans.get(position);
    }

    public void setCalendar(boolean isCalendar) {
        this.isCalendar = isCalendar;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_diary, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        DiaryBean diaryBean = diaryBeans.get(position);

        // Keeps the text before the first space, so a value shaped "D T" gives "D", and a value
        // with no space is kept whole. getCreateDate must not be null.
        String date = diaryBean.getCreateDate().split(" ")[0];
        Date mDate = DateUtils.getDate(date);
        // If the date can't be parsed, the day and weekday views are cleared on this bind.
        if (mDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mDate);
            // DAY_OF_MONTH starts at 1, so the first of a month shows "1".
            viewHolder.day.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            viewHolder.week.setText(DateUtils.getWhatDay(calendar));
        } else {
            viewHolder.day.setText("");
            viewHolder.week.setText("");
        }

        viewHolder.title.setText(diaryBean.getCoverTitle());
        // Shows only the part before the space, not the full create value that is passed to the
        // editor.
        viewHolder.dateTv.setText(date);

        // The content view shows getTitle(), while the title view above shows getCoverTitle().
        viewHolder.content.setText(diaryBean.getTitle());
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the image.
        if (!TextUtils.isEmpty(diaryBean.getFirstImagePath())) {
            viewHolder.firstImage.setVisibility(View.VISIBLE);
            // Loads the path with Glide through a rounded-corner transform on all corners, with a
            // radius of GraphicUtils.dp2px(0) and a margin of 0.
            Glide.with(context).load(diaryBean.getFirstImagePath()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(GraphicUtils.dp2px(0), 0, RoundedCornersTransformation.CornerType.ALL))).into(viewHolder.firstImage);
        } else {
            // Hiding is needed because a recycled holder may still show an image from an earlier
            // row.
            viewHolder.firstImage.setVisibility(View.GONE);
        }

        handlItemOnClick(viewHolder, position, diaryBeans.get(position));
    }

    private void handlItemOnClick(@NonNull ViewHolder viewHolder, int position, DiaryBean diaryBean) {
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning early stops the editor from opening while a recycle listener is set.
                if (isRecycle) {
                    itemOnClickedListener.onClick(position, diaryBean);
                    return;
                }

                Bundle bundle = new Bundle();
                // putSerializable compiles only because DiaryBean is Serializable. The editor
                // receives the entry under the key "diary_object".
                bundle.putSerializable("diary_object", diaryBean);
                // This is the position captured when the row was bound, which the full refreshes
                // after each list change keep up to date.
                bundle.putInt("diary_item_position", position);
                bundle.putString("diary_search_key", searchKey);
                bundle.putString("diary_date", diaryBean.getCreateDate());
                MyUtils.startActivity(context, DiaryEditActivity.class, bundle);
            }
        });
    }


    @Override
    public int getItemCount() {
        return diaryBeans.size();
    }

    /**
     * Finds every row view once when the holder is created, so onBindViewHolder only sets their
     * contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView day;
        public TextView week;
        public TextView title;
        public TextView content;
        public TextView dateTv;
        // 图片
        public ImageView firstImage;
        public LinearLayout item;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            day = itemView.findViewById(R.id.tv_day);
            week = itemView.findViewById(R.id.tv_week);

            title = itemView.findViewById(R.id.tv_diary_title);
            content = itemView.findViewById(R.id.tv_diary_content);
            dateTv = itemView.findViewById(R.id.tv_date);
            firstImage = itemView.findViewById(R.id.iv_first_image);
            item = itemView.findViewById(R.id.ll_diary_item);
        }
    }
}
