/* Replacement for ML Kit text recognition (not served, needs Play services): hands the bitmap to Tesseract through tess4j and returns a gms Task with the text. */
package com.google.firebase.ml.vision.text;

public class FirebaseVisionText {
    private final String text;

    public FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
