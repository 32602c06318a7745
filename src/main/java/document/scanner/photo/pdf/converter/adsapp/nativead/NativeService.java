package document.scanner.photo.pdf.converter.adsapp.nativead;

import q.d_2;
import q.h0.c;
import q.h0.e_2;
import q.h0.i_2;
import q.h0.o_2;

public interface NativeService {


    /**
     * Form-encoded POST to ad-list; the key is sent as a header and app_id as a form field.
     */
    @e_2
    @o_2("ad-list")
    d_2<NativeAdModel> GetAds(@i_2("AuthorizationKey") String Authorization_key, @c("app_id") int app_id);

}
