/*
 * Reuses MainTipsAdapter's binding unchanged and changes only the screen a tapped row opens,
 * passing Content_Tip through the package-private constructor.
 */
package app.tips.adapter;

import android.content.Context;

import com.fennetia.Dailytips.Content_Tip;

import java.util.ArrayList;

/** MainTipsAdapter's rows, whose taps open Content_Tip. */
public class ContentTipsAdapter extends MainTipsAdapter {
    public ContentTipsAdapter(Context context, ArrayList<String> homelist, ArrayList<String> timelist,
                              ArrayList<String> awaylist, ArrayList<String> predictlist,
                              ArrayList<String> homelogolist, ArrayList<String> awaylogolist) {
        super(context, homelist, timelist, awaylist, predictlist, homelogolist, awaylogolist, Content_Tip.class);
    }
}
