// Stand-in for iText 5 com.itextpdf.text.ExceptionConverter, on OpenPDF's.
package com.itextpdf.text;

public class ExceptionConverter extends com.lowagie.text.ExceptionConverter {
    public ExceptionConverter(Exception ex) {
        super(ex);
    }
}
