package app.ui.listeners;

import document.scanner.photo.pdf.converter.activity.MainActivity;

/**
 * Only holds a MainActivity reference and adds no behaviour.
 */
public class MainActivityRef extends g.e.a.l_2 {
    public final MainActivity mainActivity;

    public MainActivityRef(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
