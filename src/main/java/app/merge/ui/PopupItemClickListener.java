package app.merge.ui;

import f.b.q.y;

/**
 * Keeps the adapter and the row position that the popup menu was opened for.
 */
public class PopupItemClickListener implements y.a {
   public final ConvertAdapter presenter;
   public final int position;

   public PopupItemClickListener(ConvertAdapter presenter, int position) {
      this.presenter = presenter;
      this.position = position;
   }

}
