/*
 * Shares the item currently shown on the info screen as plain text through the system share
 * chooser, after the click sound and button animation.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.priririo.englishessay.activity.InfoActivity;

public class InfoShareListener implements View.OnClickListener
{
    public final InfoActivity activity;

    public InfoShareListener(InfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.playEffect("click.mp3");
        activity.clearAnimations();
        activity.shareButton.startAnimation(activity.enterAnimation);
        // Shares the title and body. After paging, descriptionView holds parsed HTML, so toString
        // gives text without tags.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // Title and body are joined with a blank line between them. Both are read from the views,
        // not from activity.items, so the shared text matches what is on screen.
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                activity.titleView.getText().toString() + "\n\n" +
                        activity.descriptionView.getText().toString());
        activity.startActivity(Intent.createChooser(sharingIntent,
                "Share App"));
    }
}
