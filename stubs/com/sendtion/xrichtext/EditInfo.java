// Stands in for XRichText's EditInfo (com.sendtion.xrichtext): one stored text piece read back,
// its text plus the style it was written with (size px, color "#RRGGBB", gravity).
package com.sendtion.xrichtext;

public class EditInfo {
    public String content;
    public int size;
    public String color;
    public int gravity;

    public EditInfo(String content, int size, String color, int gravity) {
        this.content = content;
        this.size = size;
        this.color = color;
        this.gravity = gravity;
    }
}
