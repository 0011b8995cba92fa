// Stands in for XRichText's Font (com.sendtion.xrichtext): the style of one text piece of the rich
// text editor. size in px, color as "#RRGGBB", gravity as android.view.Gravity flags.
package com.sendtion.xrichtext;

import android.view.Gravity;

public class Font {
    public int size = 16;
    public String color = "#757575";
    public int gravity = Gravity.TOP | Gravity.LEFT;

    public Font() {
    }

    public Font(int size, String color, int gravity) {
        this.size = size;
        this.color = color;
        this.gravity = gravity;
    }
}
