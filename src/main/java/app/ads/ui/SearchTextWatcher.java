/*
 * Toggles a view on MainActivity as the user types; each text change checks whether the new text
 * has any non-whitespace character.
 */
package app.ads.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.DorriLin.MusicVideoDownloader.activity.MainActivity;

/**
 * Hides the activity's text dependent view while the entered text is blank
 */
public class SearchTextWatcher implements TextWatcher {

    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity){
        this.activity =activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes whitespace-only input count as blank, so "  " gives GONE while " a" gives
        // VISIBLE; onTextChanged is the only callback that acts.
        if (s.toString().trim().length()==0){
            activity.textDependentView.setVisibility(View.GONE);
        } else
            activity.textDependentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
