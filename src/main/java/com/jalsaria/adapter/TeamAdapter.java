/*
 * Shows shop team entries in the same row layout as the other team adapter, but inflates a fresh
 * row on every getView instead of recycling one. Each bind fills in name and job, loads the head
 * image and then attaches click and text listeners that report the row position. All four
 * callbacks are set through setters and called without null checks, so each one must be set before
 * the user can tap or type. Head images come either from a URL or from mapBitmap, which is keyed
 * by row position.
 */
package com.jalsaria.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.jalsaria.R;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, which must not be null because getCount calls size on
     * it.
     */
    private List<FindShopResult.ShopsBean.ShopTeamsBean> teams = new ArrayList<>();

    public Map<Integer, Bitmap> getMapBitmap() {
        return mapBitmap;
    }

    /**
     * Bitmaps for heads that are not URLs, keyed by list position rather than by team. An entry
     * belongs to whatever row sits at that index.
     */
    private Map<Integer, Bitmap> mapBitmap = new HashMap<Integer, Bitmap>();

    public void setMapBitmap(Map<Integer, Bitmap> mapBitmap) {
        this.mapBitmap = mapBitmap;
    }

    public TeamAdapter(Context context, List<FindShopResult.ShopsBean.ShopTeamsBean> datas, int layoutId) {
        this.teams = datas;
        // Kept only to build the BitmapUtils that loads remote heads.
        this.mContext = context;
    }

    public List<FindShopResult.ShopsBean.ShopTeamsBean> getTeams() {
        return teams;
    }

    public void setTeams(List<FindShopResult.ShopsBean.ShopTeamsBean> teams) {
        this.teams = teams;
    }

    private OnTextwChange mOnTextwChange;

    private OnTextJobChange mOnTextJobChange;

    public OnTextwChange getOnTextwChange() {
        return mOnTextwChange;
    }

    public void setOnTextwChange(OnTextwChange onTextwChange) {
        mOnTextwChange = onTextwChange;
    }


    public OnTextJobChange getmOnTextJobChange() {
        return mOnTextJobChange;
    }

    public void setmOnTextJobChange(OnTextJobChange mOnTextJobChange) {
        this.mOnTextJobChange = mOnTextJobChange;
    }


    private Context mContext;


    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated. Because of that, no row ever keeps
        // listeners from an earlier position, at the cost of inflating on every bind.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_employee_item, null);
        EditText name = (EditText) convertView.findViewById(R.id.et_team_name);
        EditText job = (EditText) convertView.findViewById(R.id.et_team_job);
        ImageView head = (ImageView) convertView.findViewById(R.id.iv_team_head);
        ImageButton delete = (ImageButton) convertView.findViewById(R.id.ib_delete);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteTeamOnClick.onClick(v, position);
            }
        });

        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTeamOnClick.onClick(v, position);
            }
        });
        // Texts are set before any watcher is added, so filling the fields does not fire the
        // change callbacks.
        name.setText(teams.get(position).getName());
        job.setText(teams.get(position).getJob());
        BitmapUtils bitmapUtils = new BitmapUtils(mContext);
        L.i("getHead=" + teams.get(position).getHead());
        // A null head leaves the image view as the layout inflated it.
        if (teams.get(position).getHead() != null) {
            // Remote heads are loaded by URL; locally picked ones come from mapBitmap
            if (teams.get(position).getHead().startsWith("http")) {
                L.i("http");
                bitmapUtils.display(head, teams.get(position).getHead());
            } else {
                L.i("bitmap");

                // Only the position selects the bitmap; the head string's value is not used beyond
                // the prefix test.
                head.setImageBitmap(mapBitmap.get(position));
            }
        }

        job.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // toString gives the callback a snapshot rather than the field's live text.
                mOnTextJobChange.onChange(s.toString(), position);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same position-based reporting as the job watcher, but routed to the name
                // callback.
                mOnTextwChange.onChange(s.toString(), position);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return convertView;
    }

    /**
     * Called when the head image is tapped.
     */
    private OnTeamOnClick mTeamOnClick;

    public OnTeamOnClick getmTeamOnClick() {
        return mTeamOnClick;
    }

    public void setmTeamOnClick(OnTeamOnClick mTeamOnClick) {
        this.mTeamOnClick = mTeamOnClick;
    }

    /**
     * Called when the delete button is tapped.
     */
    private OnDeleteTeamOnClick mDeleteTeamOnClick;

    public OnDeleteTeamOnClick getmDeleteTeamOnClick() {
        return mDeleteTeamOnClick;
    }

    public void setmDeleteTeamOnClick(OnDeleteTeamOnClick mDeleteTeamOnClick) {
        this.mDeleteTeamOnClick = mDeleteTeamOnClick;
    }

    public interface OnDeleteTeamOnClick {
        public void onClick(View view, int position);
    }

    public interface OnTeamOnClick {
        public void onClick(View view, int position);
    }

    public interface OnTextwChange {
        public void onChange(String text, int position);
    }

    public interface OnTextJobChange {
        public void onChange(String text, int position);
    }
}
