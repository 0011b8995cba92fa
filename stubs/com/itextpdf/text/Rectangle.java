// Stand-in for iText 5 com.itextpdf.text.Rectangle, on OpenPDF's (border constants included).
package com.itextpdf.text;

public class Rectangle extends com.lowagie.text.Rectangle {
    public Rectangle(float llx, float lly, float urx, float ury) {
        super(llx, lly, urx, ury);
    }

    Rectangle(com.lowagie.text.Rectangle rect) {
        super(rect);
    }
}
