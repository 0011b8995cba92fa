// Stand-in for iText 5 com.itextpdf.text.BaseColor: OpenPDF takes java.awt.Color.
package com.itextpdf.text;

import java.awt.Color;

public class BaseColor extends Color {
    public static final BaseColor BLACK = new BaseColor(0f, 0f, 0f);

    public BaseColor(float red, float green, float blue) {
        super(red, green, blue);
    }
}
