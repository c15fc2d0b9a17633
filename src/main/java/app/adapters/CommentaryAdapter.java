/*
 * Binds a match's commentary entries to RecyclerView rows. Every row comes from one shared layout
 * whose ball, wicket and over-end sections are shown or hidden per entry. The constructor copies
 * the entries and looks up the batting team's abbreviation once from the match details.
 * onBindViewHolder then picks a section by the entry's event string and fills it, turning batsman
 * and bowler ids into names through the match details. Each view holder attaches a text watcher to
 * its run view, so writing the ball's score during binding also restyles that view's ring
 * background by the run value.
 */
package app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.NumberParser;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityCommentaryModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityPlayerModel;
import com.calmenex.dreamteam11app.R;

import java.util.ArrayList;

public class CommentaryAdapter extends RecyclerView.Adapter {

    /**
     * Inflates every row and supplies the drawables and colours set during binding.
     */
    public Context context;
    /**
     * Read once in the constructor to find the batting team, and again on each over-end bind to
     * turn batsman and bowler ids into names.
     */
    public EntityMatchDetailsModel matchDetails;

    /**
     * The adapter's own list: the constructor copies the given entries into it with addAll, so
     * later changes to the caller's list are not seen here.
     */
    public ArrayList<EntityCommentaryModel> commentaries = new ArrayList<>();
    // Abbreviation of the team that is currently batting
    public String teamAbbr;

    /**
     * Reads getTeams() and getLiveInning() from the match details, so both must be available at
     * construction time, not only when rows bind.
     */
    public CommentaryAdapter(Context context, ArrayList<EntityCommentaryModel> models, EntityMatchDetailsModel matchDetails) {
        this.context = context;
        this.matchDetails = matchDetails;
        commentaries.addAll(models);
        // The break keeps the first team whose id equals the batting team id; if no team matches,
        // teamAbbr is left null.
        for (int i = 0; i < matchDetails.getTeams().size(); i++) {
            if (matchDetails.getTeams().get(i).getTId() == matchDetails.getLiveInning().
                    getBattingTeamId()) {
                teamAbbr = matchDetails.getTeams().get(i).getAbbr();
                break;
            }
        }
    }

    /**
     * Every position uses the same child layout and holder; onBindViewHolder alone decides which
     * sections of it are visible.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.
                custom_commentary_child_list_item, parent, false);
        return new CommentaryViewHolder(view);

    }

    /**
     * Each branch sets the visibility of both the ball section and the over section, because a
     * recycled holder may still show the sections of the entry it last displayed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentaryViewHolder viewHolder = (CommentaryViewHolder) holder;

        // The event is compared ignoring case, so "Ball" and "BALL" also take this branch. Only
        // "ball" and "wicket" get their own branch; every other event string renders as an
        // over-end row.
        if (commentaries.get(position).getEvent().equalsIgnoreCase("ball")) {
            viewHolder.ballDetails.setVisibility(View.VISIBLE);
            viewHolder.overLayout.setVisibility(View.GONE);
            // Over and ball are joined with a dot, so over 12 and ball 3 show as "12.3".
            viewHolder.overCount.setText(commentaries.get(position).getOver() + "." +
                    commentaries.get(position).getBall());
            // Setting this text fires the holder's text watcher, which picks the ring drawable
            // from the score; the empty-string prefix turns the number into text.
            viewHolder.runView.setText("" + commentaries.get(position).getScore());
            viewHolder.description.setText(commentaries.get(position).getCommentary());
        } else if (commentaries.get(position).getEvent().equalsIgnoreCase("wicket")) {
            // Wicket rows hide the ball section and reuse the over section as a red box, whose
            // white text is the dismissal description prefixed with "Wicket: ".
            viewHolder.ballDetails.setVisibility(View.GONE);
            viewHolder.overLayout.setVisibility(View.VISIBLE);
            viewHolder.overLayout.setBackground(context.getResources().
                    getDrawable(R.drawable.round_red_fill_5dp));
            viewHolder.overEndDescription.setTextColor(context.getResources().
                    getColor(R.color.colorWhite));
            viewHolder.overEndDescription.setText("Wicket: " + commentaries.get(position)
                    .getHowOut());
            // Wicket rows never show the batsman and bowler block, nor an over-end row's score.
            viewHolder.playerLayout.setVisibility(View.GONE);
            viewHolder.teamScore.setText("");
        } else {
            // Over-end row, used for any event that is neither a ball nor a wicket.
            viewHolder.ballDetails.setVisibility(View.GONE);
            viewHolder.overLayout.setVisibility(View.VISIBLE);
            // A recycled wicket holder would keep its red box and white text, so this row sets
            // its own colours.
            viewHolder.overLayout.setBackgroundColor(context.getResources().getColor(R.color.colorLightGray));
            viewHolder.overEndDescription.setTextColor(context.getResources().getColor(R.color.colorBlack));
            // An entry with over 12 and runs 9 reads "End of over 12 (9)".
            viewHolder.overEndDescription.setText("End of over " + commentaries.get(position).getOver() +
                    " (" + commentaries.get(position).getRuns() + ")");
            // The abbreviation resolved once in the constructor goes on the first line and the
            // entry's score on the second, so every over-end row names the same team.
            viewHolder.teamScore.setText(teamAbbr + "\n" + commentaries.get(position).getScore());
            // The player block needs at least two batsmen and two bowlers, since it reads indexes
            // 0 and 1 of both lists. An entry with two batsmen but one bowler hides the whole
            // block.
            if (commentaries.get(position).getBats().size() > 1 && commentaries.get(position)
                    .getBowls().size() > 1) {
                viewHolder.playerLayout.setVisibility(View.VISIBLE);
                EntityPlayerModel player1 = commentaries.get(position).getBats().get(0);
                EntityPlayerModel player2 = commentaries.get(position).getBats().get(1);

                EntityPlayerModel bowler1 = commentaries.get(position).getBowls().get(0);
                EntityPlayerModel bowler2 = commentaries.get(position).getBowls().get(1);

                // Batsman ids are parsed to numbers before the lookup in the match details, and
                // the returned player's title becomes the displayed name.
                viewHolder.player1.setText(matchDetails.getPlayerById(NumberParser.parseNumber(player1.getBatsmanId())).
                        getTitle());
                // Shown as runs, then balls faced in brackets, for example 34 runs off 21 balls as
                // "34 (21)".
                viewHolder.player1Data.setText("" + player1.getRuns() + " (" + player1.getBallsFaced()
                        + ")");
                viewHolder.player2.setText(matchDetails.getPlayerById(NumberParser.parseNumber(player2.getBatsmanId())).
                        getTitle());
                viewHolder.player2Data.setText("" + player2.getRuns() + " (" + player2.getBallsFaced()
                        + ")");

                // Bowlers use their bowler id, not a batsman id, for the same name lookup.
                viewHolder.bowler1.setText(matchDetails.getPlayerById(NumberParser.parseNumber(bowler1.getBowlerId())).
                        getTitle());
                // Bowling figures read overs-maidens-runs conceded-wickets, so 4 overs, 0 maidens,
                // 32 runs and 2 wickets show as "4-0-32-2".
                viewHolder.bowler1Data.setText(bowler1.getOvers() + "-" + bowler1.getMaidens() + "-" +
                        bowler1.getRunsConceded() + "-" + bowler1.getWickets());
                viewHolder.bowler2.setText(matchDetails.getPlayerById(NumberParser.parseNumber(bowler2.getBowlerId())).
                        getTitle());
                viewHolder.bowler2Data.setText(bowler2.getOvers() + "-" + bowler2.getMaidens() + "-" +
                        bowler2.getRunsConceded() + "-" + bowler2.getWickets());
            } else {
                // Hidden here so a recycled holder does not keep the players of another over.
                viewHolder.playerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Guards against the public list being set to null, reporting an empty list instead of
     * throwing.
     */
    @Override
    public int getItemCount() {
        return commentaries == null ? 0 : commentaries.size();
    }

