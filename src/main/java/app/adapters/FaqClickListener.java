/*
 * Gives FAQ rows accordion behaviour: a click closes every other FAQ entry, flips the clicked one
 * and rebinds the whole list. The position and model are fixed when the row is bound.
 */
package app.adapters;

import android.view.View;

import com.calmenex.dreamteam11app.Models.RestApi.AppFaqModel;

public final class FaqClickListener implements View.OnClickListener {

    public final FaqAdapter adapter;
    public final int position;
    public final AppFaqModel model;

    public FaqClickListener(FaqAdapter adapter, int position, AppFaqModel model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (i != position) {
                if (adapter.items.get(i) instanceof AppFaqModel) {
                    ((AppFaqModel) adapter.items.get(i)).setIsOpen(false);
                }
            }
        }

        ((AppFaqModel) adapter.items.get(position)).setIsOpen(!model.getIsOpen());
        // A full rebind is needed because entries other than the clicked one may have closed.
        adapter.notifyDataSetChanged();
    }
}
