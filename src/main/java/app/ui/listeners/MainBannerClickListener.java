package app.ui.listeners;

import android.view.View;

import document.scanner.photo.pdf.converter.activity.MainActivity;

/**
 * A banner tap calls searchView.c(true) and does nothing else on the main screen.
 */
public final class MainBannerClickListener implements View.OnClickListener {

  public final MainActivity activity;

  @Override
  public final void onClick(View view) { this.activity.searchView.showSearch(true);
 }


  public MainBannerClickListener(MainActivity paramMainActivity) { this.activity = paramMainActivity; }
}
