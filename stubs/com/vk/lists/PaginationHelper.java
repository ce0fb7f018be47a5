// Stand-in for com.vk.lists.PaginationHelper of VK's lists library, which no registry serves: the pager of a list
// (its page size, offset and whether more pages follow), its builder and the provider of its pages, with the members
// the kit's friends picker calls. Attached to a list it loads the first page from its provider. Its pages are lists of
// the kit's users, the only pages the carried code gives it.
package com.vk.lists;

import com.vk.superapp.api.dto.user.WebUserShortInfo;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;

public class PaginationHelper {

    public interface PagedDataProviderWithOffset {
        Observable<List<WebUserShortInfo>> reload(PaginationHelper helper, boolean isPullToRefresh);

        Observable<List<WebUserShortInfo>> loadNext(int offset, PaginationHelper helper);

        void onNewData(Observable<List<WebUserShortInfo>> observable, boolean isReload, PaginationHelper helper);
    }

    public static Builder createWithOffset(PagedDataProviderWithOffset provider) {
        return new Builder(provider);
    }

    private final PagedDataProviderWithOffset provider;
    private final int pageSize;
    private int offset;
    private boolean hasMore = true;

    PaginationHelper(PagedDataProviderWithOffset provider, int pageSize) {
        this.provider = provider;
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    void reload() {
        offset = 0;
        provider.onNewData(provider.reload(this, false), true, this);
    }

    public static class Builder {
        private final PagedDataProviderWithOffset provider;
        private int pageSize = 20;

        Builder(PagedDataProviderWithOffset provider) {
            this.provider = provider;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /** The number of rows before the end at which the next page would load: not used here. */
        public Builder setPreloadCount(int preloadCount) {
            return this;
        }

        PaginationHelper build() {
            return new PaginationHelper(provider, pageSize);
        }
    }
}
