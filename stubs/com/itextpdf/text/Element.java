// Stand-in for iText 5 com.itextpdf.text.Element: OpenPDF's Element (same alignment constants).
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
