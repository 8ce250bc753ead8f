/*
 * Filters the adapter's rows by title prefix and then swaps them into the adapter.
 * performFiltering builds the matching list from allItems, and publishResults installs it as items
 * and refreshes the view.
 */
package app.list;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;

import model.EssayItem;

public class ItemFilter extends Filter
{
	public final ItemAdapter adapter;

	public ItemFilter(ItemAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint)
	{
		// The rows go only into the results: adapter.items is swapped on the main thread.
		FilterResults results = new FilterResults ();
		String cache = constraint.toString ();
		// An empty query restores the full list.
		if (TextUtils.isEmpty (cache)) results.values = adapter.allItems;
		else
		{
			ArrayList<EssayItem> filtered = new ArrayList<EssayItem> ();
			for (EssayItem essay: adapter.allItems)
			{
				// The match ignores case and tests the start of the title only, e.g. "ab" matches
				// "About Books" but not "Drab Days".
				if (essay.title.toLowerCase ().startsWith (cache.toLowerCase ()))
				{
					filtered.add (essay);
				}
			}
			results.values = filtered;
		}
		return results;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results)
	{
		adapter.items = (ArrayList<EssayItem>) results.values;
		// Every row is redrawn, because the whole list was replaced.
		adapter.notifyDataSetChanged ();
	}
}
