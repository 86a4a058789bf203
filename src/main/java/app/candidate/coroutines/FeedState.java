/*
 * Exposes feed screen state through getters: five UIState sections, the current query, a loading
 * flag and the item list.
 */
package app.candidate.coroutines;

import com.lordazo.features.core.domain.model.UIState;

import java.util.List;

public interface FeedState {

    UIState getPopularState();

    UIState getLatestState();

    UIState getSearchState();

    UIState getDetailState();

    UIState getFeaturedState();

    String getQuery();

    boolean isLoading();

    List getItems();
}
