/*
 * Base for Dialogs whose content is a ViewBinding. onCreate inflates the binding through
 * inflateBinding, sets its root as the content view, and only then calls initDate(), so subclasses
 * fill views that already exist. binding is lateinit and can't be used before onCreate has run.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.base.inflateBinding

/**
 * Base of the app's plain dialogs: the binding comes from the ViewBinding type argument, then
 * initDate() fills it in.
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
        initDate()
    }

    abstract fun initDate()

    /** Sizes the window in percent of the screen; -1 leaves that side wrapping its content. */
    fun setWindowSize(widthPercent: Int, heightPercent: Int) {
        val metrics = context.resources.displayMetrics
        // Converts a percent of the screen to pixels. With a screen width of 1080 and widthPercent
        // 80, the window is 864 wide, and integer division drops any fraction.
        window?.setLayout(
            if (widthPercent < 0) ViewGroup.LayoutParams.WRAP_CONTENT else metrics.widthPixels * widthPercent / 100,
            if (heightPercent < 0) ViewGroup.LayoutParams.WRAP_CONTENT else metrics.heightPixels * heightPercent / 100
        )
    }
}
