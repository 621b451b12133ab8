package com.syvolio.telemedicine.ui.inquiry.patient

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Medicine

/**
 * Assigning dataSet directly does not notify the view; setNewData does.
 */
class MedicineAdapter(
        var dataSet: MutableList<Medicine>? = null
) : RecyclerView.Adapter<MedicineAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvMedicine: TextView = view.findViewById(R.id.v_medicine)

    }

    fun setNewData(data: MutableList<Medicine>?) {
        // A null list becomes an empty one, and the whole list is redrawn because no finer change
        // is known.
        this.dataSet = data ?: mutableListOf()
        notifyDataSetChanged()
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_medicine, viewGroup, false)

        return ViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        val medicine = dataSet?.get(position)
        medicine?.run {
            // Type 1 reads the western name; every other type reads the chinese one.
            viewHolder.tvMedicine.text = if (this.type == 1) this.western.name else this.chinese.name
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataSet?.size ?: 0

}
