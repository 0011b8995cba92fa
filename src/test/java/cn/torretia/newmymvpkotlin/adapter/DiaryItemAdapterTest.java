/*
 * Tests DiaryItemAdapter inside a real MainActivity. Three saved NoteModel rows are bound into a
 * RecyclerView placed in the fl_content frame and laid out at 480 by 800, so that every row has a
 * view holder. The test checks the name colour chosen for each position. A tap asks for
 * confirmation, and only a confirmed tap writes isfinish 1 through LitePal and redraws that row
 * grey with a strike-through. Rebinding a holder with an unfinished note clears the strike-through
 * again.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.MainActivity;
import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.bean.NoteModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiaryItemAdapterTest {

    @Test
    public void rowsTakeTheirPositionColoursAndAConfirmedTapIsStoredFinished() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each note is saved before binding so it has an id for the LitePal lookups below.
        List<NoteModel> notes = new ArrayList<>();
        for (String text : new String[]{"买菜", "跑步", "读书"}) {
            NoteModel note = new NoteModel();
            note.setNote(text);
            note.save();
            notes.add(note);
        }
        // Attaching a fresh list to the activity's content frame gives its rows a real parent and
        // an activity context for the dialog.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DiaryItemAdapter(activity, notes));
        ((FrameLayout) activity.findViewById(R.id.fl_content)).addView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Each of positions 0, 1 and 2 gets its own name colour.
        assertEquals(Color.parseColor("#DC8872"), name(list, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#EAB45C"), name(list, 1).getCurrentTextColor());
        assertEquals(Color.parseColor("#95BD63"), name(list, 2).getCurrentTextColor());

        // cancel leaves the note as it was
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles so the dialog button's handler has run before the database is read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, LitePal.where("id = ?", String.valueOf(notes.get(1).getId())).find(NoteModel.class).get(0).getIsfinish());

        // confirm marks it finished, stored and drawn grey with a strike-through
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Layout runs again so that any pending rebind of the changed row happens before its
        // holder is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, LitePal.where("id = ?", String.valueOf(notes.get(1).getId())).find(NoteModel.class).get(0).getIsfinish());
        assertEquals(Color.parseColor("#AAAAAA"), name(list, 1).getCurrentTextColor());
        assertTrue((name(list, 1).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Only the tapped note changes, and row 0 stays unfinished.
        assertEquals(0, LitePal.where("id = ?", String.valueOf(notes.get(0).getId())).find(NoteModel.class).get(0).getIsfinish());

        // an unfinished row bound where the finished one was drawn is plain again
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(1), 0);
        // Holders are reused between positions, so binding the unfinished note at position 0 into
        // the holder that showed row 1 as finished must remove the strike-through.
        assertEquals(0, name(list, 1).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Returns null from the holder lookup if that position is not laid out, so callers lay the
     * list out first.
     */
    private static TextView name(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
    }
}
