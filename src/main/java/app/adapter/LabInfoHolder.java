package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.FontLoader;

import app.state.GameUtils;

/**
 * Page holder for LabLeaderAdapter's introduction mode (item_lab_info): the page text and the
 * five page pictures, of which onBindViewHolder shows the one for the position.
 */
public final class LabInfoHolder extends RecyclerView.ViewHolder {
    public final TextView introText;
    public final View firstPageView;
    public final View secondPageView;
    public final View thirdPageView;
    public final View fourthPageView;
    public final View fifthPageView;

    public LabInfoHolder(LabLeaderAdapter adapter, View view) {
        super(view);
        introText = (TextView) view.findViewById(R.id.intro_text);
        introText.setTypeface(FontLoader.getTypeface(adapter.context));
        introText.setTextSize(0, GameUtils.scaleHeight(22.0f));
        firstPageView = view.findViewById(R.id.lab_page1);
        secondPageView = view.findViewById(R.id.lab_page2);
        thirdPageView = view.findViewById(R.id.lab_page3);
        fourthPageView = view.findViewById(R.id.lab_page4);
        fifthPageView = view.findViewById(R.id.lab_page5);
    }
}
