package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import document.scanner.photo.pdf.converter.activity.PhotoArrangeActivity;

import org.askerov.dynamicgrid.DynamicGridView;

/**
 * Starts the grid's edit mode on a long press, and always reports the press as
 * consumed.
 */
public final class GridLongClickListener implements AdapterView.OnItemLongClickListener
{
  public final PhotoArrangeActivity activity;

  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    DynamicGridView dynamicGridView = this.activity.gridView;
    // Enters edit mode with the pressed cell picked up to be dragged.
    dynamicGridView.startEditMode(position);
    return true;
  }

  public GridLongClickListener(PhotoArrangeActivity activity)
  {
    this.activity = activity;
  }
}