    /**
     * Holds every view of the shared layout so onBindViewHolder can toggle sections without
     * further lookups.
     */
    public class CommentaryViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        // Commentary view variables
        public LinearLayout ballDetails;
        public TextView overCount;
        public TextView runView;
        public TextView description;
        // Over details variables
        public LinearLayout overLayout, playerLayout;
        public TextView overEndDescription;
        public TextView teamScore;

        // Player details variables
        public TextView player1, player1Data, player2, player2Data;

        // Bowler details variables
        public TextView bowler1, bowler1Data, bowler2, bowler2Data;

        public CommentaryViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder keeps its own context because the text watcher loads drawables without
            // going through the adapter.
            context = itemView.getContext();
            ballDetails = itemView.findViewById(R.id.CustomCommentaryChildItem_llBallDetails);
            overCount = itemView.findViewById(R.id.CustomCommentaryChildItem_tvOverCount);

            runView = itemView.findViewById(R.id.CustomCommentaryChildItem_tvRun);
            // textWatcher is set by a field initializer, which Java runs after super returns and
            // before the rest of this constructor, so it is already assigned here. It is attached
            // once per holder and stays across rebinds.
            runView.addTextChangedListener(textWatcher);
            description = itemView.findViewById(R.id.CustomCommentaryChildItem_tvDescription);

            overLayout = itemView.findViewById(R.id.CustomCommentaryChildItem_llOverLayout);
            playerLayout = itemView.findViewById(R.id.CustomCommentaryChildItem_llPlayerModel);
            overEndDescription = itemView.findViewById(R.id.CustomCommentaryChildItem_tvOverEndDescription);
            teamScore = itemView.findViewById(R.id.CustomCommentaryChildItem_tvTeamScore);


            player1 = itemView.findViewById(R.id.CustomCommentaryChildItem_tvPlayer1);
            player1Data = itemView.findViewById(R.id.CustomCommentaryChildItem_tvPlayer1Data);
            player2 = itemView.findViewById(R.id.CustomCommentaryChildItem_tvPlayer2);
            player2Data = itemView.findViewById(R.id.CustomCommentaryChildItem_tvPlayer2Data);

            bowler1 = itemView.findViewById(R.id.CustomCommentaryChildItem_tvBowler1);
            bowler1Data = itemView.findViewById(R.id.CustomCommentaryChildItem_tvBowler1Data);
            bowler2 = itemView.findViewById(R.id.CustomCommentaryChildItem_tvBowler2);
            bowler2Data = itemView.findViewById(R.id.CustomCommentaryChildItem_tvBowler2Data);
        }

        /**
         * Restyles runView whenever its text changes; only afterTextChanged does any work.
         */
        public TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text skips parsing and leaves the current background as it is.
                if (editable.toString().length() > 0) {
                    // The parsed run value picks the ring: 4 or 6 gives blue, 0 gives gray, and
                    // any other value, such as 1 or 2, gives green.
                    switch (NumberParser.parseNumber(editable.toString())) {
                        case 4:
                        case 6:
                            runView.setBackground(context.getResources().
                                    getDrawable(R.drawable.ring_blue));
                            break;
                        case 0:
                            runView.setBackground(context.getResources().
                                    getDrawable(R.drawable.ring_gray));
                            break;
                        default:
                            runView.setBackground(context.getResources().
                                    getDrawable(R.drawable.ring_green));
                            break;
                    }
                }
            }
        };
    }
}
