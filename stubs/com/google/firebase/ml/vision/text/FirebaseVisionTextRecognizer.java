/* Replacement for ML Kit text recognition (not served, needs Play services): hands the bitmap to Tesseract through tess4j and returns a gms Task with the text. */
package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseVisionTextRecognizer {
    /** Debian's tesseract-ocr-eng puts its data here. */
    private static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        final Bitmap bitmap = image.getBitmap();
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        final int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        return Tasks.call(WORKER, new Callable<FirebaseVisionText>() {
            @Override
            public FirebaseVisionText call() throws Exception {
                // Without the language data tesseract crashes the process, so fail the task first.
                if (!new File(TESSDATA, "eng.traineddata").isFile()) {
                    throw new IOException("Text recognition data not found in " + TESSDATA);
                }
                BufferedImage buffered = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                buffered.setRGB(0, 0, w, h, px, 0, w);
                Tesseract tesseract = new Tesseract();
                tesseract.setDatapath(TESSDATA);
                tesseract.setLanguage("eng");
                return new FirebaseVisionText(tesseract.doOCR(buffered).trim());
            }
        });
    }
}
