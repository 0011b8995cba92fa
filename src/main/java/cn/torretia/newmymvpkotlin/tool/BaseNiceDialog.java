/*
 * A DialogFragment base that keeps its window settings and button callbacks in fields set through
 * chainable setters. onCreateView inflates intLayoutId() and calls convertView with a ViewHolder
 * before returning the view. onStart then applies outside-touch cancelling, gravity, the
 * wrap-content size and the optional animation to the window. The setters must therefore be called
 * before show() to take effect.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener;

/**
 * Base of the app's DialogFragments: a subclass names its layout in intLayoutId() and fills it in
 * convertView(). The confirm, cancel and close-image texts and listeners are kept here for the
 * subclasses to use.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    protected Context mContext;
    protected String confirmText;
    protected String cancelText;
    protected OnDialogClickListener confirmListener;
    protected OnDialogClickListener cancelListener;
    protected OnDialogClickListener imgCancelListener;
    /**
     * True by default, so a touch outside closes the dialog unless setOutCancel(false) is called.
     */
    private boolean outCancel = true;
    private int gravity = Gravity.CENTER;
    /**
     * 0 means the theme's window animation is kept, since onStart applies only a non-zero style.
     */
    private int animStyle;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets no title bar and the NiceDialog style. This is done in onCreate because setStyle
        // takes effect only before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Dialog and its Window exist by onStart, so the settings are applied here rather than
        // when the fragment is built.
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            // Both sizes wrap the content, so the layout's own dimensions decide how big the
            // dialog is.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (animStyle != 0) {
                params.windowAnimations = animStyle;
            }
            window.setAttributes(params);
        }
    }

    public BaseNiceDialog setConfirm(OnDialogClickListener listener) {
        confirmListener = listener;
        return this;
    }

    /**
     * The overloads that take a text also replace the listener, so passing null clears a listener
     * set earlier.
     */
    public BaseNiceDialog setConfirm(String text, OnDialogClickListener listener) {
        confirmText = text;
        confirmListener = listener;
        return this;
    }

    public BaseNiceDialog setCancel(OnDialogClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public BaseNiceDialog setCancel(String text, OnDialogClickListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    public BaseNiceDialog setImgCancel(OnDialogClickListener listener) {
        imgCancelListener = listener;
        return this;
    }

    /** Whether a touch outside the dialog closes it. */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseNiceDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // Each show uses the current time in milliseconds as its fragment tag.
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    /** Finds and keeps the views of the dialog's layout. */
    public static class ViewHolder {
        /**
         * Caches lookups by id, so repeated getView calls for a view already found skip
         * findViewById.
         */
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        public ViewHolder(View view) {
            convertView = view;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException at the caller's assignment.
            return (T) view;
        }
    }
}
