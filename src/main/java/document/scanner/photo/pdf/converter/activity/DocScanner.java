package document.scanner.photo.pdf.converter.activity;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import document.scanner.photo.pdf.converter.R;

import f.b.k.h_2;
import f.b.q.o0;
import f.f.c;

import g.h.d.l.d_2;
import g.j.n2;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class DocScanner extends Application {
    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // The value is not used; the read only touches the class's static state.
        c<WeakReference<h_2>> activityDelegates = h_2.e_4;
        o0.a = true;
        n2.x(this);
        n2.K(getResources().getString(R.string.one_signal_id));
        FirebaseAnalytics.getInstance(this);
        g.h.d.c firebaseApp = g.h.d.c.b();
        firebaseApp.a();
        // Fails at startup with this message if the Crashlytics component is not registered.
        Objects.requireNonNull(firebaseApp.d.a(d_2.class), "FirebaseCrashlytics component is not present.");
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
}
