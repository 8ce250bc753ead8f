/*
 * Toggles the like mark on the essay shown in the story screen. It builds a copy of the item with
 * mark flipped, updates activity.likeState and the like icon, stores the copy back into
 * activity.essays and then starts a StoryBookmarkTask for the activity.
 */
package app.listener;

import android.view.View;

import com.priririo.englishessay.activity.StoryActivity;

import model.EssayItem;

public class StoryLikeListener implements View.OnClickListener
    {
        public final StoryActivity activity;

        public StoryLikeListener(StoryActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            activity.clearAllAnimations();
            activity.playEffect("click.mp3");
            activity.likeView.startAnimation(activity.fadeInAnimation);
            EssayItem item = new EssayItem();
            item.id = activity.essays.get(activity.position).id;
            item.categoryName = activity.essays.get(activity.position).categoryName;
            item.title = activity.essays.get(activity.position).title;
            item.description = activity.essays.get(activity.position).description;
            item.favourite = activity.essays.get(activity.position).favourite;
            // A mark of 0 becomes 1 with the filled icon, and any other value becomes 0. Every
            // other field, favourite included, is copied unchanged.
            if (activity.essays.get(activity.position).mark == 0)
            {
                activity.likeState = 1;
                activity.likeView.setBackgroundResource(com.priririo.englishessay.R.drawable.like);
            }
            else
            {
                activity.likeState = 0;
                activity.likeView.setBackgroundResource(com.priririo.englishessay.R.drawable.like_second);
            }
            item.mark = activity.likeState;
            // The entry is replaced before the task starts, in the same order as in
            // StoryBookmarkListener.
            activity.essays.set(activity.position, item);
            new StoryBookmarkTask(activity).execute();
        }
    }
