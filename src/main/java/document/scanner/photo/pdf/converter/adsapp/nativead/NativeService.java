/*
 * Declares a form-encoded POST to ad-list that sends the key as an AuthorizationKey header and
 * app_id as a form field, for example app_id=4.
 */
package document.scanner.photo.pdf.converter.adsapp.nativead;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface NativeService {


    @FormUrlEncoded
    @POST("ad-list")
    Call<NativeAdModel> GetAds(@Header("AuthorizationKey") String Authorization_key, @Field("app_id") int app_id);

}
