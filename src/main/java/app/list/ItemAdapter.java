/*
 * Backs a RecyclerView list of EssayItem rows, and pageName selects the row layout and what a tap
 * opens. onCreateViewHolder inflates a layout for the page, and ItemViewHolder looks up whichever
 * views that layout has. onBindViewHolder fills the views that were found and attaches an
 * ItemClickListener, which reads this adapter's public fields and writes launchIntent and
 * selectedView back. ItemFilter replaces items with a filtered list while allItems keeps the full
 * list.
 */
package app.list;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priririo.englishessay.R;

import java.util.List;

import model.EssayItem;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder>
{
	public Context context;
	/**
	 * List currently shown. getItemCount and onBindViewHolder read it, and
	 * ItemFilter.publishResults replaces it.
	 */
	public List<EssayItem> items;
	/**
	 * Full list that ItemFilter searches. The constructor sets it to the same list object as
	 * items.
	 */
	public List<EssayItem> allItems;
	public Intent launchIntent;

	/**
	 * Row tapped last, so the next tap can stop its animation.
	 */
	public View selectedView;
	public Animation animation;
	public String pageName;
	public int screenWidth;
	public MediaPlayer mediaPlayer;

	public ItemAdapter(Context context, List<EssayItem> items, int screenWidth, String pageName)
	{
		this.context = context;
		this.items = items;
		this.allItems = items;
		// Tap animation loaded once here and shared by every row's click listener.
		this.animation = AnimationUtils.loadAnimation (context, R.anim.row_tap);
		this.screenWidth = screenWidth;
		this.pageName = pageName;
	}

	@Override
	public int getItemCount()
	{
		return items.size ();
	}

	@Override
	public ItemViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		// row_essay is the default for any pageName not matched below, including "subcategory".
		// viewType is not used.
		View view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.row_essay, parent, false);
		if (pageName.equals ("poet"))
			view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.row_category, parent, false);
		else if (pageName.equals ("info"))
			view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.row_info, parent, false);
		else if (pageName.equals ("favorite"))
			view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.row_favorite, parent, false);
		else if (pageName.equals ("chapterread"))
			view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.row_stats, parent, false);
		return new ItemViewHolder (view);
	}

	@Override
	public void onBindViewHolder (ItemViewHolder holder, int position)
	{
		// Row layouts differ, so count, summary and progress views can be null, but titleView and
		// rowLayout are used unchecked, so every row layout must contain labelTitle and
		// currentRowLayout.
		EssayItem essay = items.get (position);
		holder.titleView.setText (essay.title);
		if (holder.summaryView != null) holder.summaryView.setText (essay.categoryName);
		// On "chapterread" the count shows read/total, e.g. readCount 3 and count 10 give "3/10".
		// Other pages show just "10".
		if (holder.countView != null) holder.countView.setText (pageName.equals ("chapterread") ? essay.readCount + "/" + essay.count : String.valueOf (essay.count));
		if (holder.progressBar != null)
		{
			holder.progressBar.setMax (essay.count);
			holder.progressBar.setProgress (essay.readCount);
		}
		// A new listener per bind ties the click to the essay now at this position, even when the
		// holder is recycled.
		holder.rowLayout.setOnClickListener (new ItemClickListener (this, essay));
	}

	/**
	 * Builds a fresh MediaPlayer on each call, loads click.mp3 from assets and prepares it
	 * synchronously before starting. Any exception is printed and the click goes on without sound.
	 */
	void playClickSound() {
		try {
			mediaPlayer = new MediaPlayer();
			AssetFileDescriptor afd = context.getAssets().openFd("click.mp3");
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mediaPlayer.prepare();
			mediaPlayer.setVolume(1f, 1f);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				// Each player releases itself when playback finishes.
				public void onCompletion(MediaPlayer mp) { mp.release(); } });
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) { mp.start(); } });
		} catch (Exception e) { e.printStackTrace(); }
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder
	{
		public TextView titleView;
		public TextView countView;
		public TextView summaryView;
		public TextView dateView;
		public LinearLayout rowLayout;
		public ProgressBar progressBar;
		public ImageView iconView;

		/**
		 * findViewById gives null for ids absent from the inflated layout, so only the views that
		 * layout defines are set.
		 */
		public ItemViewHolder(View view)
		{
			super (view);
			titleView = view.findViewById (R.id.labelTitle);
			summaryView = view.findViewById (R.id.labelSummary);
			rowLayout = view.findViewById (R.id.currentRowLayout);
			dateView = view.findViewById (R.id.labelDate);
			countView = view.findViewById (R.id.labelCount);
			progressBar = view.findViewById (R.id.progressBar);
			iconView = view.findViewById (R.id.imageIcon);
		}
	}
}
