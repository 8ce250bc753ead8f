/*
 * Advances the info screen to the next entry of activity.items. It moves the shared position index
 * and shows that entry's title and HTML body. At the last entry the index is stepped back, so the
 * screen stays where it is.
 */
package app.listener;

import android.os.Build;
import android.text.Html;
import android.view.View;

import com.priririo.englishessay.activity.InfoActivity;

public class InfoNextParagraphListener implements View.OnClickListener
    {
        public final InfoActivity activity;

        public InfoNextParagraphListener(InfoActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            activity.resetSpeech();
            activity.clearAnimations();
            activity.playEffect("click.mp3");
            activity.nextButton.startAnimation(activity.enterAnimation);
            // Pre-increment then revert: with 5 items and position 4, position becomes 5, fails
            // the check and returns to 4, so position never leaves the list.
            if (++activity.position < activity.items.size())
            {
                activity.categoryName = activity.items.get(activity.position).title;
                // The title goes to titleView and the HTML body to descriptionView.
                // InfoSpeakListener and InfoShareListener read them in that order.
                activity.titleView.setText(activity.categoryName);
                // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    activity.descriptionView.setText(Html.fromHtml(activity.items.get(
                            activity.position).description, Html.FROM_HTML_MODE_COMPACT));
                }
                else
                {
                    activity.descriptionView.setText(Html.fromHtml(activity.items.get(activity.position).description));
                }
            }
            else
            {
                activity.position--;
            }
        }
    }
