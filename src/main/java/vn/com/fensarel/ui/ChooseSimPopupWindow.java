/*
 * Full-screen popup listing SIM labels as radio buttons, with the current SIM pre-checked. Each
 * button's view id is its position in the list. Checking a different entry reports that position
 * to the listener, if one is set, and closes the popup. Tapping the root area closes it without a
 * choice. The listener field is read only when the check changes, so it can be set either before
 * or after show.
 */
package vn.com.fensarel.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.soltetix.sms.chat.messenger.R;

import java.util.List;

public class ChooseSimPopupWindow extends PopupWindow {

    private Context mContext;
    /**
     * Labels in display order; a label's index here is the number later reported as the chosen
     * SIM.
     */
    private List<String> mSims;
    private int mCurrentSimIndex;
    private ChooseSimListener mListener;

    public ChooseSimPopupWindow(@NonNull Context context, @NonNull List<String> sims, int currentSimIndex){
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mContext = context;
        mSims = sims;
        mCurrentSimIndex = currentSimIndex;
    }

    public void show(View parent){

        View layoutPopup = LayoutInflater.from(mContext).inflate(R.layout.popup_window_choose_sim, null);

        RadioGroup radioGroup = layoutPopup.findViewById(R.id.radio_group);
        RadioButton radioButton = null;
        for (int i = 0; i < mSims.size(); i++) {

            radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.item_choose_sim, radioGroup, false);

            radioButton.setText(mSims.get(i));
            // The id is the list index, so with two SIMs the buttons get ids 0 and 1, and
            // checkedId in the callback is that index.
            radioButton.setId(i);

            radioGroup.addView(radioButton);
        }

        // Checked before the listener is set, so the current SIM is not reported as a choice
        radioGroup.check(mCurrentSimIndex);

        // Registered after the initial check, so it fires only on a change. Tapping the
        // already-checked SIM fires nothing and leaves the popup open.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // With no listener the choice is dropped, but the popup still closes.
                if (mListener != null){
                    mListener.onChooseSim(checkedId);
                }

                dismiss();
            }
        });

        layoutPopup.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(layoutPopup);
        setFocusable(true);
        setOutsideTouchable(true);
        // Giving the popup a background along with outside-touchable lets a touch outside the
        // content dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void setChooseSimListener(ChooseSimListener listener){
        mListener = listener;
    }

    public interface ChooseSimListener {
        void onChooseSim(int simIndex);
    }
}
