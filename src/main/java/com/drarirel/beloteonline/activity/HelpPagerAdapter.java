/*
 * Pages through help layouts. The language value GameUtils.shortHelpType gives five pages, help1
 * to help5, and any other value gives eight pages, help6 to help13. Each page is inflated on
 * demand, styled by the activity, added to the pager container and returned as its own key, which
 * isViewFromObject and destroyItem rely on.
 */
package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

import com.drarirel.beloteonline.R;

import app.state.GameUtils;

public final class HelpPagerAdapter extends PagerAdapter {
    public final HelpActivity activity;
    public final String language;

    public HelpPagerAdapter(HelpActivity helpActivity, Context context, String str) {
        this.activity = helpActivity;
        LayoutInflater.from(context);
        this.language = str;
    }

    // Removes a page view from the container
    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }

    // Number of help pages
    @Override
    public final int getCount() {
        // Keeps positions inside the ranges that instantiateItem maps, 0 to 4 or 0 to 7.
        return this.language.equals(GameUtils.shortHelpType) ? 5 : 8;
    }

    // Inflates the help page for the given position
    @Override
    public final View instantiateItem(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService("layout_inflater");
        int i2 = 0;
        String str = this.language;
        switch (i) {
            case 0:
                // Positions 0 to 4 depend on language; for example, position 2 gives help3 for the
                // short type and help8 otherwise.
                i2 = str.equals(GameUtils.shortHelpType) ? R.layout.help1 : R.layout.help6;
                break;
            case 1:
                i2 = str.equals(GameUtils.shortHelpType) ? R.layout.help2 : R.layout.help7;
                break;
            case 2:
                i2 = str.equals(GameUtils.shortHelpType) ? R.layout.help3 : R.layout.help8;
                break;
            case 3:
                i2 = str.equals(GameUtils.shortHelpType) ? R.layout.help4 : R.layout.help9;
                break;
            case 4:
                i2 = str.equals(GameUtils.shortHelpType) ? R.layout.help5 : R.layout.help10;
                break;
            case 5:
                // Positions 5 to 7 are reached only in the longer set, because getCount caps the
                // short set at 5.
                i2 = R.layout.help11;
                break;
            case 6:
                i2 = R.layout.help12;
                break;
            case 7:
                i2 = R.layout.help13;
                break;
        }
        View inflate = layoutInflater.inflate(i2, (ViewGroup) null);
        // Styling receives the layout id together with the inflated view before the page is
        // attached.
        this.activity.styleHelpPage(i2, inflate);
        // Index 0 places the page first among the container's children, and the returned view also
        // serves as the page key.
        viewGroup.addView(inflate, 0);
        return inflate;
    }

    // Whether the page view belongs to the given key object
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Key and view are the same object, so equality identifies the page.
        return view.equals(obj);
    }
}
