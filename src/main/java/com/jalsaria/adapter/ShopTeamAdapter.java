/*
 * Shows an editable row for each Team: head image, name field, job field and delete button.
 * getView reuses rows through a ViewHolder kept as the row's tag and rebinds it for the current
 * position. Taps and text edits go to the four constructor-supplied callbacks together with that
 * position. The adapter never writes edits back into the Team objects; the callbacks have to do
 * that.
 */
package com.jalsaria.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.jalsaria.R;
import com.jalsaria.bean.Team;

import java.util.ArrayList;
import java.util.List;

public class ShopTeamAdapter extends BaseAdapter {
    private Context context;

    /**
     * Never null once setTeams has run, which getCount and getView rely on.
     */
    private List<Team> teams;

    private LayoutInflater inflater;

    private OnItemClick onItemClick;

    private OnDeleteItemClick onDeleteItemClick;

    /**
     * Two separate callbacks so that name edits and job edits can be told apart, since both carry
     * the same signature.
     */
    private MOnTextWatcher mOnTextWatcher;
    private MOnTextJobWatcher mOnTextJobWatcher;

    public ShopTeamAdapter(Context context, List<Team> teams, OnItemClick onItemClick, MOnTextWatcher mOnTextWatcher,
                           MOnTextJobWatcher mOnTextJobWatcher, OnDeleteItemClick onDeleteItemClick) {
        this.context = context;
        setTeams(teams);
        this.inflater = LayoutInflater.from(context);
        this.onItemClick = onItemClick;
        this.mOnTextWatcher = mOnTextWatcher;
        this.mOnTextJobWatcher = mOnTextJobWatcher;
        this.onDeleteItemClick = onDeleteItemClick;
    }

    /**
     * A null list is replaced by an empty one, so getCount returns 0 instead of throwing. The list
     * is kept by reference, so getTeams hands back that same list. Nothing is notified, so a shown
     * list keeps its old rows until notifyDataSetChanged is called.
     */
    public void setTeams(List<Team> teams) {
        if (teams == null) {
            teams = new ArrayList<>();
        }
        this.teams = teams;
    }

    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public Object getItem(int position) {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a team when the list is reordered.
        return position;
    }

    public List<Team> getTeams() {
        return teams;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Team team = teams.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.store_employee_item, null);
            holder = new ViewHolder();
            holder.ivTeamHead = (ImageView) convertView.findViewById(R.id.iv_team_head);
            holder.etTeamName = (EditText) convertView.findViewById(R.id.et_team_name);
            holder.etTeamJob = (EditText) convertView.findViewById(R.id.et_team_job);
            holder.ibDelete = (ImageButton) convertView.findViewById(R.id.ib_delete);
            // Storing the holder lets later binds of this recycled view skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.ivTeamHead.setImageBitmap(team.getHead());
        // A recycled row still carries the watchers of its earlier bind, made for another position:
        // they go before the texts are loaded.
        holder.etTeamName.removeTextChangedListener(holder.nameWatcher);
        holder.etTeamJob.removeTextChangedListener(holder.jobWatcher);
        // With no watcher attached at this point, loading the texts is not reported to the
        // callbacks as if the user had typed it.
        holder.etTeamName.setText(team.getName());
        holder.etTeamJob.setText(team.getJob());
        // setOnClickListener replaces the listener from the previous bind, so each recycled row
        // only reports its current position.
        holder.ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteItemClick.onClick(v, position);
            }
        });

        holder.ivTeamHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClick(v, position);
            }
        });

        // Kept in the holder so the next bind of this view can remove it. Adding a new watcher
        // without removing the old one would leave a recycled field reporting edits to several
        // positions.
        holder.jobWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the field's live text, so a callback that keeps it should copy it, for
                // example with toString().
                mOnTextJobWatcher.onTextChange(s, position);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etTeamJob.addTextChangedListener(holder.jobWatcher);

        holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mOnTextWatcher.onTextChange(s, position);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etTeamName.addTextChangedListener(holder.nameWatcher);
        return convertView;
    }

    /**
     * Caches a row's views plus the watchers currently attached to its two fields.
     */
    class ViewHolder {
        ImageView ivTeamHead;
        EditText etTeamName;
        EditText etTeamJob;
        ImageButton ibDelete;
        TextWatcher nameWatcher;
        TextWatcher jobWatcher;
    }

    /**
     * Fired when the head image is tapped.
     */
    public interface OnItemClick {
        public void onClick(View view, int position);
    }

    /**
     * Fired on every change to the name field.
     */
    public interface MOnTextWatcher {
        public void onTextChange(CharSequence text, int position);
    }

    /**
     * Fired on every change to the job field.
     */
    public interface MOnTextJobWatcher {
        public void onTextChange(CharSequence text, int position);
    }

    /**
     * Fired when the delete button is tapped.
     */
    public interface OnDeleteItemClick {
        public void onClick(View view, int position);
    }
}
