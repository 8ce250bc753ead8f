package util;

public class TextBuilderHelper
{
	public static StringBuilder newBuilder(String text)
	{
		return new StringBuilder(text);
	}
}
