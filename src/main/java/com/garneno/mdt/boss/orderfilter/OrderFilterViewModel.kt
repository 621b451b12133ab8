/*
 * Holds no state and no logic.
 */
package com.garneno.mdt.boss.orderfilter

import androidx.lifecycle.ViewModel

class OrderFilterViewModel : ViewModel() {



}
