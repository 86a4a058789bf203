/*
 * Adapts a list of Item to spinner rows. Each row is inflated once and its holder kept in the root
 * view's tag. On every bind the title is set and coloured by isChecked.
 */
package app.ui.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.lordazo.databinding.ItemSpinnerOptionBinding

class SpinnerGreenTextActiveBlackInactive(private val items: ArrayList<Item>) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ItemHolder


        if (convertView == null) {
            holder = ItemHolder(ItemSpinnerOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            holder.root.tag = holder
        } else {
            // A recycled view must be one this adapter produced, since its tag is cast straight to
            // ItemHolder.
            holder = convertView.tag as ItemHolder
        }
        val item = items[position]
        holder.binding.textView.text = item.title
        // Both branches set a colour, so a recycled row never keeps the colour of the item it
        // showed before.
        if(item.isChecked){
            holder.binding.textView.setTextColor(ContextCompat.getColor(holder.root.context, 2131099704))
        }else{
            holder.binding.textView.setTextColor(ContextCompat.getColor(holder.root.context, android.R.color.black))
        }
        return holder.root
    }

}
