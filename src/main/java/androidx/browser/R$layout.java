/*
 * Integer resource ids for the two browser-actions context menu layouts.
 */
package androidx.browser;

public final class R$layout {
  public static final int browser_actions_context_menu_page = 2131361829;
  
  public static final int browser_actions_context_menu_row = 2131361830;

  private R$layout() {}
}
