/*
 * Builds a single-choice list dialog 80% of the screen wide, centred, with a title, a RecyclerView
 * of names and checkboxes, and confirm and cancel buttons. setList copies the items into tmpData,
 * which both the adapter and the click handlers read. Tapping a row clears every isSelected flag,
 * sets the one tapped and redraws the list. Confirm reports the name of each selected item to
 * ICheckItemListener and dismisses, while cancel only dismisses. Call setList before the user can
 * tap, since row positions index into tmpData.
 */
package com.prironor.jsjpcoach.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.ItemBean
import com.prironor.jsjpcoach.device.QMUIDisplayHelper
import com.prironor.jsjpcoach.ext.init

/**
 * Des: 选择框
 */
class SelectDialog {

    class Builder constructor(context: Context) :
        BaseDialog.Builder<Builder>(context) {
        private val titleTv: AppCompatTextView
        private val itemSelectRv: RecyclerView
        private val onAcceptTv: FrameLayout
        private val onCancelTv: FrameLayout
        private var listener: ICheckItemListener? = null
        private var itemSelectAdapter: ItemSelectAdapter
        private var tmpData: MutableList<ItemBean> = ArrayList()
        /**
         * Updated by setList and row taps, but confirm reports item names from the isSelected
         * flags rather than from this field.
         */
        private var chooseItem: String = ""

        init {
           // 设置宽度占屏幕的80%
            setWidth((QMUIDisplayHelper.getScreenWidth(context)*0.8).toInt())
            setGravity(Gravity.CENTER)
            setAnimStyle(R.style.IOSAnimStyle)
            setContentView(R.layout.dialog_select_layout)
            titleTv = findViewById(com.prironor.coach.R.id.titleTv)
            itemSelectRv = findViewById(R.id.recycle_view)
            onAcceptTv = findViewById(R.id.onAcceptTv)
            onCancelTv = findViewById(R.id.onCancelTv)
            // item 适配器
            itemSelectAdapter = ItemSelectAdapter()
            itemSelectRv.init(LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false), itemSelectAdapter, true)
            // 确定按钮点击事件
            onAcceptTv.setOnClickListener {
                // Only items whose isSelected is true are reported, so if no row was tapped and
                // none came in selected, confirm does nothing and the dialog stays open; the loop
                // does not stop early, so each selected item is reported.
                for (bean in tmpData) {
                    if (bean.isSelected) {
                        chooseItem = bean.itemName
                        listener?.setItem(chooseItem)
                        dismiss()
                    }
                }

            }
            
            onCancelTv.setOnClickListener {
                dismiss()
            }

            // RecyclerView 点击监听
            itemSelectAdapter.setOnItemClickListener { adapter, view, position ->
                // 重置
                for (bean in tmpData) {
                    bean.isSelected = false
                }
                // Assumes adapter positions match tmpData indices, which holds while the adapter
                // shows exactly the tmpData items in order.
                tmpData[position].isSelected = true
                chooseItem = tmpData[position].itemName
                adapter.notifyDataSetChanged()
            }

        }

        fun setList(data: MutableList<ItemBean>): Builder {
            // Only the list is copied: the ItemBean objects are shared, so changing isSelected
            // here also changes the caller's beans.
            tmpData.clear()
            tmpData.addAll(data)
            // Throws IndexOutOfBoundsException on an empty list; the first item's name becomes
            // chooseItem, but its isSelected flag is left as given.
            chooseItem = tmpData[0].itemName
            itemSelectAdapter.setList(tmpData)
            return this
        }
        
        fun setTitle(title: String): Builder {
            titleTv.text = title
            return this
        }

        fun setCheckedListener(l: ICheckItemListener): Builder {
            this.listener = l
            return this
        }
    }
    // item 适配器
    class ItemSelectAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_select_layout) {
        /**
         * The checkbox reflects only item.isSelected; rows update because the click handler calls
         * notifyDataSetChanged after changing the flags.
         */
        override fun convert(holder: BaseViewHolder, item: ItemBean) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvSelectText).text = item.itemName
            holder.itemView.findViewById<AppCompatCheckBox>(R.id.tvSelectCheckbox)
                .isChecked = item.isSelected
        }

    }
    
    // 确定按钮回调接口 
    interface ICheckItemListener {
        /**
         * Receives the itemName of each selected item when confirm is pressed.
         */
        fun setItem(item: String)
    }
}
