package document.scanner.photo.pdf.converter.adsapp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.adsapp.nativead.NativeAdModel;
import document.scanner.photo.pdf.converter.adsapp.nativead.NativeClient;
import document.scanner.photo.pdf.converter.adsapp.nativead.NativeService;
import document.scanner.photo.pdf.converter.callback.HotAppsCallback;

import java.util.ArrayList;
import java.util.Timer;

public class HotAppsActivity extends AppCompatActivity {

    public ImageView backButton;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public Timer timer;
    public int KEY_ITRAT = 0;
    public ArrayList<NativeAdModel.Datass> ads = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Back only shows an ad and never finishes this activity by itself.
        InterstitialAdHelper.showAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ad);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // The dialog is shown before the request; dismissing it is left to HotAppsCallback.
        progressDialog.show();

        try {
            NativeService api = NativeClient.Getnative().b(NativeService.class);
            // The request is sent asynchronously with app id 4; a NullPointerException while
            // building it is only logged, and the dialog then stays up.
            q.d_2<NativeAdModel> call = api.GetAds("AUTH_KEY_PLACEHOLDER", 4);
            call.M(new HotAppsCallback(this));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
