/*
 * Skips show when the dialog already shows, so repeated calls leave one dialog.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.Dialog

/**
 * Shows dialogs without showing one twice.
 */
object DialogManagerTool {
    @JvmStatic
    fun openDialog(dialog: Dialog) {
        if (!dialog.isShowing) dialog.show()
    }
}
