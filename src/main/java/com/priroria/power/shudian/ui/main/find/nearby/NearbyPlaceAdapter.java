/*
 * Feeds a RecyclerView with nearby places, one row per entry, showing name, distance and vicinity.
 * The owner sets the row layout, the list and the click listener; setItems replaces the list and
 * clears the marked row, while appendItems adds to it. A row click calls the listener, then
 * toggles which single row shows its address icon, kept as that row's position in text form in
 * selectedIndex. selectPosition separately tracks a checked row through checkedStates and
 * lastChecked.
 */
package com.priroria.power.shudian.ui.main.find.nearby;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroria.power.shudian.R;
import com.priroria.power.shudian.model.http.response.user.map.QueryNearPlaceResponseDto;

import java.util.ArrayList;
import java.util.List;

public class NearbyPlaceAdapter extends RecyclerView.Adapter<NearbyPlaceAdapter.NearbyViewHolder> {

    private int layoutId;
    List<QueryNearPlaceResponseDto.QueryNearPlaceData> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    private int lastChecked = -1;

    /**
     * Position of the row whose address icon is shown, as text; null or empty means no row is
     * marked.
     */
    private String selectedIndex;

    public NearbyPlaceAdapter(Context context) {
        this.context = context;
    }

    /**
     * items must not be null, as addAll throws on a null collection; the whole list is redrawn,
     * not only the new rows.
     */
    public void appendItems(List<QueryNearPlaceResponseDto.QueryNearPlaceData> items) {
        if(this.items == null)
            this.items = new ArrayList<>();

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyPlaceAdapter.NearbyViewHolder holder, final int position) {

        TextView textViewName = holder.rootView.findViewById(R.id.tv_find_name);
        TextView tv_find_distance = holder.rootView.findViewById(R.id.tv_find_distance);
        TextView tv_find_vicinity = holder.rootView.findViewById(R.id.tv_find_vicinity);

        textViewName.setText(items.get(position).getName());
        // Formats to two decimals and adds the unit, so a distance of 123.456 shows as 123.46m.
        tv_find_distance.setText(
                String.format("%.2f",items.get(position).getDistance())+"m"
        );
        tv_find_vicinity.setText(items.get(position).getVicinity());

      // Rebinding must set the icon each time, because the visibility changed in the click handler
      // lives only on that row's view.
      if(!TextUtils.isEmpty(selectedIndex) && selectedIndex.equals(String.valueOf(position))){
          //显示地址
          holder.rootView.findViewById(R.id.iv_find_address).setVisibility(View.VISIBLE);
      }else{
          holder.rootView.findViewById(R.id.iv_find_address).setVisibility(View.GONE);
      }

        // The click target is the view tagged item in the row layout, and position is the one
        // captured at bind time.
        holder.rootView.findViewWithTag("item").setOnClickListener(v -> {
            checkedStates = new SparseBooleanArray(items.size());
            //回调
            if (listener != null) {
                listener.onItemClick(position, items.get(position));
            }


            // Clicking the marked row clears the mark, any other row becomes the marked one: with
            // selectedIndex "2", a click on row 5 gives "5".
            if(!TextUtils.isEmpty(selectedIndex) && selectedIndex.equals(String.valueOf(position))){
                //隐藏
                holder.rootView.findViewById(R.id.iv_find_address).setVisibility(View.GONE);
                selectedIndex = "";
            }else{
                //显示地址
                holder.rootView.findViewById(R.id.iv_find_address).setVisibility(View.VISIBLE);
                selectedIndex = String.valueOf(position);
            }

        });
    }

    @NonNull
    @Override
    public NearbyPlaceAdapter.NearbyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layoutId must be set through setLayoutId before the first row is created, since it is
        // inflated for every row.
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new NearbyPlaceAdapter.NearbyViewHolder(view) ;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * checkedStates starts empty and is created anew when a row is clicked.
     */
    public void selectPosition(int position) {
        // Marks the new position, unmarks the previous one, redraws all rows and remembers the
        // position for the next call.
        checkedStates.put(position, true);
        if (lastChecked > -1) {
            checkedStates.put(lastChecked, false);
            notifyItemChanged(lastChecked);
        }
        notifyDataSetChanged();
        lastChecked = position;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }



    /**
     * Keeps the caller's list itself, so a later appendItems adds into that same list. A new list
     * has no marked row.
     */
    public void setItems(List<QueryNearPlaceResponseDto.QueryNearPlaceData> items) {
        this.items = items;
        selectedIndex = "";
        notifyDataSetChanged();
    }



    public void setOnItemClickListener(NearbyPlaceAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // every position gets its own view type
        return position;
    }



        static class NearbyViewHolder extends RecyclerView.ViewHolder {

            View rootView;

            public NearbyViewHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
            }

        }


        public interface OnItemClickListener {
            void onItemClick(int position, Object data);
        }
    }
