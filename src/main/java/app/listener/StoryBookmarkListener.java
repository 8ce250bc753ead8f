/*
 * Toggles the bookmark on the essay shown in the story screen. It copies that essay into a new
 * EssayItem with favourite flipped, records the new state in activity.bookmarkState, updates the
 * icon and shows a toast. It then replaces the list entry and starts a StoryRemoveTask for the
 * activity.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import com.priririo.englishessay.activity.StoryActivity;

import model.EssayItem;

public class StoryBookmarkListener implements View.OnClickListener
    {
        public final StoryActivity activity;

        public StoryBookmarkListener(StoryActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            activity.clearAllAnimations();
            activity.playEffect("click.mp3");
            activity.bookmarkImage.startAnimation(activity.fadeInAnimation);
            EssayItem item = new EssayItem();
            item.id = activity.essays.get(activity.position).id;
            item.categoryName = activity.essays.get(activity.position).categoryName;
            item.title = activity.essays.get(activity.position).title;
            item.description = activity.essays.get(activity.position).description;
            item.mark = activity.essays.get(activity.position).mark;
            // Only 0 counts as not bookmarked: 0 becomes 1, and any other value becomes 0.
            if (activity.essays.get(activity.position).favourite == 0)
            {
                activity.bookmarkState = 1;
                activity.bookmarkImage.setBackgroundResource(com.priririo.englishessay.R.drawable.bookmark);
                Toast.makeText(activity, "Bookmarked", Toast.LENGTH_SHORT).show();
            }
            else
            {
                activity.bookmarkState = 0;
                activity.bookmarkImage.setBackgroundResource(com.priririo.englishessay.R.drawable.second_bookmark);
                Toast.makeText(activity, "Removed Bookmark", Toast.LENGTH_SHORT).show();
            }
            item.favourite = activity.bookmarkState;
            // The list entry is replaced before the task is started, so activity.essays already
            // holds the toggled item when the task runs.
            activity.essays.set(activity.position, item);
            new StoryRemoveTask(activity).execute();
        }
    }
