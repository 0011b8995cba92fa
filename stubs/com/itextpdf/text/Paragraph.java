// Stand-in for iText 5 com.itextpdf.text.Paragraph, on OpenPDF's.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph implements Element {
    public Paragraph(String string) {
        super(string);
    }

    public Paragraph(String string, Font font) {
        super(string, font);
    }

    /** A title OpenPDF hands to a page event. */
    public Paragraph(com.lowagie.text.Phrase phrase) {
        super(phrase);
    }
}
