package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hp.pregnancy.R;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.List;

/**
 * Single-choice list adapter for a dialog: a checked radio button stores its row and reports it to
 * the listener.
 */
public class AlertDialogRadioItem extends BaseAdapter implements
        PregnancyAppConstants {
    private LayoutInflater layoutInflater;
    private List nameList;
    private Context context;
    /**
     * -1 means no row is checked.
     */
    private int selectedIndex = -1;// Default
    private Typeface tfLight;
    ICheckPosition mOnCheckPositionListener;

    private String language = "English";
    private PregnancyAppSharedPrefs mAppPrefs;

    public AlertDialogRadioItem(Context context, List nameList,
            ICheckPosition mOnCheckPositionListener) {
        this.context = context;
        this.nameList = nameList;
        layoutInflater = LayoutInflater.from(context);
        tfLight = PregnancyConfiguration.getHelviticaLight(context);
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(context);
        this.mOnCheckPositionListener = mOnCheckPositionListener;

    }

    @Override
    public int getCount() {
        return nameList.size();
    }

    @Override
    public Object getItem(int i) {
        return nameList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // When view is not null, we can reuse it directly, there is no need to
        // re-inflate it.
        // We only inflate a new View when no view is supplied by the ListView.

        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.dialog_radio_item, null,
                    false);
            holder.textView = (TextView) view
                    .findViewById(R.id.dialog_radio_text);
            holder.radioButton = (RadioButton) view
                    .findViewById(R.id.dialog_radio_button);
            view.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            // and the RadioButton.
            holder = (ViewHolder) view.getTag();
        }

        // Set the data for this view.
        // ViewHolder pattern prevents to call findViewById() on each
        // getView() call
        // The tag records which row this recycled button currently shows.
        holder.radioButton.setTag(position);
        holder.radioButton.setChecked(position == selectedIndex);

        // The listener is replaced on each bind, and setChecked above runs while the previous
        // listener is still attached. The tag and isChecked checks keep that call from reporting
        // the wrong row.
        holder.radioButton
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        // Only react when the button of this row becomes
                        // checked.
                        if ((Integer) buttonView.getTag() == position
                                && isChecked) {
                            setSelectedIndex(position);
                            // setSelectedIndex redraws the list first, so the listener sees the
                            // new selection already shown.
                            mOnCheckPositionListener.onCheckPosition(position);
                        }
                    }
                });
        // Items must be CharSequence, or this cast throws.
        holder.textView.setText((CharSequence) nameList.get(position));
        holder.textView.setTypeface(tfLight);
        holder.textView.setPaintFlags(holder.textView.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        return view;

    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    public void setSelectedText(CharSequence text) {

        // Matches by String equality, so the list must hold Strings; if no match is found the
        // index is -1 and no row is checked.
        selectedIndex = nameList.indexOf(text.toString());
        notifyDataSetChanged();
    }

    public interface ICheckPosition {
        public void onCheckPosition(int title);
    }

    class ViewHolder {
        TextView textView;
        RadioButton radioButton;
    }

}
