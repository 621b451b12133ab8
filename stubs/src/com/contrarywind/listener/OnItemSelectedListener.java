// Stand-in for wheelview (com.contrarywind), not served: told the index a wheel settles on after
// the user scrolls it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
