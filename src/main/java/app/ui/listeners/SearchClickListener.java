package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.MainActivity;

/**
 * The search button opens the search bar and does nothing else on the main screen.
 */
public final class SearchClickListener implements View.OnClickListener {

  public final MainActivity activity;

  /**
   * Opens the main screen's search bar; showSearch is passed true so the bar animates in.
   */
  @Override
  public final void onClick(View view) { this.activity.searchView.showSearch(true);
 }


  public SearchClickListener(MainActivity activity) { this.activity = activity; }
}
