/*
 * Application subclass that sets up app-wide services when the process starts, before any activity
 * is created. It enables AppCompat vector drawables from resources, initialises OneSignal push
 * with the ID from string resources, and starts Firebase Analytics, Crashlytics, Audience Network
 * and Google Mobile Ads.
 */
package document.scanner.photo.pdf.converter.activity;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import document.scanner.photo.pdf.converter.R;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;

import java.util.Objects;

public class DocScanner extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        OneSignal.initWithContext(this);
        // The app ID is set after initWithContext.
        OneSignal.setAppId(getResources().getString(R.string.one_signal_id));
        FirebaseAnalytics.getInstance(this);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // Throws NullPointerException with this message at startup if Crashlytics returns null.
        Objects.requireNonNull(FirebaseCrashlytics.getInstance(), "FirebaseCrashlytics component is not present.");
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
}
