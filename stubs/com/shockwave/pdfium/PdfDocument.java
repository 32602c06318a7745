/* Replacement for PdfiumAndroid (its natives are Android-only): opens the PDF with PDFBox and renders a page into the given Bitmap. */
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
