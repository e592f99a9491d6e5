/*
 * Retrofit interface whose call fetches mp3.json, relative to the base URL, as one AdRecord.
 */
package app.ads;

import app.ads.model.AdRecord;
import retrofit2.Call;
import retrofit2.http.GET;

public interface Mp3Service {
    @GET("mp3.json")
    Call<AdRecord> loadMp3List();
}
