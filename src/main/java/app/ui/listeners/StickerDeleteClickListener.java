/*
 * A dialog button handler that takes the text sticker off EditActivity. It cancels the dialog,
 * puts ImageHolder.currentBitmap back into the image view, and then removes textSticker straight
 * from the StickerView's list.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import i.a.a.a.a.model.ImageHolder;
import app.sticker.Sticker;
import document.scanner.photo.pdf.converter.activity.EditActivity;
import document.scanner.photo.pdf.converter.stikermaster.StickerView;

public final class StickerDeleteClickListener implements DialogInterface.OnClickListener {
    public final EditActivity editActivity;

    public StickerDeleteClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        editActivity.imageView.setImageBitmap(ImageHolder.currentBitmap);
        StickerView stickerView = editActivity.stickerView;
        Sticker sticker = editActivity.textSticker;
        // Remove the text sticker from the view, if it is there.
        if (stickerView.stickers.contains(sticker)) {
            stickerView.stickers.remove(sticker);
            StickerView.StickerListener listener = stickerView.stickerListener;
            if (listener != null) {
                // The listener hears of the deletion only after the removal, and only if one is
                // set.
                listener.onStickerDeleted(sticker);
            }
            // When the removed sticker was the current one, the view stops referring to a sticker
            // that is no longer in its list.
            if (stickerView.currentSticker == sticker) {
                stickerView.currentSticker = null;
            }
            // invalidate schedules a redraw, so the sticker leaves the screen.
            stickerView.invalidate();
        }
    }
}
