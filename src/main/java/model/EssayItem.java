/*
 * Public fields only, with no logic; fields that a query leaves unset stay 0 or null.
 */
package model;

/**
 * One row of essay.db: an essay, a category or a writing-technique entry, as EssayDatabase fills it.
 */
public class EssayItem
{
	public int id, position, count, readCount, categoryId, favourite, mark;
	public String title, categoryName, description;
}
