/*
 * Home screen handler that opens QuescatActivity on the "info" page titled "Essay Writing
 * Techniques". Before that it stops home animations, fades the techniques button and plays a
 * click.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.QuescatActivity;
import com.priririo.englishessay.activity.StartActivity;

public class StartEssayTechniquesClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartEssayTechniquesClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearHomeAnimations();
        activity.techniquesButton.startAnimation(activity.fadeAnimation);
        this.activity.playEffect("click.mp3");
        Intent intent = new Intent(this.activity, QuescatActivity.class);
        // Extras are looked up by key, so these key strings must match what QuescatActivity reads.
        intent.putExtra("categoryname", "Essay Writing Techniques");
        intent.putExtra("pagename", "info");
        this.activity.startActivity(intent);
        // Called right after startActivity so that the left slide applies to this transition.
        this.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);

    }
}
