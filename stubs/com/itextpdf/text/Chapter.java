// Stand-in for iText 5 com.itextpdf.text.Chapter, on OpenPDF's.
package com.itextpdf.text;

public class Chapter extends com.lowagie.text.Chapter {
    public Chapter(Paragraph title, int number) {
        super(title, number);
    }
}
