/*
 * Shows one ball of commentary per row as the ball's score inside a coloured ring. Binding only
 * sets the score text, and the holder's text watcher reacts to that text change by picking the
 * ring drawable, so colouring follows each bind without a separate call.
 */
package app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityCommentaryModel;
import com.calmenex.dreamteam11app.R;

import app.ui.NumberParser;

import java.util.ArrayList;

public class BallAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds its own list, filled from the constructor's list, so later changes to the caller's
     * list do not reach this adapter.
     */
    public ArrayList<EntityCommentaryModel> commentaries = new ArrayList<>();

    public BallAdapter(Context context, ArrayList<EntityCommentaryModel> commentaries) {
        this.context = context;
        // addAll throws NullPointerException on a null list, so a null argument fails at
        // construction.
        this.commentaries.addAll(commentaries);
    }

    @Override
    public int getItemCount() {
        return commentaries == null ? 0 : commentaries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BallViewHolder viewHolder = (BallViewHolder) holder;
        // Concatenating with an empty string turns whatever getScore returns into text, and
        // setText then fires runsWatcher for this row.
        viewHolder.runsView.setText("" + commentaries.get(position).getScore());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_ball_item_view, parent, false);
        return new BallViewHolder(view);
    }

    public class BallViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public TextView runsView;

        public BallViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            runsView = itemView.findViewById(R.id.CustomBallItem_tvRuns);
            // runsWatcher is a field initializer, which Java runs after super() and before this
            // line, so it is already set here. It is added once per holder, so recycled rows keep
            // a single watcher.
            runsView.addTextChangedListener(runsWatcher);
        }

        // Colours the ball ring according to the runs shown
        public TextWatcher runsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text keeps the previous background. Otherwise "W" in any case is tested
                // first, then 6, 4 and 0, and any other number gets green. For example, a text
                // that parses to 4 gives ring_blue, and one that parses to 2 gives ring_green.
                if (s.toString().length() > 0) {
                    int number = NumberParser.parseNumber(s.toString());
                    if (s.toString().equalsIgnoreCase("W"))
                        runsView.setBackground(context.getResources().getDrawable(R.drawable.ring_red));
                    else if (number == 6)
                        runsView.setBackground(context.getResources().getDrawable(R.drawable.ring_perpal));
                    else if (number == 4)
                        runsView.setBackground(context.getResources().getDrawable(R.drawable.ring_blue));
                    else if (s.toString().equalsIgnoreCase("W"))
                        runsView.setBackground(context.getResources().getDrawable(R.drawable.ring_primary_fill));
                    else if (number == 0)
                        runsView.setBackground(context.getResources().getDrawable(R.drawable.ring_gray));
                    else
                        runsView.setBackground(context.getResources().getDrawable(R.drawable.ring_green));
                }
            }
        };
    }
}
