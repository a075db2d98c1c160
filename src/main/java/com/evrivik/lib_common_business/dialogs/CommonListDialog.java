/*
 * Bottom-sheet dialog that lists generic items, with a cancel button and an optional header. The
 * adapter is backed by the items field itself, so setItems refills that one list and notifies the
 * adapter instead of swapping in a new list. Each row's text comes from the name callback or else
 * from the item's toString, and its color from the color callback or else from a default color
 * resource. A click on a row reports the dialog, position, text and item to the click listener.
 * Callbacks are read only when rows are bound, and show rebinds every row.
 */
package com.evrivik.lib_common_business.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrivik.lib_common_base.dialogs.FixdBottomSheetDialog;
import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.databinding.CommonBusinessCommonListDialogBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonListDialog<T> extends FixdBottomSheetDialog {
    private CommonBusinessCommonListDialogBinding binding;
    /**
     * Shared with the adapter as its data: clear it and add to it, never reassign it, or the
     * adapter keeps showing the old list.
     */
    private List<T> items = new ArrayList<>();
    private BaseQuickAdapter<T,BaseViewHolder> adapter;
    private ItemClickListener<T> itemClickListener;
    private ItemNameCallback<T> itemNameCallback;
    private ItemColorCallback<T> itemColorCallback;

    public CommonListDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.common_business_common_list_dialog,null,false);
        setContentView(binding.getRoot());
        adapter = new BaseQuickAdapter<T,BaseViewHolder>(R.layout.common_business_common_list_item,items){

            @Override
            protected void convert(BaseViewHolder holder, T item) {
                // Captured at bind time and passed to both the color callback and the click
                // listener.
                int adapterPosition = holder.getAdapterPosition();
                String itemName = null;
                if(itemNameCallback != null){
                    itemName = itemNameCallback.getItemName(item);
                }else{
                    // Without a name callback each item's toString supplies the text, so in that
                    // case items must be non-null.
                    itemName = item.toString();
                }
                holder.setText(R.id.item_name,itemName);
                // The color callback gets the item and its position and must return a color int,
                // not a resource id; without a callback the common_business_list_item_text color
                // is used.
                holder.setTextColor(R.id.item_name, itemColorCallback != null ? itemColorCallback.getItemColor(item,adapterPosition): ColorUtils.getColor(R.color.common_business_list_item_text));
                // The row listener is attached only if a click listener was already set when this
                // row was bound; a listener set later takes effect on the next rebind, such as the
                // one in show.
                if(itemClickListener != null) {
                    // A final copy is needed because itemName is assigned in two branches, and a
                    // lambda can capture only effectively final locals.
                    final String finalItemName = itemName;
                    holder.itemView.setOnClickListener(v -> {
                        notifyItemClick(adapterPosition,finalItemName,item,v);
                    });
                }
            }

            private void notifyItemClick(int position, String itemName, T item,View v){
                // Passes the enclosing dialog first, then the position and text captured when the
                // row was bound.
                itemClickListener.onItemClick(CommonListDialog.this,position,itemName,item);
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Cancel only dismisses; no callback is reported for it.
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public CommonListDialog<T> setCancelText(String cancelText){
        binding.cancelButton.setText(cancelText);
        return this;
    }

    public CommonListDialog<T> setItemColorCallback(ItemColorCallback<T> itemColorCallBack){
        this.itemColorCallback = itemColorCallBack;
        return this;
    }

    public CommonListDialog<T> setItemNameCallback(ItemNameCallback<T> itemNameCallBack){
        this.itemNameCallback = itemNameCallBack;
        return this;
    }

    /**
     * Copies the elements into the shared list and redraws all rows; an empty list leaves no rows,
     * and a null list makes addAll throw.
     */
    public CommonListDialog<T> setItems(List<T> items){
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Arrays.asList wraps the array only for the copy, so later changes to the array do not change
     * the rows.
     */
    public CommonListDialog<T> setItems(T[] items){
        this.items.clear();
        this.items.addAll(Arrays.asList(items));
        adapter.notifyDataSetChanged();
        return this;
    }

    public CommonListDialog<T> setOnItemClickListener(ItemClickListener<T> onItemClickListener){
        this.itemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Null or empty text hides the title; for example setHeaderText("") sets it to GONE, and any
     * other text makes it visible.
     */
    public CommonListDialog<T> setHeaderText(String headerText){
        binding.titleText.setText(headerText);
        if(TextUtils.isEmpty(headerText)){
            binding.titleText.setVisibility(View.GONE);
        }else{
            binding.titleText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public void show() {
        // Rebinding after super.show() applies callbacks and listeners that were set after
        // setItems.
        super.show();
        adapter.notifyDataSetChanged();
    }

    public interface ItemNameCallback<T>{
        String getItemName(T item);
    }

    public interface ItemColorCallback<T>{
        /**
         * position is the adapter position captured at bind time.
         */
        int getItemColor(T item,int position);
    }

    public interface ItemClickListener<T>{
        void onItemClick(CommonListDialog<T> commonListDialog,int position,String itemName,T item);
    }
}
