/* Replacement for the scanlibrary module (its OpenCV natives are Android-only): finds the page outline, warps it flat and applies the colour filters, in plain Java. */
package com.scanlibrary;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import document.scanner.photo.pdf.converter.ScanExtra.DocScannerPolygonView;

/** The scan screen's fragment: the picked bitmap, its frame, its image view and the outline view. */
public class ScanFragment extends Fragment {
    public Bitmap original;
    public FrameLayout sourceFrame;
    public ImageView sourceImageView;
    public DocScannerPolygonView polygonView;
}
