/*
 * Lists players with their name and type. A row shows the logo when there is a URL and otherwise a
 * text badge of initials. Each bind also registers a click through the application's click helper,
 * with a VideoSelectionClickListener that carries this adapter and the bound position. The player
 * list is filled from the constructor's list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityPlayerModel;
import com.calmenex.dreamteam11app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Picasso;

import app.core.BaseApplication;
import app.ui.ScreenMetrics;

import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter {
    public Context context;
    public PlayerClickListener listener;
    public ArrayList<EntityPlayerModel> players = new ArrayList<>();

    public PlayerAdapter(Context context, ArrayList<EntityPlayerModel> players,
                         PlayerClickListener listener) {
        this.context = context;
        this.listener = listener;
        // addAll throws on a null list. The adapter keeps its own list, so later changes to the
        // caller's list are not shown.
        this.players.addAll(players);
    }

    @Override
    public int getItemCount() {
        return players == null ? 0 : players.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;

        viewHolder.nameView.setText(players.get(position).getTitle());
        viewHolder.typeView.setText(players.get(position).getPlayerTypeString());

        // getLogoUrl must not return null, because isEmpty is called on it. An empty URL shows the
        // letter badge and hides the image.
        if (players.get(position).getLogoUrl().isEmpty()) {
            viewHolder.letterView.setVisibility(View.VISIBLE);
            viewHolder.logoView.setVisibility(View.GONE);

            // Initials of the first one or two words of the name, "T" when none can be taken
            String title = players.get(position).getTitle();
            String letters;
            if (!(title == null ? "" : title).isEmpty()) {
                String[] words = title.split(" ");
                int count = words.length;
                // Traced through the branches: "ab cd" gives "ab", shown as "AB". "Sam" gives "S".
                // A one-letter name such as "x" fails the length test and gives "T". "Sam  Lee"
                // splits into "Sam", "", "Lee", and the empty second word gives "S". "  Sam"
                // starts with an empty word and gives "T". A name made only of spaces splits into
                // no words, which reaches the count <= 1 branch and gives "T" without any
                // indexing.
                if (count == 1 && title.trim().length() > 1 && words[0].length() > 0) {
                    letters = Character.toString(words[0].charAt(0));
                } else if (count <= 1) {
                    letters = "T";
                } else if (words[0].length() > 0 && words[1].length() > 0) {
                    letters = Character.toString(words[0].charAt(0)) + Character.toString(words[1].charAt(0));
                } else if (words[0].length() <= 0) {
                    letters = "T";
                } else {
                    letters = Character.toString(words[0].charAt(0));
                }
            } else {
                letters = "T";
            }
            // toUpperCase uses the default locale.
            viewHolder.letterView.setText(letters.toUpperCase());
        } else {
            // The letter badge is hidden because a recycled row may have shown it for an earlier
            // player without a logo.
            Picasso.get().load(players.get(position).getLogoUrl()).into(viewHolder.logoView, null);
            viewHolder.logoView.setVisibility(View.VISIBLE);
            viewHolder.letterView.setVisibility(View.GONE);
        }

        // The listener carries the position from this bind, so it stays correct only until the
        // list changes and the row is bound again.
        BaseApplication.getClickHelper().setClickEnabled(viewHolder.itemView,
                true, new VideoSelectionClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_team_player_item_view, parent, false);
        return new PlayerViewHolder(view);
    }

    public interface PlayerClickListener {
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public TextView nameView, typeView, letterView;
        public ShapeableImageView logoView;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            // The corner radius below uses this holder's own view context rather than the
            // adapter's context.
            this.context = itemView.getContext();

            logoView = itemView.findViewById(R.id.CustomTeamPlayerListItem_ivPlayerIcon);
            ShapeAppearanceModel shapeAppearanceModel = logoView.getShapeAppearanceModel();

            // The builder copies the existing shape and sets every corner to a 20 dp radius, which
            // is converted to pixels for this screen.
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
            builder.setAllCorners(CornerFamily.ROUNDED,
                    ScreenMetrics.getInstance().dpToPx(20F, context)
            );
            logoView.setShapeAppearanceModel(builder.build());

            nameView = itemView.findViewById(R.id.CustomTeamPlayerListItem_tvPlayerName);
            typeView = itemView.findViewById(R.id.CustomTeamPlayerListItem_tvPlayerType);
            letterView = itemView.findViewById(R.id.CustomTeamPlayerListItem_tvPlayerLetter);
        }
    }
}
