package app.listener;

import androidx.appcompat.widget.SearchView;

import com.priririo.englishessay.activity.QuescatActivity;

/**
 * Holds the activity; this class declares no methods of its own.
 */
public class QuescatSearchListener implements SearchView.l_2 {
    public final QuescatActivity activity;

    public QuescatSearchListener(QuescatActivity activity) {
        this.activity = activity;
    }
}
