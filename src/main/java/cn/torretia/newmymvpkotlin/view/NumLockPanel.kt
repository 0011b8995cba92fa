/*
 * Builds its whole layout in code: a dots row followed by four rows of three equally wide keys.
 * Each key press edits the shared code buffer and redraws the dots. Reaching LENGTH digits empties
 * the buffer before the callback runs.
 */
package cn.torretia.newmymvpkotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The number lock's digit pad: dots for the digits entered over keys 1-9, 0 and 删除. Once
 * [LENGTH] digits are in, the pad clears and hands the code to [onComplete].
 */
class NumLockPanel(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var onComplete: ((String) -> Unit)? = null
    private val code = StringBuilder()
    private val dots = TextView(context)

    init {
        orientation = VERTICAL
        dots.gravity = Gravity.CENTER
        dots.textSize = 24f
        addView(dots)
        // The empty string makes a blank key at the bottom left; pressing it changes nothing.
        listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE).chunked(3).forEach { row ->
            val line = LinearLayout(context)
            row.forEach { key ->
                val keyView = TextView(context)
                keyView.text = key
                keyView.gravity = Gravity.CENTER
                keyView.textSize = 24f
                keyView.setOnClickListener { press(key) }
                // Weight 1 on zero width shares each row evenly; key height is 64dp turned into
                // px.
                line.addView(keyView, LayoutParams(0, (64 * resources.displayMetrics.density).toInt(), 1f))
            }
            addView(line, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        showDots()
    }

    private fun press(key: String) {
        when {
            // Delete on an empty code does nothing.
            key == DELETE -> if (code.isNotEmpty()) code.deleteCharAt(code.length - 1)
            key.isNotEmpty() -> code.append(key)
        }
        if (code.length == LENGTH) {
            val entered = code.toString()
            // Cleared before the callback, so a wrong code leaves an empty pad; pressing 1, 2, 3,
            // 4 hands over "1234" and shows four hollow dots.
            code.setLength(0)
            showDots()
            onComplete?.invoke(entered)
        } else {
            showDots()
        }
    }

    private fun showDots() {
        dots.text = "●".repeat(code.length) + "○".repeat(LENGTH - code.length)
    }

    companion object {
        const val LENGTH = 4
        const val DELETE = "删除"
    }
}
