package app.doc.scan.pdf.core.highlight;

/**
 * The screen a BrushView reports its strokes to; BrushView takes it as the edit screen.
 */
public interface HighlightListener {
}
