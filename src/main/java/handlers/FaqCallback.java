package handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FaqAdapter;

import callback.ScreenCallback;

import com.calmenex.dreamteam11app.Activity.UserModule.FAQActivity;

import java.util.ArrayList;

/**
 * Shows the FAQ list ("all") in a FaqAdapter, or the no-data layout when it is empty or missing.
 */
public class FaqCallback extends ScreenCallback<FAQActivity, Object> {

    public FaqCallback(FAQActivity activity) {
        super(activity);
    }

    public RecyclerView.Adapter<?> adapter(ArrayList<Object> list) {
        return new FaqAdapter(activity.context, list);
    }

    @Override
    public void onSuccess(Object result) {
        activity.hideProgress();
        // A missing "all" key arrives as null and counts as empty.
        ArrayList<Object> list = result == null ? new ArrayList<>() : (ArrayList<Object>) result;
        if (list.size() > 0) {
            activity.listView.setAdapter(adapter(list));
            activity.dataLayout.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
        } else {
            activity.dataLayout.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
