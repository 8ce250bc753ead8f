/*
 * Home screen handler that opens QuescatActivity on the "favorite" page titled "Favorites". Before
 * that it stops home animations, fades the favorites button and plays a click.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.QuescatActivity;
import com.priririo.englishessay.activity.StartActivity;

public class StartFavoritesClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartFavoritesClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Home animations are cleared before this button's fade starts.
        this.activity.clearHomeAnimations();
        activity.favoritesButton.startAnimation(activity.fadeAnimation);
        this.activity.playEffect("click.mp3");
        Intent intent = new Intent(this.activity, QuescatActivity.class);
        intent.putExtra("categoryname", "Favorites");
        intent.putExtra("pagename", "favorite");
        this.activity.startActivity(intent);
        // Follows startActivity directly so that left_in and left_out animate this switch.
        this.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);

    }
}
