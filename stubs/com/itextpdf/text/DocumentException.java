// Stand-in for iText 5 com.itextpdf.text.DocumentException, on OpenPDF's (unchecked) one.
package com.itextpdf.text;

public class DocumentException extends com.lowagie.text.DocumentException {
}
