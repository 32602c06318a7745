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
import app.ads.AdsLoadCallback;
import document.scanner.photo.pdf.converter.activity.InterstitialAdHelper;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.Timer;

public class HotAppsActivity extends AppCompatActivity {

    public ImageView backButton;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public Timer timer;
    public int currentPage = 0;
    public ArrayList<NativeAdModel.Datass> ads = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Back shows the ad, if one has loaded, and leaves the screen.
        InterstitialAdHelper.showAd();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ad);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // The dialog is shown before the request; AdsLoadCallback dismisses it, or onDestroy.
        progressDialog.show();

        try {
            NativeService api = NativeClient.Getnative().create(NativeService.class);
            // The request is sent asynchronously with app id 4; a NullPointerException while
            // building it is only logged, and the dialog then stays up.
            Call<NativeAdModel> call = api.GetAds("AUTH_KEY_PLACEHOLDER", 4);
            call.enqueue(new AdsLoadCallback(this));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The auto-scroll timer would otherwise keep running after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        // A screen closed before the answer came takes its dialog with it.
        progressDialog.dismiss();
    }
}
