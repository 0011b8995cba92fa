// Stands in for XRichText's RichTextEditor (com.sendtion.xrichtext): a vertical list of text pieces
// (EditTexts, each with its own Font) and pictures, in order. buildEditData() gives each text piece as
// <font size="px" color="#RRGGBB" gravity="n">text</font> (a piece loaded without a font as its own text)
// and each picture as its path.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout and so does not scroll, unlike XRichText's RichTextEditor, which is a
 * ScrollView holding its pieces in an inner LinearLayout.
 */
public class RichTextEditor extends LinearLayout {
    private EditText lastFocusEdit;
    private String keywords;
    private OnRtImageDeleteListener onRtImageDeleteListener;
    private OnRtImageClickListener onRtImageClickListener;

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(View view, String imagePath);
    }

    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        super.setGravity(Gravity.TOP | Gravity.LEFT);
        addEditTextAtIndex(0, "", defaultFont());
    }

    private Font defaultFont() {
        return new Font(Math.round(16 * getResources().getDisplayMetrics().density), "#757575", getGravity());
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        onRtImageDeleteListener = listener;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        onRtImageClickListener = listener;
    }

    /** Words highlighted in the text pieces added from now on. */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /** The alignment of every text piece. */
    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                EditText edit = (EditText) getChildAt(i);
                edit.setGravity(getGravity());
                if (edit.getTag() != null) ((Font) edit.getTag()).gravity = getGravity();
            }
        }
    }

    public int getLastIndex() {
        return getChildCount();
    }

    public void clearAllLayout() {
        removeAllViews();
        lastFocusEdit = null;
    }

    /** font null: a plain piece, built back as its own text. */
    public void addEditTextAtIndex(int index, CharSequence text, Font font) {
        final EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setTag(font);
        if (font != null) {
            super.setGravity(font.gravity);
            applyFont(edit, font);
        } else {
            edit.setGravity(getGravity());
        }
        SpannableString shown = new SpannableString(text);
        if (!TextUtils.isEmpty(keywords)) {
            String s = text.toString();
            for (int at = s.indexOf(keywords); at >= 0; at = s.indexOf(keywords, at + keywords.length())) {
                shown.setSpan(new ForegroundColorSpan(Color.RED), at, at + keywords.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        edit.setText(shown);
        // Only a focus listener is set: XRichText also listens for backspace, so that deleting at
        // the start of a piece removes the picture above it; here a picture goes only through its
        // 删除 button.
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) lastFocusEdit = edit;
            }
        });
        addView(edit, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lastFocusEdit = edit;
    }

    private static void applyFont(EditText edit, Font font) {
        edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, font.size);
        edit.setTextColor(Color.parseColor(font.color));
        edit.setGravity(font.gravity);
    }

    /** A picture with a 删除 button; tapping the picture reports it to the click listener. */
    public void addImageViewAtIndex(int index, final String imagePath) {
        final FrameLayout item = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        // The file is decoded whole on the calling thread, where XRichText hands loading to the
        // image loader the app sets; a path that cannot be opened leaves the picture empty.
        try (InputStream in = new FileInputStream(imagePath)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            image.setImageBitmap(null);
        }
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) onRtImageClickListener.onRtImageClick(v, imagePath);
            }
        });
        TextView delete = new TextView(getContext());
        delete.setText("删除");
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImage(item, imagePath);
            }
        });
        item.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        item.addView(delete, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        item.setTag(imagePath);
        addView(item, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Removes the picture; the text pieces around it become one. */
    private void removeImage(View item, String imagePath) {
        int index = indexOfChild(item);
        removeView(item);
        View before = getChildAt(index - 1);
        View after = getChildAt(index);
        if (before instanceof EditText && after instanceof EditText) {
            ((EditText) before).append(((EditText) after).getText());
            removeView(after);
            lastFocusEdit = (EditText) before;
        }
        if (onRtImageDeleteListener != null) onRtImageDeleteListener.onRtImageDelete(imagePath);
    }

    /** Inserts the picture at the cursor of the focused text piece; the text after the cursor moves below it. */
    public void insertImage(String imagePath) {
        if (lastFocusEdit == null || indexOfChild(lastFocusEdit) < 0) {
            addEditTextAtIndex(getLastIndex(), "", defaultFont());
        }
        EditText edit = lastFocusEdit;
        Font font = (Font) edit.getTag();
        Editable text = edit.getText();
        int cursor = edit.getSelectionStart() < 0 ? text.length() : edit.getSelectionStart();
        CharSequence after = text.subSequence(cursor, text.length()).toString();
        text.delete(cursor, text.length());
        int index = indexOfChild(edit) + 1;
        addImageViewAtIndex(index, imagePath);
        addEditTextAtIndex(index + 1, after, font == null ? defaultFont()
                : new Font(font.size, font.color, font.gravity));
    }

    /** size in dp, as the font size bar gives it. */
    public void setFocusEditFontSize(int size) {
        Font font = focusFont();
        font.size = Math.round(size * getResources().getDisplayMetrics().density);
        applyFont(lastFocusEdit, font);
    }

    public void setFocusEditFontColor(int color) {
        Font font = focusFont();
        font.color = String.format("#%06X", 0xFFFFFF & color);
        applyFont(lastFocusEdit, font);
    }

    private Font focusFont() {
        if (lastFocusEdit == null) addEditTextAtIndex(getLastIndex(), "", defaultFont());
        if (lastFocusEdit.getTag() == null) lastFocusEdit.setTag(defaultFont());
        return (Font) lastFocusEdit.getTag();
    }

    /** Text pieces (empty ones left out) and pictures, in order. */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (text.isEmpty()) continue;
                Font font = (Font) child.getTag();
                data.inputStr = font == null ? text : "<font size=\"" + font.size + "\" color=\"" + font.color
                        + "\" gravity=\"" + font.gravity + "\">" + text + "</font>";
            } else {
                data.imagePath = (String) child.getTag();
            }
            dataList.add(data);
        }
        return dataList;
    }

    public void showKeyBoard() {
        if (lastFocusEdit == null) return;
        lastFocusEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(lastFocusEdit, 0);
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
