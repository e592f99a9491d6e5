package app.ads;

import app.ads.model.AdRecord;
import h.i0.f_2;

public interface Mp3Service {
    /**
     * Path is relative to the base URL of whatever client builds this interface.
     */
    @f_2("mp3.json")
    h.b_2<AdRecord> loadMp3List();
}
