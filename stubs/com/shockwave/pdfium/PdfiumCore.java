/* Replacement for PdfiumAndroid (its natives are Android-only): opens the PDF with PDFBox and renders a page into the given Bitmap. */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {
    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        if (fd == null) {
            throw new IOException("No file to open");
        }
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return new PdfDocument(PDDocument.load(in));
        }
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.document.getPage(pageIndex);
        // Returns the index itself where Pdfium returns a native page pointer.
        return pageIndex;
    }

    private PDRectangle box(PdfDocument doc, int index) {
        return doc.document.getPage(index).getCropBox();
    }

    /** Width and height as the page is shown: a page turned by 90 or 270 degrees swaps them. */
    private float side(PdfDocument doc, int index, boolean across) {
        boolean turned = doc.document.getPage(index).getRotation() % 180 != 0;
        return across != turned ? box(doc, index).getWidth() : box(doc, index).getHeight();
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) side(doc, index, true);
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) side(doc, index, false);
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        try {
            // drawSizeY is ignored. The scale comes from the width alone, so the height follows
            // the page's proportions, unlike Pdfium, which stretches the page to drawSizeX by
            // drawSizeY.
            float scale = drawSizeX / side(doc, pageIndex, true);
            BufferedImage image = new PDFRenderer(doc.document).renderImage(pageIndex, scale);
            int w = Math.min(image.getWidth(), bitmap.getWidth() - startX);
            int h = Math.min(image.getHeight(), bitmap.getHeight() - startY);
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            bitmap.setPixels(pixels, 0, w, startX, startY, w, h);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
