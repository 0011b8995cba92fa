// Stand-in for iText 5 com.itextpdf.text.pdf.BaseFont: holds the font OpenPDF loads.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

public class BaseFont {
    public static final String IDENTITY_H = com.lowagie.text.pdf.BaseFont.IDENTITY_H;

    /**
     * Only OpenPDF's font is held; iText's BaseFont measuring methods have no counterpart here.
     */
    private final com.lowagie.text.pdf.BaseFont font;

    private BaseFont(com.lowagie.text.pdf.BaseFont font) {
        this.font = font;
    }

    /** name: a file, or a class-path resource such as "assets/x.ttf". */
    public static BaseFont createFont(String name, String encoding, boolean embedded) throws DocumentException, IOException {
        return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
    }

    /** OpenPDF's font; null for null. */
    public static com.lowagie.text.pdf.BaseFont unwrap(BaseFont bf) {
        return bf == null ? null : bf.font;
    }
}
