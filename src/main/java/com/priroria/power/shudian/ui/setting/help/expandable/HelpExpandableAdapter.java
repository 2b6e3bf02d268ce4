/*
 * Feeds an ExpandableListView from two parallel string arrays: groups[i] is the header text of
 * group i, and children[i] holds the lines shown under it. The list asks for sizes through
 * getGroupCount and getChildrenCount, then asks for rows through getGroupView and getChildView.
 * Both row methods reuse recycled rows through a small holder kept in each view's tag.
 */
package com.priroria.power.shudian.ui.setting.help.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.priroria.power.shudian.R;

/**
 * @Package : com.priroria.power.shudian.ui.setting.help.expandable
 */

public class HelpExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private String[] groups ;
    /**
     * Must have at least as many rows as groups has entries, otherwise getChildrenCount throws
     * ArrayIndexOutOfBoundsException. An empty row gives a group that expands to nothing.
     */
    private String[][] children ;

    public HelpExpandableAdapter(Context context, String[] groups, String[][] children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children[groupPosition][childPosition];
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLast, View convertView, ViewGroup parent) {
        ChildViewHolder holder ;
        // A recycled convertView was inflated here earlier, so its tag is a ChildViewHolder. A new
        // row is inflated without attaching it, because the list attaches it itself.
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child, parent, false);
            holder = new ChildViewHolder();
            holder.label = convertView.findViewById(R.id.expand_child);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.label.setText(children[groupPosition][childPosition]);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
        GroupViewHolder holder ;
        if(convertView == null) {
            // Same reuse scheme as getChildView, but with the group layout and a GroupViewHolder
            // in the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partent, parent, false);
            holder = new GroupViewHolder();
            holder.label = convertView.findViewById(R.id.label_group_normal);
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.label.setText(groups[groupPosition]);
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's position inside its group, so the third line of any group gets id
        // 2.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ChildViewHolder {
        TextView label;
    }

    static class GroupViewHolder {
        TextView label;
    }


}
