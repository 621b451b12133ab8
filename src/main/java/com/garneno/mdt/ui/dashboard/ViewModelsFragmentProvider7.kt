/*
 * Fragment producer whose every invocation returns the one fragment passed in at construction.
 */
package com.garneno.mdt.ui.dashboard

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider7(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
