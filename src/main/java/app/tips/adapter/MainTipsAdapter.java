/*
 * Binds six parallel string lists, indexed by adapter position, into rows inflated from tip_row,
 * and loads the two logo addresses with Glide. The row count comes from the home list alone, so
 * the time, away and prediction lists must be at least as long or binding throws. The logo lists
 * may be shorter, and a missing entry becomes null. Each bind builds an intent that carries the
 * card's values and sets it as the row's click action, which opens the detail screen the
 * constructor chose.
 */
package app.tips.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennetia.Dailytips.R;
import com.fennetia.Dailytips.Tip;

import java.util.ArrayList;

/**
 * One row a betting card: time, teams, prediction and the two logos. Tapping a row opens the detail
 * screen with that card's values as extras.
 */
public class MainTipsAdapter extends RecyclerView.Adapter<MainTipsAdapter.CardHolder> {
    private final Context context;
    private final ArrayList<String> homelist, timelist, awaylist, predictlist, homelogolist, awaylogolist;
    /**
     * Activity class that every tapped row opens: Tip through the public constructor, or whatever
     * a subclass in this package passes.
     */
    private final Class<?> detailScreen;

    public MainTipsAdapter(Context context, ArrayList<String> homelist, ArrayList<String> timelist,
                           ArrayList<String> awaylist, ArrayList<String> predictlist,
                           ArrayList<String> homelogolist, ArrayList<String> awaylogolist) {
        this(context, homelist, timelist, awaylist, predictlist, homelogolist, awaylogolist, Tip.class);
    }

    /**
     * Package-private, so only classes in this package, such as ContentTipsAdapter, can choose the
     * detail screen.
     */
    MainTipsAdapter(Context context, ArrayList<String> homelist, ArrayList<String> timelist,
                    ArrayList<String> awaylist, ArrayList<String> predictlist,
                    ArrayList<String> homelogolist, ArrayList<String> awaylogolist, Class<?> detailScreen) {
        // The lists are kept by reference, so later changes the caller makes to them show up in
        // later binds and in getItemCount.
        this.context = context;
        this.homelist = homelist;
        this.timelist = timelist;
        this.awaylist = awaylist;
        this.predictlist = predictlist;
        this.homelogolist = homelogolist;
        this.awaylogolist = awaylogolist;
        this.detailScreen = detailScreen;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; inflating against the
        // parent still gives the row the parent's layout params.
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.tip_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        // The logo lists hold one entry per img found, so they may be shorter than the card lists.
        String homeLogo = position < homelogolist.size() ? homelogolist.get(position) : null;
        String awayLogo = position < awaylogolist.size() ? awaylogolist.get(position) : null;
        holder.time.setText(timelist.get(position));
        holder.home.setText(homelist.get(position));
        holder.away.setText(awaylist.get(position));
        holder.predict.setText(predictlist.get(position));
        // A null logo from the lines above is handed to Glide as is, so a row past the end of a
        // logo list gets no logo address to load.
        Glide.with(holder.homeLogo).load(homeLogo).into(holder.homeLogo);
        Glide.with(holder.awayLogo).load(awayLogo).into(holder.awayLogo);

        // A fresh intent and listener are made at each bind, so a recycled holder rebound from
        // position 0 to 5 opens card 5 when tapped, not card 0.
        final Intent intent = new Intent(context, detailScreen);
        intent.putExtra("mdate", timelist.get(position));
        intent.putExtra("mhome", homelist.get(position));
        intent.putExtra("maway", awaylist.get(position));
        intent.putExtra("mpredict", predictlist.get(position));
        // Null when the logo list has no entry at this position, so the detail screen receives the
        // extra as null.
        intent.putExtra("mhomelogo", homeLogo);
        intent.putExtra("mawaylogo", awayLogo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 3 home entries and only 2 time entries, the count is 3 and binding position 2
        // throws from timelist.get.
        return homelist.size();
    }

    /**
     * Looks up the six views once per inflated row, so each bind reuses them instead of searching
     * the row again.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView time, home, away, predict;
        final ImageView homeLogo, awayLogo;

        CardHolder(View row) {
            super(row);
            time = row.findViewById(R.id.time_id);
            home = row.findViewById(R.id.home_id);
            away = row.findViewById(R.id.away_id);
            predict = row.findViewById(R.id.the_tip);
            homeLogo = row.findViewById(R.id.home_image);
            awayLogo = row.findViewById(R.id.away_image);
        }
    }
}
