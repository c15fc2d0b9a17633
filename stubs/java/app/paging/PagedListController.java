// Stand-in for a library-internal paging type: a paged list whose loader fetches the next page.
package app.paging;

import app.model.PageItem;

public class PagedListController {
    public PageLoader loader;

    public interface PageLoader {
        void loadPage(PageItem item, int page);
    }
}
