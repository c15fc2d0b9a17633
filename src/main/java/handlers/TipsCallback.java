package handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TipsAdapter;

import com.calmenex.dreamteam11app.Activity.UserModule.FAQActivity;

import java.util.ArrayList;

/**
 * Shows the tips list ("all") in a TipsAdapter, or the no-data layout when it is empty or missing.
 */
public final class TipsCallback extends FaqCallback {

    public TipsCallback(FAQActivity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.Adapter<?> adapter(ArrayList<Object> list) {
        return new TipsAdapter(activity.context, list);
    }
}
