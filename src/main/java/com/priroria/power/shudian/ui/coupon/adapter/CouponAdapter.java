/*
 * A RecyclerView adapter that draws one coupon card per row. It keeps the rows in coupons:
 * setCoupons replaces them and appendCoupons adds to them, and both redraw the whole list.
 * onBindViewHolder styles a row from its couponStatus (UNUSED, USED, any other value drawn as
 * expired) and its timeCouponType, fills in the text fields and wires the row click. setLayoutId
 * must be called before rows are created. bindCouponTypeStyle and applyStatusStyle apply similar
 * styling by finding views through their tags.
 */
package com.priroria.power.shudian.ui.coupon.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroria.commons.helper.DateUtils;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.model.http.response.user.coupon.PageInfoOfSearchUserCouponInfoResponseDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    private CouponAdapter.OnItemClickListener itemClickListener;
    /**
     * Starts empty. setCoupons keeps the caller's list reference, so appendCoupons then adds into
     * that same list object.
     */
    List<PageInfoOfSearchUserCouponInfoResponseDto.SearchUserCouponInfoResponseDto> coupons = new ArrayList<>();
    Context context;
    /**
     * Stays 0 until setLayoutId is called.
     */
    int layoutId;

    public CouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each position is its own view type, so RecyclerView never hands a holder made for one
     * position to another. onCreateViewHolder ignores the type, so each row gets the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The name and drawables start as the DEVICE style, so an unknown type keeps that look. The
     * method returns the type's display name and styles only views it finds by tag. For an UNUSED
     * coupon it sets the type-colored background and hides the badge. For any other status it sets
     * the white background and shows the badge: type-colored for USED, grey otherwise. Example:
     * SITE with USED gives a white background, a red badge and the SITE name.
     */
    private String bindCouponTypeStyle(String couponType, CouponViewHolder holder, String couponStatus) {
        String name = context.getResources().getString(R.string.coupon_DEVICE);
        Drawable unusedBackground = context.getResources().getDrawable(R.mipmap.ic_img_coupon_unused);
        Drawable usedBadge = context.getResources().getDrawable(R.drawable.ic_img_coupon_blue);
        switch (couponType) {
            case "DEVICE": {
                name = context.getResources().getString(R.string.coupon_DEVICE);
                unusedBackground = context.getResources().getDrawable(R.mipmap.ic_img_coupon_unused);
                usedBadge = context.getResources().getDrawable(R.drawable.ic_img_coupon_blue);
                break;
            }
            case "SITE": {
                name = context.getResources().getString(R.string.coupon_SITE);
                unusedBackground = context.getResources().getDrawable(R.mipmap.ic_img_coupon_unused_red);
                usedBadge = context.getResources().getDrawable(R.drawable.ic_img_coupon_red);
                break;
            }
            case "AGENT": {
                name = context.getResources().getString(R.string.coupon_AGENT);
                unusedBackground = context.getResources().getDrawable(R.mipmap.ic_img_coupon_unused_violet);
                usedBadge = context.getResources().getDrawable(R.drawable.ic_img_coupon_purple);
                break;
            }
            case "PLATFORM": {
                name = context.getResources().getString(R.string.coupon_PLATFORM);
                unusedBackground = context.getResources().getDrawable(R.mipmap.ic_img_coupon_unused_orange);
                usedBadge = context.getResources().getDrawable(R.drawable.ic_img_coupon_orange);
                break;
            }
        }
        // A layout without a view tagged "timeCouponType_bg" skips all styling here; only the name
        // is returned.
        if (holder.itemView.findViewWithTag("timeCouponType_bg") != null) {
            if (couponStatus.equals("UNUSED")) {
                holder.itemView.findViewWithTag("timeCouponType_bg").setBackgroundDrawable(unusedBackground);
                if (holder.itemView.findViewWithTag("USED_bg") != null) {
                    holder.itemView.findViewWithTag("USED_bg").setVisibility(View.GONE);
                }
            } else {
                holder.itemView.findViewWithTag("timeCouponType_bg").setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_img_coupon_used_white));
                if (holder.itemView.findViewWithTag("USED_bg") != null) {
                    holder.itemView.findViewWithTag("USED_bg").setVisibility(View.VISIBLE);
                    holder.itemView.findViewWithTag("USED_bg").setBackgroundDrawable(couponStatus.equals("USED") ? usedBadge : context.getResources().getDrawable(R.drawable.ic_img_expired_grey));
                }
            }
        }
        return name;
    }

    /**
     * The status icon is shown for every status except UNUSED. It uses the used icon for USED and
     * the expired icon otherwise. An UNUSED row still gets the expired icon, but it stays hidden.
     */
    private void applyStatusStyle(String couponStatus, CouponViewHolder holder) {
        if (holder.itemView.findViewWithTag("couponStatus") != null) {
            holder.itemView.findViewWithTag("couponStatus").setVisibility(!couponStatus.equals("UNUSED") ? View.VISIBLE : View.GONE);
            holder.itemView.findViewWithTag("couponStatus").setBackgroundDrawable((couponStatus.equals("USED") ? context.getResources().getDrawable(R.mipmap.icon_used) : context.getResources().getDrawable(R.mipmap.icon_expired)));
        }
    }

    /**
     * Rebuilds the list if it is null, for example after setCoupons(null). The argument itself
     * must not be null, because addAll reads it. The whole list is redrawn, not just the new rows.
     */
    public void appendCoupons(List<PageInfoOfSearchUserCouponInfoResponseDto.SearchUserCouponInfoResponseDto> coupons) {
        if(this.coupons == null){
            this.coupons = new ArrayList<>();
        }
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CouponAdapter.CouponViewHolder holder, final int position) {
        // Views are looked up by id on every bind, since the holder keeps only its root view.
        TextView tvCreateTime = holder.itemView.findViewById(R.id.tv_coupon_createTime);
        RelativeLayout rl_coupon_time_type_bg = holder.itemView.findViewById(R.id.rl_coupon_time_type_bg);
        TextView tv_coupon_time_coupon_type = holder.itemView.findViewById(R.id.tv_coupon_time_coupon_type);
        ImageView iv_used_type = holder.itemView.findViewById(R.id.iv_used_type);
        TextView tv_coupon_duration = holder.itemView.findViewById(R.id.tv_coupon_duration);
        TextView tv_coupon_duration_unit = holder.itemView.findViewById(R.id.tv_coupon_duration_unit);
        TextView tv_coupon_num = holder.itemView.findViewById(R.id.tv_coupon_num);
        TextView tv_coupon_effective = holder.itemView.findViewById(R.id.tv_coupon_effective);
        TextView tv_coupon_effect_name = holder.itemView.findViewById(R.id.tv_coupon_effect_name);
        TextView tv_coupon_effect_time = holder.itemView.findViewById(R.id.tv_coupon_effect_time);
        ImageView iv_coupon_status = holder.itemView.findViewById(R.id.iv_coupon_status);

        // The creation time is parsed and formatted again with the same "yyyy-MM-dd HH:mm"
        // pattern.
        Date date = DateUtils.parseDate(coupons.get(position).getCreateTime(),"yyyy-MM-dd HH:mm");
        tvCreateTime.setText(DateUtils.formatDate(date,"yyyy-MM-dd HH:mm"));
        // UNUSED rows use white text, hide the badge and the status icon, and take a background
        // colored by type.
        if(coupons.get(position).getCouponStatus().equals("UNUSED")){
            iv_used_type.setVisibility(View.GONE);
            iv_coupon_status.setVisibility(View.GONE);
            tv_coupon_time_coupon_type.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            tv_coupon_effect_name.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            tv_coupon_effective.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            tv_coupon_effect_time.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            String couponType = coupons.get(position).getTimeCouponType();
            // The switch covers four types. Any other type leaves the background and label as they
            // were.
            switch (couponType){
                case "DEVICE":{
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_unused));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_DEVICE));
                    break;
                }
                case "SITE":{
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_unused_red));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_SITE));
                    break;
                }
                case "AGENT":{
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_unused_violet));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_AGENT));
                    break;
                }
                case "PLATFORM":{
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_unused_orange));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_PLATFORM));
                    break;
                }
            }
        }
        else if(coupons.get(position).getCouponStatus().equals("USED")){
            iv_used_type.setVisibility(View.VISIBLE);
            iv_coupon_status.setVisibility(View.VISIBLE);
            tv_coupon_time_coupon_type.setTextColor(context.getResources().getColor(R.color.color_3B485A));
            tv_coupon_effect_name.setTextColor(context.getResources().getColor(R.color.color_3B485A));
            tv_coupon_effective.setTextColor(context.getResources().getColor(R.color.color_767D87));
            tv_coupon_effect_time.setTextColor(context.getResources().getColor(R.color.color_767D87));
            String couponType = coupons.get(position).getTimeCouponType();
            switch (couponType){
                case "DEVICE":{
                    iv_coupon_status.setBackground(context.getResources().getDrawable(R.mipmap.icon_used));
                    iv_used_type.setBackground(context.getResources().getDrawable(R.drawable.ic_img_coupon_blue));
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_used_white));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_DEVICE));
                    break;
                }
                case "SITE":{
                    iv_coupon_status.setBackground(context.getResources().getDrawable(R.mipmap.icon_used));
                    iv_used_type.setBackground(context.getResources().getDrawable(R.drawable.ic_img_coupon_red));
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_used_white));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_SITE));
                    break;
                }
                case "AGENT":{
                    iv_coupon_status.setBackground(context.getResources().getDrawable(R.mipmap.icon_used));
                    iv_used_type.setBackground(context.getResources().getDrawable(R.drawable.ic_img_coupon_purple));
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_used_white));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_AGENT));
                    break;
                }
                case "PLATFORM":{
                    iv_coupon_status.setBackground(context.getResources().getDrawable(R.mipmap.icon_used));
                    iv_used_type.setBackground(context.getResources().getDrawable(R.drawable.ic_img_coupon_orange));
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_used_white));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_PLATFORM));
                    break;
                }
            }
        }
        else{
            iv_used_type.setVisibility(View.VISIBLE);
            iv_coupon_status.setVisibility(View.VISIBLE);
            tv_coupon_time_coupon_type.setTextColor(context.getResources().getColor(R.color.color_3B485A));
            tv_coupon_effect_name.setTextColor(context.getResources().getColor(R.color.color_3B485A));
            tv_coupon_effective.setTextColor(context.getResources().getColor(R.color.color_767D87));
            tv_coupon_effect_time.setTextColor(context.getResources().getColor(R.color.color_767D87));
            String couponType = coupons.get(position).getTimeCouponType();
            switch (couponType){
                case "DEVICE":{
                    iv_coupon_status.setBackground(context.getResources().getDrawable(R.mipmap.icon_expired));
                    iv_used_type.setBackground(context.getResources().getDrawable(R.drawable.ic_img_expired_grey));
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_used_white));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_DEVICE));
                    break;
                }
                case "SITE":{
                    iv_coupon_status.setBackground(context.getResources().getDrawable(R.mipmap.icon_expired));
                    iv_used_type.setBackground(context.getResources().getDrawable(R.drawable.ic_img_expired_grey));
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_used_white));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_SITE));
                    break;
                }
                case "AGENT":{
                    iv_coupon_status.setBackground(context.getResources().getDrawable(R.mipmap.icon_expired));
                    iv_used_type.setBackground(context.getResources().getDrawable(R.drawable.ic_img_expired_grey));
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_used_white));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_AGENT));
                    break;
                }
                case "PLATFORM":{
                    iv_coupon_status.setBackground(context.getResources().getDrawable(R.mipmap.icon_expired));
                    iv_used_type.setBackground(context.getResources().getDrawable(R.drawable.ic_img_expired_grey));
                    rl_coupon_time_type_bg.setBackground(context.getResources().getDrawable(R.mipmap.ic_img_coupon_used_white));
                    tv_coupon_time_coupon_type.setText(context.getString(R.string.coupon_PLATFORM));
                    break;
                }
            }
        }
        // Adding "" turns the value into text; if the value is a number, setText(int) would read
        // it as a resource id instead.
        tv_coupon_duration.setText(coupons.get(position).getCouponDuration()+"");
        tv_coupon_duration_unit.setText(coupons.get(position).getCouponDurationUnit());
        tv_coupon_num.setText(coupons.get(position).getCouponNum()+"");
        // The value "plat" is replaced by the localized coupon_effect_name string; any other
        // effect name is shown as received.
        tv_coupon_effect_name.setText(coupons.get(position).getEffectName().equals("plat")?context.getString(R.string.coupon_effect_name) : coupons.get(position).getEffectName());
        tv_coupon_effect_time.setText(coupons.get(position).getEffectiveTime());

        // The view tagged "item" gets the click listener, and the position is captured when the
        // row is bound. If no listener is set, a click does nothing.
        holder.itemView.findViewWithTag("item").setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, coupons.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public CouponAdapter.CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent, so the layout_width and layout_height of the item
        // layout's root are not applied as layout params.
        return new CouponViewHolder(View.inflate(context, layoutId, null));
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Stores the given list itself and redraws every row. The activity uses this for first pages
     * and for empty results.
     */
    public void setCoupons(List<PageInfoOfSearchUserCouponInfoResponseDto.SearchUserCouponInfoResponseDto> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    /**
     * Keeps its own itemView field, which holds the same view that is passed to the superclass.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public void setOnItemClickListener(CouponAdapter.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * The listener receives the row position and that position's coupon object, typed as Object.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Object object);
    }
}
