/*
 * Lists four kinds of editing tool: brush drawing, text, image and emoji.
 */
package app.brush;

public enum ToolType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
