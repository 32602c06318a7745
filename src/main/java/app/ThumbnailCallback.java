package app;

/**
 * The screen the filter thumbnails report to; ThumbnailClickListener takes it as the edit screen.
 */
public interface ThumbnailCallback {
}
