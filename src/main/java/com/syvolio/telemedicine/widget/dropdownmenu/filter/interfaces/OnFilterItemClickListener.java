/*
 * A generic callback that receives the data item of a clicked filter entry.
 */
package com.syvolio.telemedicine.widget.dropdownmenu.filter.interfaces;

public interface OnFilterItemClickListener<DATA>{
    
    void onItemClick(DATA t);
    
}
