/*
 * A PointF subtype that adds no fields or methods.
 */
package document.scanner.photo.pdf.converter.highlighter;

import android.graphics.PointF;

public class Vector2D extends PointF {
}
