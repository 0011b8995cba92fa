// Stand-in for iText 5 com.itextpdf.text.Font, on OpenPDF's.
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {
    public Font() {
    }

    public Font(BaseFont bf, float size, int style) {
        super(BaseFont.unwrap(bf), size, style);
    }

    public Font(BaseFont bf, float size, int style, BaseColor color) {
        super(BaseFont.unwrap(bf), size, style, color);
    }
}
