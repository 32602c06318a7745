package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

import org.askerov.dynamicgrid.DynamicGridView;

/**
 * Runs the grid's long-press steps only when its B flag is set, and always reports the press as
 * consumed.
 */
public final class GridLongClickListener implements AdapterView.OnItemLongClickListener
{
  public final PhotoArrangeActivity activity;

  @Override
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    DynamicGridView dynamicGridView = this.activity.gridView;
    if (dynamicGridView.B)
    {
      // Stops parent views from intercepting touches while the grid handles this press.
      dynamicGridView.requestDisallowInterceptTouchEvent(true);
      if (dynamicGridView.A)
        dynamicGridView.p();
      // -1 is AdapterView.INVALID_POSITION, so o is skipped when there is no item.
      if (paramInt != -1)
        dynamicGridView.o(paramInt);
      dynamicGridView.w = true;
      DynamicGridView.h_2 editModeListener = dynamicGridView.F;
      if (editModeListener != null)
        editModeListener.a(true);

    }
    return true;
  }

  public GridLongClickListener(PhotoArrangeActivity paramPhotoArrangeActivity)
  {
    this.activity = paramPhotoArrangeActivity;
  }
}
