package cn.torretia.newmymvpkotlin.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The text view of the personal data values. */
class TextViewTypeFace(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs)
