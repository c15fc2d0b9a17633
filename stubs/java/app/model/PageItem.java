// Stand-in for a library-internal paging type: the item whose following page is loaded.
package app.model;

public class PageItem {
}
