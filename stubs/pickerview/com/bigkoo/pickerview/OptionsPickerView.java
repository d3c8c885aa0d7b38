// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served by any
// registry): a dialog with a title and three linked columns (lists) showing each item's
// toString(); "确定" reports the chosen indices to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private String label1 = "";
    private String label2 = "";
    private String label3 = "";
    private String title;
    private int option1;
    private int option2;
    private int option3;
    private OnOptionsSelectListener listener;
    private ListView column1;
    private ListView column2;
    private ListView column3;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /** The columns are always linked: the app passes linkage = true. */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        // The linkage flag is ignored here: the second and third columns are always looked up by
        // the earlier columns' indices, whereas the library can also show three unlinked lists.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void setLabels(String label1, String label2, String label3) {
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Lists do not wrap around; the app passes false for every column. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Shown as an AlertDialog of three ListViews where a row is picked by tapping, not as the
        // library's scrolling wheels.
        LinearLayout columns = new LinearLayout(context);
        int height = (int) (240 * context.getResources().getDisplayMetrics().density);
        column1 = addColumn(columns, height);
        column2 = addColumn(columns, height);
        column3 = addColumn(columns, height);
        fill(column1, options1Items, label1, option1);
        fill(column2, options2Items.get(option1), label2, option2);
        fill(column3, options3Items.get(option1).get(option2), label3, option3);
        column1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                option1 = position;
                option2 = 0;
                option3 = 0;
                fill(column2, options2Items.get(option1), label2, option2);
                fill(column3, options3Items.get(option1).get(option2), label3, option3);
            }
        });
        column2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                option2 = position;
                option3 = 0;
                fill(column3, options3Items.get(option1).get(option2), label3, option3);
            }
        });
        column3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                option3 = position;
            }
        });
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(columns)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOptionsSelect(option1, option2, option3);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private ListView addColumn(LinearLayout columns, int height) {
        ListView column = new ListView(context);
        column.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        columns.addView(column, new LinearLayout.LayoutParams(0, height, 1));
        return column;
    }

    private void fill(ListView column, List<T> items, String label, int selected) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // The label is appended to every row's text here, unlike the library, which shows a
            // column's label once beside its wheel.
            texts.add(item + label);
        }
        column.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, texts));
        column.setItemChecked(selected, true);
        column.setSelection(selected);
    }
}
