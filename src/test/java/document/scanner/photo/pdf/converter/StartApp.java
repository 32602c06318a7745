/*
 * Drives the app from its launcher entry to the main screen under Robolectric and saves a PNG of
 * each screen it reaches. The activity is found by resolving a MAIN/LAUNCHER intent in the
 * package. Its successor is taken from the intent the splash starts once the looper has run 4.5 s,
 * and each is built through setup() so it is laid out before shoot draws it. The fixed
 * w411dp-h891dp qualifier and native graphics mode give every PNG the same size and real pixels.
 */
package document.scanner.photo.pdf.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does: the manifest's launcher activity, then each screen it
 * opens, written as a PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    /**
     * Idling the main looper first runs queued posts, so the drawing includes them. The bitmap
     * takes the decor view's laid-out size, and Bitmap.createBitmap throws on a zero width or
     * height, so this needs an activity that has been through setup(). A file with the same name
     * is overwritten, and PNG is lossless, so the quality argument has no effect.
     */
    static void shoot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match and throws IndexOutOfBoundsException when nothing in the package
        // resolves.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, launcher.activityInfo.name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        shoot(splash, "1-splash");
        // Runs every post that falls due within 4.5 s of looper time. getNextStartedActivity
        // returns null if the splash starts nothing by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shoot(main, "2-main-permission");
        // The user allows storage access: the list loads and the first-run guides show.
        main.findViewById(R.id.button_per).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(TestFiles.STORAGE);
        // Each 0 is PackageManager.PERMISSION_GRANTED, one for each of the three entries in
        // STORAGE. The grant on the shadow comes first, so permission checks made during this
        // callback succeed.
        main.onRequestPermissionsResult(100, TestFiles.STORAGE, new int[]{0, 0, 0});
        shoot(main, "3-main-guide");
        android.view.ViewGroup decor = (android.view.ViewGroup) main.getWindow().getDecorView();
        // Removes the guide views from the top of the decor, one per pass. The loop ends only once
        // dismiss leaves something other than a GuideView as the decor's last child.
        while (decor.getChildAt(decor.getChildCount() - 1) instanceof smartdevelop.ir.eram.showcaseviewlib.GuideView) {
            ((smartdevelop.ir.eram.showcaseviewlib.GuideView) decor.getChildAt(decor.getChildCount() - 1)).dismiss();
        }
        shoot(main, "4-main");
    }
}
