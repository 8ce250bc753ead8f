package util;

public class EmailBodyBuilder
{
	/**
	 * The mail text: the body, then the separator, then the app's name.
	 */
	public static String build(String body, String separator, String appName)
	{
		return body + separator + appName;
	}
}
