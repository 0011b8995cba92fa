// Stand-in for iText 5 com.itextpdf.text.Phrase, on OpenPDF's.
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {
    public Phrase(String string) {
        super(string);
    }
}
