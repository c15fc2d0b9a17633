package dashboard;

import app.adapters.MatchListAdapter;

// Item selection listener of MatchListAdapter bound to the home fragment
public class FragmentHolder implements MatchListAdapter.ItemSelectionListener {

    /**
     * Only stores the fragment. No selection methods are overridden here.
     */
    public final DashboardHomeFragment fragment;

    public FragmentHolder(DashboardHomeFragment fragment) {
        this.fragment = fragment;
    }

}
