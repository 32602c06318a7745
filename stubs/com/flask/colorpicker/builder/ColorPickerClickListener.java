/* Replacement for the flask colour-picker library (not served here): a dialog of colour swatches that reports the chosen colour to its listeners. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
