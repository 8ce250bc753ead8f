package util;

public class QueryFormatter
{
	/**
	 * Joins the parts into one query string.
	 */
	public static String concat(Object... parts)
	{
		StringBuilder query = new StringBuilder();
		for (Object part : parts)
		{
			query.append(part);
		}
		return query.toString();
	}
}
