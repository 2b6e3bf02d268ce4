/*
 * Turns a flat list of sortable entities into RecyclerView rows, with a letter header before each
 * group. setEntities copies the entities and adds one SectionHeader per distinct first character,
 * with non-letters collapsed into "#". It then sorts everything so each header lands just before
 * its entries. Binding and view-type lookup tell headers from entities with instanceof. Every row
 * click goes to one onClick, which maps the view back to its holder and reports the entity at the
 * holder's current position.
 */
package com.priroria.power.shudian.ui.country;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

public abstract class SectionAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Weak keys let views that RecyclerView discards drop out of the map without explicit removal.
     */
    private WeakHashMap<View, VH> viewHolderMap = new WeakHashMap<>();
    public final ArrayList<SortableEntity> items = new ArrayList<>();
    public final HashSet<SectionHeader> headers = new HashSet<>();
    /**
     * The no-op default spares onClick a null check. Passing null to setOnItemClickListener makes
     * the next click throw NullPointerException.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(SortableEntity entity, int position) {
            //noop
        }
    };

    public SectionAdapter(List<? extends SortableEntity> entities) {
        if (entities == null) {
            throw new NullPointerException("entities == null!");
        }
        setEntities(entities);
    }

    public int indexOfItem(SortableEntity object) {
        return items.indexOf(object);
    }

    /**
     * Relies on SectionHeader.equals ignoring case, so "C" finds the header built from "c". Only
     * headers match, and -1 means none exists.
     */
    public int indexOfLetter(String letter) {
        SectionHeader header = new SectionHeader(letter);
        return items.indexOf(header);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        SortableEntity entity = items.get(position);
        // A subclass overriding getChildViewType must not return TYPE_HEADER (0), or
        // onCreateViewHolder builds a header holder for an entity.
        return entity instanceof SectionHeader ? TYPE_HEADER : getChildViewType(entity, position);
    }

    public int getChildViewType(SortableEntity entity, int position) {
        return TYPE_ITEM;
    }

    public boolean isHeaderPosition(int position) {
        if (position < 0 || position >= items.size()) {
            return false;
        }
        return items.get(position) instanceof SectionHeader;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        SortableEntity entity = items.get(position);
        // Holders are reused for other positions, so the view-to-holder entry is refreshed on
        // every bind.
        viewHolderMap.put(holder.itemView, holder);
        holder.itemView.setOnClickListener(this);
        if (entity instanceof SectionHeader) {
            onBindHeaderViewHolder(holder, (SectionHeader) entity, position);
        } else {
            onBindChildViewHolder(holder, entity, position);
        }
    }

    @Override
    public final void onClick(View view) {
        VH holder = viewHolderMap.get(view);
        if (holder == null) {
            return;
        }
        // The position is read at click time, not at bind time, so rows that have shifted since
        // binding still report the right entity.
        int position = holder.getAdapterPosition();
        // A row removed or waiting for layout has no position.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SortableEntity entity = items.get(position);
        onItemClickListener.onItemClick(entity, position);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER
                ? onCreateHeaderViewHolder(parent, viewType)
                : onCreateChildViewHolder(parent, viewType);
    }

    public abstract VH onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public void onBindHeaderViewHolder(VH genericHolder, SectionHeader header, int position) {

    }

    public void onBindChildViewHolder(VH genericHolder, SortableEntity entity, int position) {

    }


    public static final class SectionHeader implements SortableEntity {

        public final String letter;

        public SectionHeader(String letter) {
            this.letter = letter;
        }

        @NonNull
        @Override
        public String getSortKey() {
            // Lower-casing makes header "C" sort as "c", which comes before any longer key
            // starting with c, such as "china".
            return letter.toLowerCase();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SectionHeader that = (SectionHeader) o;
            // equals and hashCode both ignore case, so the HashSet in setEntities keeps one header
            // for "A" and "a".
            return letter.toLowerCase().equals(that.letter.toLowerCase());
        }

        @Override
        public int hashCode() {
            return letter.toLowerCase().hashCode();
        }

    }

    public interface OnItemClickListener {

        void onItemClick(SortableEntity entity, int position);

    }


    /**
     * 是否为英文字母
     */
    private boolean isLetter(char c) {
        // Only ASCII letters count, so a key starting with an accented or Chinese character is
        // grouped under "#".
        return 'a' <= c && 'z' >= c || 'A' <= c && 'Z' >= c;
    }

    public void setEntities(List<? extends SortableEntity> entities) {
        if (entities == null) {
            throw new NullPointerException("entities == null!");
        }
        this.items.clear();
        this.items.addAll(entities);
        this.headers.clear();

        for (SortableEntity entity : entities) {
            String key = entity.getSortKey();
            // If every non-letter key is empty, no "#" header is created, and those rows sort
            // after the last letter group with no header of their own.
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            // For example, "Zambia" adds header "Z" and "1st" adds "#". The header keeps the first
            // character's case, and whichever case is added first stays.
            char ch = key.charAt(0);
            if (!isLetter(ch)) {
                ch = '#';
            }
            headers.add(new SectionHeader("" + ch));
        }

        items.addAll(headers);
        Collections.sort(items, new Comparator<SortableEntity>() {
            @Override
            public int compare(SortableEntity a, SortableEntity b) {
                final String lkey = a.getSortKey().toLowerCase();
                final String rkey = b.getSortKey().toLowerCase();

                // An empty key sorts with the non-letters, as it has no header of its own.
                final char la = lkey.isEmpty() ? '#' : lkey.charAt(0);
                final char lb = rkey.isEmpty() ? '#' : rkey.charAt(0);

                // Two letter keys compare as lowercase strings, e.g. header "a" < "albania" < "b".
                // The sort is stable, so equal keys keep their input order.
                if (isLetter(la) && isLetter(lb)) {
                    return lkey.compareTo(rkey);
                }

                if (isLetter(la) && !isLetter(lb)) return -1;
                if (!isLetter(la) && isLetter(lb)) return 1;

                // Among non-letters, the "#" header goes first and the rest follow in key order.
                if (la == '#' && a instanceof SectionHeader) {
                    return -1;
                }

                if (lb == '#' && b instanceof SectionHeader) {
                    return 1;
                }

                return lkey.compareTo(rkey);
            }
        });
        notifyDataSetChanged();
    }

}
