/*
 * Builds a title bar from XML attributes, with a back icon that finishes the hosting Activity and
 * a centred title that fills the remaining width. Every constructor requires attributes and passes
 * them to setViewData. That method reads the styled values, creates both child views and sets the
 * padding, using the status bar height from getStatusBarHeight as the top padding.
 */
package cn.torretia.newmymvpkotlin.myview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.R

class MyTitleLinearLayout : LinearLayout {

    /**
     * Assigned only inside setViewData; if that method fails before the assignment, reading the
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var imageView: ImageView
        private set
    lateinit var titleView: TextView
        private set

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setViewData(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setViewData(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        setViewData(attrs)

    }

    /**
     * Any exception raised while reading attributes or building views is printed and swallowed,
     * leaving whatever children were already added.
     */
    private fun setViewData(attrs: AttributeSet) {
        try {
            val typedArray =
                this.context.obtainStyledAttributes(attrs, R.styleable.MyTitleLinearLayout)
            // Text is null when the attribute is unset, the icon defaults to icon_hfanhui and the
            // colour defaults to black.
            val text = typedArray.getString(R.styleable.MyTitleLinearLayout_mytitledetext)
            val icon =
                typedArray.getResourceId(R.styleable.MyTitleLinearLayout_myscrolltitleimg, R.mipmap.icon_hfanhui)
            val textColor =
                typedArray.getColor(R.styleable.MyTitleLinearLayout_mytitledecolor,
                    ContextCompat.getColor(this.context,R.color.black))
            // All three values have already been copied out, so the typed array can be recycled
            // before any views are built.
            typedArray.recycle()

            val bitmap: Bitmap = BitmapFactory.decodeResource(this.resources, icon)

            // Sizes and padding in this method are raw pixels, not dp, so the 65×65 icon appears
            // smaller on denser screens.
            var lp = LayoutParams(65, 65)
            imageView = ImageView(context)
            imageView.layoutParams = lp
            imageView.setImageBitmap(bitmap)
            imageView.setOnClickListener {
                (this.context as Activity).finish()
            }
            addView(imageView)

            // Weight 1.0 lets the title take all the width left after the icon, and CENTER gravity
            // centres the text within that span rather than across the whole bar.
            lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f)
            titleView = TextView(context)
            titleView.layoutParams = lp
            titleView.text = text
            titleView.gravity = Gravity.CENTER
            titleView.setTextSize(21f)
            titleView.setTextColor(textColor)
            addView(titleView)

            // The top padding equals the status bar height so that content sits below the status
            // bar, and the bottom padding is a fixed 40 pixels.
            setPadding(50, getStatusBarHeight(), 50, 40)
            gravity = Gravity.CENTER_VERTICAL


        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Looks up the platform dimen by name first and returns 0 if neither that lookup nor the
     * reflective fallback produces a value.
     */
    private fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = this.resources.getDimensionPixelSize(resourceId)
        }
        if (statusBarHeight == 0) {
            // Fall back to the internal dimension resource via reflection
            try {
                val c = Class.forName("com.android.internal.R\$dimen")
                val obj = c.newInstance()
                val field = c.getField("status_bar_height")
                val x = field[obj] as Int
                statusBarHeight = this.context.resources.getDimensionPixelSize(x)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return statusBarHeight
    }
}
