/* Replacement for the flask colour-picker library (not served here): a dialog of colour swatches that reports the chosen colour to its listeners. */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
